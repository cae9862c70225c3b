/*
 * Binds a list of Chat records to a RecyclerView through BaseQuickAdapter, filling each row from
 * the record's content and nothing else.
 */
package com.k.letter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dlhh.hh4.R;
import com.k.base.db.Chat;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<Chat, BaseViewHolder> {

    public ChatAdapter(int layoutResId, @Nullable List<Chat> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Chat item) {
        // Only the message text is bound, and every row uses the single layout passed in, so
        // messages look alike whatever their sender.
        helper.setText(R.id.content, item.getContent());
    }
}
