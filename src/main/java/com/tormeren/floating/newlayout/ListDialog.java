package com.tormeren.floating.newlayout;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.game.motionelf.R;
import com.tormeren.floating.layout.TVRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The window the editor's small dialogs share (LayoutPanel, RecordDialog, PendingDialog): a
 * title, an optional name field, a list to choose from and the cancel / import / OK buttons. It
 * is on screen from construction until dismiss, and answers the handler it was given.
 */
abstract class ListDialog implements View.OnClickListener {
    final Context context;
    final Handler handler;
    private WindowManager windowManager;
    private TVRelativeLayout rootLayout;
    final TextView title;
    final EditText nameField;
    final ListView listView;
    final List items = new ArrayList();
    final ModeListAdapter adapter;
    final TextView okView;
    final TextView cancelView;
    final TextView importView;

    ListDialog(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        rootLayout = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_dialog, null);
        title = (TextView) rootLayout.findViewById(R.id.tv_title);
        nameField = (EditText) rootLayout.findViewById(R.id.et_content);
        listView = (ListView) rootLayout.findViewById(R.id.listview_1);
        adapter = new ModeListAdapter(context, listView, items, 2);
        listView.setAdapter(adapter);
        okView = (TextView) rootLayout.findViewById(R.id.tv_ok);
        cancelView = (TextView) rootLayout.findViewById(R.id.tv_cancel);
        importView = (TextView) rootLayout.findViewById(R.id.btn_import);
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        importView.setOnClickListener(this);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_PHONE;
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        windowManager.addView(rootLayout, params);
    }

    /** The chosen row of the list, or -1. */
    int chosen() {
        return listView.getCheckedItemPosition();
    }

    /** Removes the window; later calls do nothing. */
    public void dismiss() {
        if (rootLayout != null) {
            windowManager.removeView(rootLayout);
            windowManager = null;
            rootLayout = null;
        }
    }
}
