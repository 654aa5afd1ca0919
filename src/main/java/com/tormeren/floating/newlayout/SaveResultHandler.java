/*
 * Handles the outcome of saving a layout. Codes 0 and 1 each show their own toast, close the
 * record dialog and forward message 0 to callbackHandler. Code 3 opens a LayoutPanel, which
 * reports to the panel's resultHandler, as the new secondary dialog and then closes the record
 * dialog. Code 404 only closes it.
 */
package com.tormeren.floating.newlayout;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SaveResultHandler extends Handler {
    final KeySettingPanel owner;

    SaveResultHandler(KeySettingPanel panel) {
        this.owner = panel;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            Toast.makeText(this.owner.context, "另存并应用成功", Toast.LENGTH_SHORT).show();
            this.owner.dismissRecordDialog();
            this.owner.callbackHandler.sendEmptyMessage(0);
        } else if (i == 1) {
            Toast.makeText(this.owner.context, "替换并应用成功", Toast.LENGTH_SHORT).show();
            this.owner.dismissRecordDialog();
            this.owner.callbackHandler.sendEmptyMessage(0);
        } else if (i == 3) {
            // The new LayoutPanel is stored as secondaryDialog before the record dialog closes, so
            // FinishHandler can dismiss it later.
            this.owner.secondaryDialog = new LayoutPanel(this.owner.context, this.owner.resultHandler);
            this.owner.dismissRecordDialog();
        } else if (i == 404) {
            this.owner.dismissRecordDialog();
        }
    }
}
