/*
 * Builds its rows in the constructor from the file names in the config directory, then answers its
 * handler from the ListDialog buttons. The import button wired by ListDialog matches neither
 * branch here, so it does nothing.
 */
package com.tormeren.floating.newlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.tormeren.common.AppContext;
import com.tormeren.common.AppState;
import com.tormeren.common.AppUtil;
import com.tormeren.config.CfgEntity;
import com.tormeren.config.CfgFileManager;
import com.tormeren.config.ProfileSet;
import com.tormeren.floating.FloatingState;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Imports a layout: lists the other configs stored on the phone (default, cloud and other games'
 * configs); OK saves the chosen one's first profile for the current input mode as the game's own
 * config, applies it and answers 0; cancel answers 404.
 */
public class LayoutPanel extends ListDialog {
    public LayoutPanel(Context context, Handler handler) {
        super(context, handler);
        title.setText("导入布局");
        // File.list returns null when the directory is missing or unreadable; the list then stays
        // empty.
        String[] names = new File(AppContext.cfgDir).list();
        if (names != null) {
            // Sorted so the rows appear in name order.
            Arrays.sort(names);
            for (String name : names) {
                // The four-character extension is cut off: a.b.fdg gives a.b. Names without .fdg,
                // applied configs such as a.b.applied.fdg, and the current game's own file are
                // left out.
                String config = name.substring(0, name.length() - 4);
                if (name.endsWith(".fdg") && !config.endsWith(".applied") && !config.equals(FloatingState.currentPackage)) {
                    items.add(config);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view == cancelView) {
            handler.sendEmptyMessage(404);
        } else if (view == okView) {
            // With no row chosen, or a config that does not load, set is null and the toast below
            // asks for a choice.
            ProfileSet set = chosen() >= 0 ? CfgFileManager.loadProfileSet((String) items.get(chosen())) : null;
            // Input mode 0 takes the pad profiles and any other mode the mouse profiles; an empty
            // list also asks for a choice.
            List<CfgEntity> profiles = set == null ? null : AppState.inputMode == 0 ? set.padProfiles : set.mouseProfiles;
            if (profiles == null || profiles.isEmpty()) {
                AppUtil.toast("请选择一个布局");
                return;
            }
            // Only the first profile is saved. The result arrives on the main thread: what 0 is
            // passed on as 0, and anything else shows a failure toast without answering the
            // handler.
            CfgFileManager.saveConfig(profiles.get(0), new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == 0) {
                        handler.sendEmptyMessage(0);
                    } else {
                        AppUtil.toast("导入失败");
                    }
                }
            }, true);
        }
    }
}
