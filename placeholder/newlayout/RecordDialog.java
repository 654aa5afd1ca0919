package com.tormeren.floating.newlayout;

import android.content.Context;
import android.os.Handler;

import com.tormeren.config.CfgEntity;

/** PLACEHOLDER for the save dialog (branch issue4b): the API the floating service calls. */
public class RecordDialog {
    public RecordDialog(Context context, Handler handler, CfgEntity profile, int mode) {
    }

    public void dismiss() {
    }
}
