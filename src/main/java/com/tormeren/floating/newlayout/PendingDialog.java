package com.tormeren.floating.newlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tormeren.model.LayoutSetting;

/**
 * The editor's mapping option: a choice of layout. OK and cancel both answer 103 with the layout
 * setting as obj and the layout index as arg1: the chosen one, or on cancel the one it opened
 * with.
 */
public class PendingDialog extends ListDialog {
    private final LayoutSetting setting;
    private final int index;

    public PendingDialog(Context context, Handler handler, LayoutSetting setting, int index) {
        super(context, handler);
        this.setting = setting != null ? setting : new LayoutSetting();
        this.index = index;
        title.setText("映射方式");
        for (int i = 1; i <= 3; i++) {
            items.add("布局 " + i);
        }
        adapter.notifyDataSetChanged();
        adapter.setCurrentIndex(index);
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        message.what = 103;
        message.obj = setting;
        message.arg1 = view == okView && chosen() >= 0 ? chosen() : index;
        handler.sendMessage(message);
    }
}
