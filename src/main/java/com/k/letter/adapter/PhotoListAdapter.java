/*
 * Shows photo paths or URLs as center-cropped images loaded with Glide, starting empty until data
 * is set. Each row has a delete button whose visibility is fixed by isPerfect and whose tap
 * reports the row position to DeletePhotoListener.
 */
package com.k.letter.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dlhh.hh4.R;
import com.k.letter.my_interface.DeletePhotoListener;

import com.bumptech.glide.Glide;

public class PhotoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DeletePhotoListener listener;
    // when set, the delete button is hidden
    public boolean isPerfect;

    public PhotoListAdapter(int layoutResId, DeletePhotoListener listener,boolean isPerfect) {
        super(layoutResId);
        this.listener = listener;
        this.isPerfect = isPerfect;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        Glide.with(BaseApplication.getAppContext()).load(item).centerCrop()
                .into((ImageView) helper.getView(R.id.photo));
        // The button is visible only when isPerfect is true; with false, setGone receives true and
        // hides it.
        helper.setGone(R.id.delete,!isPerfect);
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the current list after earlier
                // deletions.
                listener.onDeletePhotoClick(helper.getAdapterPosition());
            }
        });
    }

}
