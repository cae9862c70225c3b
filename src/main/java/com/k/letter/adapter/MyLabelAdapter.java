/*
 * Binds a list of plain label strings to a RecyclerView, writing each string into the myLabel text
 * view with no selection or click handling.
 */
package com.k.letter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dlhh.hh4.R;

import java.util.List;

public class MyLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyLabelAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.myLabel, item);
    }
}
