/*
 * Binds Match records to swipeable rows showing the matched user's avatar, nickname and match
 * time. Row actions are forwarded to a MatchLogItemChildClickListener with the row's current
 * adapter position: report and delete sit in the swipe menu, and add-friend calls onChatClick.
 * After report or delete the swipe menu is closed again.
 */
package com.k.letter.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dlhh.hh4.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.k.base.db.Match;
import com.k.base.utils.TimeUtil;
import com.k.letter.my_interface.MatchLogItemChildClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class MatchLogAdapter extends BaseQuickAdapter<Match, BaseViewHolder> {
    /**
     * Receives positions, not Match objects, so the caller looks the item up in its own list.
     */
    public MatchLogItemChildClickListener listener;

    public MatchLogAdapter(int layoutResId, @Nullable List<Match> data, MatchLogItemChildClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Match item) {
        // Captured so the click handlers can close this row's menu.
        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.swipeLayout);
        Glide.with(BaseApplication.getAppContext()).load(item.getHead()).circleCrop()
                .into((ImageView) helper.getView(R.id.head));
        helper.setText(R.id.nick, item.getNick());
        helper.setText(butterknife.R.id.time, TimeUtil.getChatListTime(item.getMatchTime()));
        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it reflects inserts or removals since
                // the bind; it is RecyclerView.NO_POSITION (-1) if the row is no longer in the
                // adapter.
                listener.onReportClick(helper.getAdapterPosition());
                // The menu is reset only after the listener has handled the action.
                easySwipeMenuLayout.resetStatus();
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(helper.getAdapterPosition());
                easySwipeMenuLayout.resetStatus();
            }
        });
        helper.getView(R.id.addFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike report and delete, this leaves the swipe menu state unchanged.
                listener.onChatClick(helper.getAdapterPosition());
            }
        });
    }
}
