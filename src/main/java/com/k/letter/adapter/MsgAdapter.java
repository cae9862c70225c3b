/*
 * Shows one row per chat thread, where each item is a List of Chat messages. The peer's nickname
 * and avatar come from the first message and the preview text and time from the last, so each list
 * must hold at least one entry. The add-friend button in the swipe menu only shows a toast and
 * closes the menu.
 */
package com.k.letter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dlhh.hh4.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.k.base.db.Chat;
import com.k.base.utils.TimeUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<List<Chat>, BaseViewHolder> {

    public MsgAdapter(int layoutResId, @Nullable List<List<Chat>> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<Chat> item) {
        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.swipeLayout);
        // get(0) throws IndexOutOfBoundsException on an empty list.
        helper.setText(R.id.nick, item.get(0).getToNick());
        // For a single-message list the first and last entries are the same Chat.
        helper.setText(R.id.content, item.get(item.size() - 1).getContent());
        helper.setText(butterknife.R.id.time, TimeUtil.getChatListTime(item.get(item.size() - 1).getTime()));
        Glide.with(BaseApplication.getAppContext()).load(item.get(0).getToHead()).circleCrop()
                .into((ImageView) helper.getView(R.id.head));
        helper.getView(R.id.addFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast says a friend request was sent; this handler does nothing else before
                // resetting the menu.
                Toast.makeText(BaseApplication.getAppContext(), "已发送好友申请", Toast.LENGTH_SHORT).show();
                easySwipeMenuLayout.resetStatus();
            }
        });
    }
}
