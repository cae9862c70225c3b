/*
 * Loads every stored Chat row whose ToNick equals the partner's nick, oldest first, into the list.
 * Sending trims the input, inserts a new Chat row stamped with the current time, and appends it to
 * the adapter without querying again, so list and table keep the same order.
 */
package com.k.letter.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dlhh.hh4.R;
import com.k.base.db.Chat;
import com.k.base.db.ChatDao;
import com.k.base.db.DataBaseManager;
import com.k.letter.adapter.ChatAdapter;
import com.k.letter.databinding.ActivityChat2Binding;

import lib.app.common.util.StringUtil;

/**
 * The chat screen: the locally stored Chat rows with one partner, keyed by nick as MessageActivity
 * groups them. Opened by MessageActivity (userNick, userHead) and by the /chat/chat route
 * (toUserName).
 */
public class ChatActivity extends BaseActivity {
    public ActivityChat2Binding chatBinding;
    public ChatAdapter chatAdapter;
    public String userNick;
    public String userHead;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat2);
        // The userNick extra wins; the route's toUserName is the fallback, and the value is both
        // the title and the query key.
        userNick = getIntent().hasExtra("userNick") ? getIntent().getStringExtra("userNick") : getIntent().getStringExtra("toUserName");
        // The route passes no head, so messages sent from there store an empty head.
        userHead = getIntent().hasExtra("userHead") ? getIntent().getStringExtra("userHead") : "";
        chatBinding.titleText.setText(userNick);
        chatAdapter = new ChatAdapter(R.layout.rcv_chat_item, DataBaseManager.getINSTANCE().getDaoSession().getChatDao()
                .queryBuilder().where(ChatDao.Properties.ToNick.eq(userNick)).orderAsc(ChatDao.Properties.Time).list());
        chatBinding.chatList.setLayoutManager(new LinearLayoutManager(this));
        chatBinding.chatList.setAdapter(chatAdapter);
        chatBinding.setChatHandler(view -> {
            if (view.getId() == R.id.back) {
                finish();
            } else if (view.getId() == R.id.send) {
                send();
            }
        });
    }

    private void send() {
        String content = chatBinding.inputEdit.getText().toString().trim();
        // Trimming first makes whitespace-only input count as empty, so nothing is stored.
        if (StringUtil.isEmpty(content)) {
            showCustomToast("请输入内容");
            return;
        }
        // A null id lets the insert assign the row key; the time is in milliseconds, the value the
        // list is sorted by.
        Chat chat = new Chat(null, userNick, userHead, content, System.currentTimeMillis());
        DataBaseManager.getINSTANCE().getDaoSession().getChatDao().insert(chat);
        // Appending after the insert keeps the shown list in the same order as a fresh query would
        // give.
        chatAdapter.addData(chat);
        chatBinding.inputEdit.setText("");
    }
}
