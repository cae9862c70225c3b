/*
 * Builds a conversation list from every stored Chat row, grouping rows by the other party's nick
 * so that each group becomes one list item. Groups are ordered by the id of their first row,
 * highest first. A tap opens ChatActivity with that group's nick and head image. MessageHandler,
 * bound through data binding, handles the back button and opens MatchLogActivity.
 */
package com.k.letter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dlhh.hh4.R;
import com.k.base.db.Chat;
import com.k.base.db.DataBaseManager;
import com.dasc.base_self_innovate.util.SpacesItemDecoration;
import com.k.letter.adapter.MsgAdapter;
import com.k.letter.databinding.AppActivityMessageBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseActivity {
    public AppActivityMessageBinding messageBinding;
    /**
     * One entry per conversation, each a list of that nick's Chat rows in query order; the adapter
     * and the click listener both index into it.
     */
    public ArrayList<List<Chat>> adapterMsgList = new ArrayList<List<Chat>>();
    public List<Chat> allChatData;
    public Map<String, List<Chat>> messageMap;
    public MsgAdapter msgAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageBinding = DataBindingUtil.setContentView(this, R.layout.app_activity_message);
        messageBinding.setMessageHandler(new MessageHandler());
        init();
    }

    private void init() {
        allChatData = DataBaseManager.getINSTANCE().getDaoSession().getChatDao().queryBuilder().list();
        messageMap = getMessageListGroup(allChatData);
        // A HashMap keeps no order, so the groups are sorted after being copied out.
        for(Map.Entry<String,List<Chat>>entry : messageMap.entrySet()){
            adapterMsgList.add(entry.getValue());
        }
        // Sorts ascending by the id of each group's first row, then reverses, giving descending
        // order: groups whose first ids are 3 and 7 sort to [3, 7] and end as [7, 3]. Each group
        // holds at least one row, so get(0) always exists.
        Collections.sort(adapterMsgList, new Comparator<List<Chat>>() {
            @Override
            public int compare(List<Chat> group, List<Chat> other) {
                return group.get(0).getId().compareTo(other.get(0).getId());
            }
        });
        Collections.reverse(adapterMsgList);
        View noMsg = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_no_msg, null, false);
        msgAdapter = new MsgAdapter(R.layout.rcv_msg_item, adapterMsgList);
        // Shown in place of rows when no Chat rows are stored.
        msgAdapter.setEmptyView(noMsg);
        messageBinding.messageRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        messageBinding.messageRecyclerView.setAdapter(msgAdapter);
        messageBinding.messageRecyclerView.addItemDecoration(new SpacesItemDecoration(0,1));
        msgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Log.e("62361511", "1111111111111");
                // Only the nick and head image are passed, both taken from the group's first row.
                Intent intent = new Intent(getBaseContext(),ChatActivity.class);
                intent.putExtra("userNick",adapterMsgList.get(position).get(0).getToNick());
                intent.putExtra("userHead",adapterMsgList.get(position).get(0).getToHead());
                startActivity(intent);
            }
        });
    }

    public class MessageHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                // Both ids come from the bound layout; any other id is ignored.
                case R.id.back:
                    finish();
                    break;
                case R.id.friend:
                    Intent intent = new Intent(getBaseContext(),MatchLogActivity.class);
                    startActivity(intent);
                    break;
            }
        }

    }

    /**
     * Groups in one pass and keeps each nick's rows in input order. Rows with a null nick form
     * their own group, since HashMap accepts a null key, and an empty input gives an empty map.
     */
    public static Map<String, List<Chat>> getMessageListGroup(List<Chat> chats) {
        Map<String, List<Chat>> map = new HashMap<>();
        for (int i = 0; i < chats.size(); i++) {
            Chat info = chats.get(i);
            //不存在该分组关键字时
            if (!map.containsKey(info.getToNick())) {
                List<Chat> infos = new ArrayList<>();
                infos.add(info);
                map.put(info.getToNick(), infos);
            } else {
                map.get(info.getToNick()).add(info);
            }
        }
        return map;
    }
}
