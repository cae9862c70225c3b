/*
 * Renders circle comments in a load-more list: each CircleCommentsVo row gets its author's round
 * avatar, nickname, preformatted time string and text. Implementing LoadMoreModule lets
 * BaseQuickAdapter attach its load-more handling, so the owning screen can append further pages to
 * this adapter.
 */
package com.k.letter.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.dlhh.hh4.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class CommentAdapter extends BaseQuickAdapter<CircleCommentsVo, BaseViewHolder> implements LoadMoreModule {

    public CommentAdapter(final int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CircleCommentsVo item) {
        // Glide is bound to the application context, so the request is not tied to any screen's
        // lifecycle; the face URL comes from the nested user object, which must be non-null.
        Glide.with(BaseApplication.getAppContext()).load(item.getUserVo().getFace()).circleCrop()
                .into((ImageView) helper.getView(R.id.comment_head));
        helper.setText(R.id.comment_nick, item.getUserVo().getNick());
        helper.setText(R.id.comment_time, item.getCreateTimeStr());
        helper.setText(R.id.comment, item.getContent());
    }
}
