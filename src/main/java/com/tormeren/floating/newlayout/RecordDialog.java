package com.tormeren.floating.newlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.tormeren.common.AppState;
import com.tormeren.common.AppUtil;
import com.tormeren.config.CfgEntity;
import com.tormeren.config.CfgFileManager;
import com.tormeren.config.ProfileSet;
import com.tormeren.floating.FloatingState;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's saved layouts (its stored profiles for the current input mode). Mode 0 saves the
 * given profile under the name typed (or a listed one's, tapped): saved and applied, it answers 0
 * for a new name, 1 for the name of the layout it replaces. Mode 1 applies the layout chosen from
 * the list (answer 1) or, by its import button, asks for the layout panel (3). Cancel answers 404.
 */
public class RecordDialog extends ListDialog implements AdapterView.OnItemClickListener {
    private final CfgEntity profile;
    private final int mode;
    private final List<CfgEntity> records = new ArrayList<>();

    public RecordDialog(Context context, Handler handler, CfgEntity profile, int mode) {
        super(context, handler);
        this.profile = profile;
        this.mode = mode;
        ProfileSet set = CfgFileManager.loadProfileSet(FloatingState.currentPackage);
        if (set != null) {
            records.addAll(AppState.inputMode == 0 ? set.padProfiles : set.mouseProfiles);
        }
        for (CfgEntity record : records) {
            items.add(record.name);
        }
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(this);
        if (mode == 0) {
            title.setText("另存为");
            nameField.setVisibility(View.VISIBLE);
            nameField.setText(profile.name);
        } else {
            title.setText("我的布局");
            importView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        nameField.setText(records.get(position).name);
    }

    @Override
    public void onClick(View view) {
        if (view == cancelView) {
            handler.sendEmptyMessage(404);
        } else if (view == importView) {
            handler.sendEmptyMessage(3);
        } else if (view == okView) {
            CfgEntity chosen = profile;
            int answer = 1;
            if (mode == 0) {
                String name = nameField.getText().toString().trim();
                if (name.isEmpty()) {
                    AppUtil.toast("请输入布局名称");
                    return;
                }
                answer = items.contains(name) ? 1 : 0;
                profile.name = name;
            } else if (chosen() >= 0) {
                chosen = records.get(chosen());
            } else {
                AppUtil.toast("请选择一个布局");
                return;
            }
            final int result = answer;
            CfgFileManager.saveConfig(chosen, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == 0) {
                        handler.sendEmptyMessage(result);
                    } else {
                        AppUtil.toast("保存失败");
                    }
                }
            }, true);
        }
    }
}
