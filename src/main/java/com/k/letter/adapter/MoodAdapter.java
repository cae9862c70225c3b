/*
 * Renders circle feed posts from CircleListRespone objects in a load-more list. Each row takes the
 * author's avatar and nickname from the user object, and text, time, comment label, like state and
 * like count from the circle object, plus at most the first attached image. LoadMoreModule lets
 * BaseQuickAdapter handle paging at the end of the list.
 */
package com.k.letter.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.model.CircleListRespone;
import com.dlhh.hh4.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class MoodAdapter extends BaseQuickAdapter<CircleListRespone, BaseViewHolder> implements LoadMoreModule {

    public MoodAdapter(final int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CircleListRespone item) {
        // getContext() is the context supplied by BaseQuickAdapter, unlike the application context
        // used by several other adapters.
        Glide.with(getContext()).load(item.getUserVo().getFace()).circleCrop()
                .into((ImageView) helper.getView(R.id.head));

        // A null or empty resource list hides the photo; otherwise only the first entry is shown,
        // so a post with three images displays the first.
        if (item.getCircleResourceVos() == null || item.getCircleResourceVos().size() == 0) {
            helper.setGone(R.id.photo, true);
        } else {
            helper.setGone(R.id.photo, false);
            Glide.with(getContext()).load(item.getCircleResourceVos().get(0).getUrl()).centerCrop()
                    .into((ImageView) helper.getView(R.id.photo));
        }

        // Filled icon when the current user has liked the post, outline otherwise.
        helper.setImageResource(R.id.happy_img, item.getCircleVo().isHasLaud() ? R.mipmap.happy_s : R.mipmap.happy_n);
        helper.setText(R.id.nick, item.getUserVo().getNick());
        helper.setText(butterknife.R.id.time, item.getCircleVo().getTimeStr());
        helper.setText(R.id.content, item.getCircleVo().getContent());
        helper.setText(R.id.comment, item.getCircleVo().getCommentsStr());
        // The likes count is inserted into the happy_num format string.
        helper.setText(R.id.happy_num, getContext().getString(R.string.happy_num, item.getCircleVo().getLikes()));
    }
}
