package com.k.letter.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.dlhh.hh4.R;

import d.d.a.i_2;
import d.e.a.a.a.j.d_2;

/**
 * Binds one circle comment per row; every comment must carry a non-null user, since face and nick
 * are read from it.
 */
public class CommentAdapter extends BaseQuickAdapter<CircleCommentsVo, BaseViewHolder> implements d_2 {

    public CommentAdapter(final int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CircleCommentsVo item) {
        ((i_2) d.d.a.b_2.d(BaseApplication.getAppContext()).a(item.getUserVo().getFace()).c())
                .a((ImageView) helper.getView(R.id.comment_head));
        helper.setText(R.id.comment_nick, item.getUserVo().getNick());
        // Time is shown as the comment's own preformatted string, not formatted here.
        helper.setText(R.id.comment_time, item.getCreateTimeStr());
        helper.setText(R.id.comment, item.getContent());
    }
}
