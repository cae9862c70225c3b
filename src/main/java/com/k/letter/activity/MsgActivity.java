/*
 * Lists the user's chat conversations from the IM SDK, keeps the system conversation in its own
 * row, and broadcasts whether anything is unread. onCreate connects the chat presenter and builds
 * the list. Each updateMessage call rebuilds messageList in place, and the adapter, created once
 * over that same list, is then notified. Tapping a chat marks its last message read, fetches the
 * peer's details and opens the chat route from getUserSuccess. Tapping the system row marks it
 * read and opens the system message screen. hasUnreadMsg is recomputed after each rebuild and tap
 * and then sent by setRedPoint.
 */
package com.k.letter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.vo.SysMsg;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.dlhh.hh4.R;
import com.k.letter.adapter.MessageAdapter;
import com.k.letter.databinding.ActivityMessageBinding;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.model.MyMessage;

import base.common.core.constant.ContentType;
import base.common.core.constant.MessageType;
import base.common.core.presenter.chat.ChatPresenter;
import base.common.core.presenter.chat.ChatView;
import base.common.core.presenter.userinfo.GetUserPresenter;
import base.common.core.presenter.userinfo.GetUserView;
import base.common.core.util.AccountStore;
import base.common.core.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity implements GetUserView, ChatView {

    /**
     * Chat conversations shown by the adapter; getTIMConversationList filters this list in place
     * and takes the system conversation out of it.
     */
    public List<TIMConversation> messageList = new ArrayList<>();
    public ActivityMessageBinding messageBinding;
    public GetUserPresenter getUserInfoPresenter;
    public ChatPresenter chatPresenter;
    public MessageAdapter messageAdapter;
    /**
     * Conversation whose last message is a system message. It is kept across rebuilds, so a
     * rebuild that finds none leaves the previous one in place.
     */
    public TIMConversation sysConversation;
    /**
     * Whether any unread message exists; getTIMConversationList and the click handlers recompute
     * it before each broadcast.
     */
    public boolean hasUnreadMsg = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setStatusBarTextBlack();
        messageBinding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        getUserInfoPresenter = new GetUserPresenter(this);
        chatPresenter = new ChatPresenter(this);
        // ChatView callbacks, including updateMessage, come back to this activity.
        chatPresenter.connect();
        init();
    }

    private void init() {
        messageBinding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageBinding.systemMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sysConversation != null) {
                    // Only an unread last message is marked read, and the badge is hidden once the
                    // SDK confirms it.
                    if (!sysConversation.getLastMsg().isRead()) {
                        sysConversation.setReadMessage(sysConversation.getLastMsg(), new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {

                            }

                            @Override
                            public void onSuccess() {
                                messageBinding.systemMessageBadge.setVisibility(View.GONE);
                            }
                        });
                    }
                }
                // Recounts unread messages over messageList only, which no longer holds the system
                // conversation, so the red point now reflects chats alone.
                int unreadCount = 0;
                for (TIMConversation conversation : messageList) {
                    unreadCount += conversation.getUnreadMessageNum();
                }
                hasUnreadMsg = unreadCount > 0;
                setRedPoint();
                String conversationId = "";
                // The system conversation's peer id is passed only when that conversation exists
                // and has a last message.
                if (sysConversation != null && sysConversation.getLastMsg() != null) {
                    conversationId = sysConversation.getPeer();
                }
                ARouter.getInstance().build("/app/sys_msg_activity").withString("sys_conversation_id", conversationId).navigation();
            }
        });
        getTIMConversationList();
    }

    private void getTIMConversationList() {
        // A null list from the SDK keeps the previous messageList contents.
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        if (conversations != null) {
            messageList.clear();
            messageList.addAll(conversations);
        }
        int unreadCount = 0;
        // Walks backwards so that removing index i does not shift the items still to be visited.
        for (int i = messageList.size() - 1; i >= 0; i--) {
            TIMConversation timConversation = messageList.get(i);
            // Conversations with no last message, or with a last message that has no elements, are
            // dropped from the list.
            if (timConversation.getLastMsg() == null ||
                    timConversation.getLastMsg().getElementCount() == 0) {
                messageList.remove(i);
                continue;
            }
            TIMElem timElem = timConversation.getLastMsg().getElement(0);
            // The first element of the last message is read as a custom element whose data is JSON
            // for MyMessage.
            MyMessage myMessage = JsonUtil.fromJson(new String(((TIMCustomElem) timElem).getData()), MyMessage.class);
            // A conversation whose last message is a command asking for a user info update is
            // hidden.
            if (myMessage.getMessageType() == MessageType.COMMAND.getValue() &&
                    myMessage.getContentType() == ContentType.NEED_UPDATE_USER_INFO.getValue()) {
                messageList.remove(i);
                continue;
            }
            // A system conversation leaves the chat list and fills the system row. When there are
            // several, the one at the lowest index is kept, because it is handled last.
            if (myMessage.getMessageType() == MessageType.SYSTEM.getValue()) {
                sysConversation = messageList.remove(i);
                setSysMsg();
                continue;
            }
            // Only the remaining chat conversations add to the unread count.
            unreadCount += timConversation.getUnreadMessageNum();
        }
        // An unread system message also lights the red point; for example, zero unread chats plus
        // an unread system message gives true.
        if (sysConversation != null && sysConversation.getLastMsg() != null) {
            hasUnreadMsg = unreadCount > 0 || !sysConversation.getLastMsg().isRead();
        } else {
            hasUnreadMsg = unreadCount > 0;
        }
        setRedPoint();
        initMsgRCV();
    }

    private void initMsgRCV() {
        // The adapter is built once over messageList itself, so later rebuilds only need
        // notifyDataSetChanged.
        if (messageAdapter == null) {
            View emptyView = LayoutInflater.from(MsgActivity.this).inflate(R.layout.gg_rcv_msg_empty, null, false);
            messageAdapter = new MessageAdapter(R.layout.gg_rcv_msg_item, messageList, MsgActivity.this);
            messageBinding.messageList.setLayoutManager(new LinearLayoutManager(MsgActivity.this));
            messageBinding.messageList.setAdapter(messageAdapter);
            messageAdapter.setEmptyView(emptyView);
            messageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Decodes the tapped conversation's last message to find the peer: the
                    // recipient if the current user sent it, otherwise the chat user.
                    TIMElem timElem = messageList.get(position).getLastMsg().getElement(0);
                    MyMessage myMessage = JsonUtil.fromJson(new String(((TIMCustomElem) timElem).getData()), MyMessage.class);
                    final long toUserId;
                    if (messageList.get(position).getLastMsg().isSelf()) {
                        toUserId = myMessage.getToUser().getUserId();
                    } else {
                        toUserId = myMessage.getChatUser().getUserId();
                    }
                    // Both callbacks do the same work, so the peer lookup runs whether or not
                    // marking read succeeds: fetch the peer's details, refresh the row with the
                    // "refreshSelf" payload, recount unread messages and broadcast.
                    messageList.get(position).setReadMessage(messageList.get(position).getLastMsg(), new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            getUserInfoPresenter.getUser(AccountStore.getLoginResponse().getUserVo().getUserId(), toUserId);
                            messageAdapter.notifyItemChanged(position, "refreshSelf");
                            int unreadCount = 0;
                            for (TIMConversation conversation : messageList) {
                                unreadCount += conversation.getUnreadMessageNum();
                            }
                            hasUnreadMsg = unreadCount > 0;
                            setRedPoint();
                        }

                        @Override
                        public void onSuccess() {
                            getUserInfoPresenter.getUser(AccountStore.getLoginResponse().getUserVo().getUserId(), toUserId);
                            messageAdapter.notifyItemChanged(position, "refreshSelf");
                            int unreadCount = 0;
                            for (TIMConversation conversation : messageList) {
                                unreadCount += conversation.getUnreadMessageNum();
                            }
                            hasUnreadMsg = unreadCount > 0;
                            setRedPoint();
                        }
                    });

                }
            });
        } else {
            messageAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Sends the current hasUnreadMsg as the "isShow" extra, after each list rebuild and click.
     */
    private void setRedPoint() {
        Intent intent = new Intent("com.tongda.tcrl.SHOW_MESSAGE_RED");
        intent.putExtra("isShow", hasUnreadMsg);
        sendBroadcast(intent);
    }

    private void setSysMsg(){
        if (sysConversation == null) {
            return;
        }
        TIMMessage sysTimMessage = sysConversation.getLastMsg();
        // The first element of the system message is parsed as JSON into SysMsg to supply the row
        // text.
        TIMElem timElem = sysTimMessage.getElement(0);
        SysMsg sysMsg = JsonUtil.fromJson(new String(((TIMCustomElem) timElem).getData()),
                SysMsg.class);
        // The badge shows only while that last message is unread.
        if (messageBinding.systemMessageContent != null && messageBinding.systemMessageBadge != null) {
            messageBinding.systemMessageContent.setText(sysMsg.getContent());
            messageBinding.systemMessageBadge.setVisibility(sysConversation.getLastMsg().isRead() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void getUserSuccess(UserDetailResponse userDetailResponse) {
        ARouter.getInstance().build("/chat/chat")
                .withLong("toUserId", userDetailResponse.getUserVo().getUserId())
                .withString("toUserName", userDetailResponse.getUserVo().getNick())
                .withString("toUserImId", userDetailResponse.getUserVo().getImId())
                .navigation();
    }

    @Override
    public void getUserFailed(String error) {
        showCustomToast(error);
    }

    @Override
    public void updateMessage(TIMMessage msg) {
        getTIMConversationList();
    }

    @Override
    public void reportSucce() {

    }

    @Override
    public void sendChatSuccess(NetWordResult netWordResult) {

    }

    @Override
    public void sendChatFailed(String error) {

    }

    @Override
    public void showVipDlg() {

    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {

    }
}
