package com.tormeren.floating.newlayout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.game.motionelf.R;
import com.tormeren.floating.layout.LayoutScale;

import java.util.List;

/**
 * The rows of a dialog's tab or mode list, one text each, the chosen one highlighted. Style 1 is a
 * tab list (the chosen row's background changes), style 2 a mode list (its text colour changes).
 * The list is single-choice, so a row click, posted or by hand, moves the highlight.
 */
public class ModeListAdapter extends BaseAdapter {
    private final Context context;
    private final ListView listView;
    private final List items;
    private final int style;

    public ModeListAdapter(Context context, ListView listView, List items, int style) {
        this.context = context;
        this.listView = listView;
        this.items = items;
        this.style = style;
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
    }

    public void setCurrentIndex(int index) {
        listView.setItemChecked(index, true);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setText(String.valueOf(items.get(position)));
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * LayoutScale.scale);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (60 * LayoutScale.scale)));
        // The list marks the chosen row activated; the colours follow that state.
        if (style == 1) {
            row.setTextColor(context.getResources().getColor(R.color.lib_color_11));
            row.setBackgroundResource(R.drawable.mode_list_tab);
        } else {
            row.setTextColor(context.getResources().getColorStateList(R.color.mode_list_text));
        }
        return row;
    }
}
