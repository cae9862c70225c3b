/*
 * Shows Label items as selectable tags whose selection is tracked by row position. selects holds
 * adapter positions as decimal strings and is read back through getSelects, so callers get row
 * indexes rather than label values. Each bind styles a tag from that list, and a tap flips both
 * its style and its membership.
 */
package com.k.letter.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.k.base.db.Label;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<Label, BaseViewHolder> {
    /**
     * Positions stored as strings, e.g. rows 0 and 3 selected gives ["0", "3"]; order follows the
     * order of taps.
     */
    public List<String> selects = new ArrayList<String>();

    public LabelAdapter(int layoutResId, @Nullable List<Label> mLabels) {
        super(layoutResId, mLabels);
    }

    /**
     * Returns the live list, so later taps change what the caller holds.
     */
    public List<String> getSelects() {
        return selects;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Label item) {
        helper.setText(R.id.text, item.getLabel());
        // A recycled row is restyled from selects, so it never keeps another position's state.
        boolean selected = selects.contains(String.valueOf(helper.getAdapterPosition()));
        helper.setBackgroundResource(R.id.text, selected ? com.dlhh.hh4.R.drawable.bg_label_select : com.dlhh.hh4.R.drawable.bg_label_unselect);
        helper.setTextColor(R.id.text, Color.parseColor(selected ? "#FFFFFF" : "#999999"));
        helper.getView(R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Style is chosen from membership before the list changes: for row 2 absent from
                // selects, the tap sets the selected background and white text, then adds "2"; a
                // second tap restores the unselected look and removes it.
                helper.setBackgroundResource(R.id.text, selects.contains(String.valueOf(helper.getAdapterPosition())) ? com.dlhh.hh4.R.drawable.bg_label_unselect : com.dlhh.hh4.R.drawable.bg_label_select);
                helper.setTextColor(R.id.text, Color.parseColor(selects.contains(String.valueOf(helper.getAdapterPosition())) ? "#999999" : "#FFFFFF"));
                // remove is given a String, so it removes by value rather than by index.
                if (selects.contains(String.valueOf(helper.getAdapterPosition())))
                    selects.remove(String.valueOf(helper.getAdapterPosition()));
                else
                    selects.add(String.valueOf(helper.getAdapterPosition()));
            }
        });
    }
}
