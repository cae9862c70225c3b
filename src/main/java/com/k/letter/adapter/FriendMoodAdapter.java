/*
 * Lists Mood posts as feed rows that all show the logged-in account as author. The account's
 * UserVo is read once from AccountStore in the constructor and reused for every row's avatar and
 * nickname, while each Mood supplies text, release time and an optional photo. The "more" view of
 * each row is registered for BaseQuickAdapter's child-click callback.
 */
package com.k.letter.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dlhh.hh4.R;
import com.k.base.db.Mood;

import com.bumptech.glide.Glide;
import base.common.core.util.AccountStore;
import lib.app.common.util.StringUtil;

import java.util.List;

public class FriendMoodAdapter extends BaseQuickAdapter<Mood, BaseViewHolder> {

    /**
     * Snapshot of the login response's user taken at construction; later account changes are not
     * seen until a new adapter is built.
     */
    public UserVo user;

    public FriendMoodAdapter(int layoutResId, @Nullable List<Mood> data) {
        super(layoutResId, data);
        user = AccountStore.getLoginResponse().getUserVo();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Mood item) {
        helper.setText(R.id.content, item.getContent());
        helper.setText(butterknife.R.id.time, StringUtil.formatTime(item.getReleaseTime()));
        Glide.with(BaseApplication.getAppContext()).load(user.getFace()).circleCrop()
                .placeholder(R.mipmap.normal_head)
                .error(R.mipmap.normal_head)
                .fallback(R.mipmap.normal_head)
                .into((ImageView) helper.getView(R.id.head));
        helper.setText(R.id.nick, user.getNick());
        // The photo view is hidden when the photo is null or "", and shown for any other string,
        // such as a URL.
        helper.setGone(R.id.photo, item.getPhoto() == null || "".equals(item.getPhoto()));
        Glide.with(BaseApplication.getAppContext()).load(item.getPhoto()).centerCrop()
                .into((ImageView) helper.getView(R.id.photo));
        // Registering this id lets the owner's child-click listener receive taps on the more
        // button of any row.
        addChildClickViewIds(R.id.more);
    }
}
