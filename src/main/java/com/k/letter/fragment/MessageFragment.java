/*
 * Builds the chat list from the IM SDK's local conversations, drops empty and command
 * conversations, and broadcasts whether any unread messages remain. getTIMConversationList is the
 * one rebuild path: it runs when the view is created and on every updateMessage from
 * ChatPresenter. Tapping a row marks it read, recounts unread messages and fetches the peer's
 * profile; getUserSuccess then opens the chat screen. A user-info-update command also starts a
 * freeze-status lookup, whose success may show FreezeDlg.
 */
package com.k.letter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.dialog.FreezeDlg;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.dlhh.hh4.R;
import com.k.letter.adapter.MessageAdapter;
import com.k.letter.databinding.FragmentMsgBinding;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.model.MyMessage;

import base.common.core.constant.ContentType;
import base.common.core.constant.MessageType;
import base.common.core.presenter.chat.ChatPresenter;
import base.common.core.presenter.chat.ChatView;
import base.common.core.mvp.freeze.FreezePresenter;
import base.common.core.mvp.freeze.FreezeView;
import base.common.core.presenter.userinfo.GetUserPresenter;
import base.common.core.presenter.userinfo.GetUserView;
import base.common.core.util.AccountStore;
import base.common.core.util.JsonUtil;
import base.common.core.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment implements GetUserView, ChatView, FreezeView {
    public FragmentMsgBinding messageBinding;
    public MessageAdapter messageAdapter;
    /**
     * Set to the topmost parent activity. It is used to inflate the empty view, build the adapter
     * and send the red-point broadcast.
     */
    public Activity activity;


    /**
     * This same list instance is passed to the adapter when the adapter is created. After that it
     * is only cleared and refilled in place, so notifyDataSetChanged is enough to refresh the
     * view.
     */
    public List<TIMConversation> messageList = new ArrayList<>();
    public FreezePresenter freezePresenter;
    public GetUserPresenter getUserPresenter;
    public ChatPresenter chatPresenter;
    /**
     * Set during a rebuild when a conversation's last message asks for a user-info update. It is
     * cleared as soon as the freeze lookup is sent.
     */
    public boolean requestUserInfo;
    public boolean hasUnreadMsg = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        messageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg, container, false);
        activity = getActivity();
        // Walks up the parent chain until it reaches an activity with no parent.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        freezePresenter = new FreezePresenter(this);
        getUserPresenter = new GetUserPresenter(this);
        chatPresenter = new ChatPresenter(this);
        // Connecting is what makes new messages arrive through updateMessage.
        chatPresenter.connect();
        init();
        return messageBinding.getRoot();
    }

    private void init() {
        getTIMConversationList();
    }

    private void getTIMConversationList() {
        List<TIMConversation> list = TIMManager.getInstance().getConversationList();
        messageList.clear();
        messageList.addAll(list);
        initMsgRCV();
        int unReadMsgNum = 0;
        // Goes backwards so that removing index i does not shift entries not yet visited. With 3
        // entries, removing index 2 leaves index 1 and index 0 valid.
        for (int i = messageList.size() - 1; i >= 0; i--) {
            if (messageList.get(i).getLastMsg() != null && messageList.get(i).getLastMsg().getElementCount() != 0) {
                // Expects the first element of the last message to be a custom element holding
                // JSON bytes. The bytes are turned into a string with the platform default
                // charset.
                TIMCustomElem timCustomElem = (TIMCustomElem) messageList.get(i).getLastMsg().getElement(0);
                MyMessage myMessage = JsonUtil.fromJson(new String(timCustomElem.getData()), MyMessage.class);
                if (myMessage.getMessageType() == MessageType.COMMAND.getValue()) {
                    // These command conversations are removed without adding to the unread count.
                    // They only raise requestUserInfo.
                    if (myMessage.getContentType() == ContentType.NEED_UPDATE_USER_INFO.getValue()) {
                        messageList.remove(i);
                        requestUserInfo = true;
                        continue;
                    }
                }
                // Content type 4 conversations are removed no matter what their message type is.
                if (myMessage.getContentType() == 4) {
                    messageList.remove(i);
                    continue;
                }
                // Only conversations that are kept add to the unread total.
                unReadMsgNum += messageList.get(i).getUnreadMessageNum();
            } else {
                // Conversations with no last message, or with no elements in it, are dropped.
                messageList.remove(i);
            }
        }
        //有更新用户冻结信息
        if (requestUserInfo) {
            // Both ids are the logged-in user's, so this looks up the user's own freeze status.
            freezePresenter.getUserFreeze(AccountStore.getLoginResponse().getUserVo().getUserId(), AccountStore.getLoginResponse().getUserVo().getUserId());
            requestUserInfo = false;
        }
        hasUnreadMsg = unReadMsgNum > 0;
        setRedPoint();
    }

    //更新未读消息的红点
    private void setRedPoint() {
        // setRedPoint sends a broadcast carrying the isShow flag; the red point is drawn wherever
        // that broadcast is received.
        Intent intent = new Intent();
        intent.setAction("com.tongda.tcrl.SHOW_MESSAGE_RED");
        intent.putExtra("isShow", hasUnreadMsg);
        activity.sendBroadcast(intent);
    }

    private void initMsgRCV() {
        // The first call creates the adapter and the click listener. Later calls only tell the
        // existing adapter that the data changed.
        if (this.messageAdapter == null) {
            View emptyView = LayoutInflater.from(activity).inflate(R.layout.gg_rcv_msg_empty, null, false);
            messageAdapter = new MessageAdapter(R.layout.gg_rcv_msg_item, messageList, activity);
            messageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            messageBinding.recyclerView.setAdapter(messageAdapter);
            messageAdapter.setEmptyView(emptyView);
            messageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    TIMCustomElem timCustomElem = (TIMCustomElem) messageList.get(position).getLastMsg().getElement(0);
                    MyMessage myMessage = JsonUtil.fromJson(new String(timCustomElem.getData()), MyMessage.class);
                    // If the user sent the last message, the peer is its toUser; otherwise the
                    // peer is its chatUser.
                    long toUserId = messageList.get(position).getLastMsg().isSelf() ? myMessage.getToUser().getUserId() :
                            myMessage.getChatUser().getUserId();
                    // Both callbacks do the same work, so the profile fetch and the chat
                    // navigation happen even if marking the conversation read fails. The unread
                    // total is recounted over every listed conversation.
                    messageList.get(position).setReadMessage(messageList.get(position).getLastMsg(), new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            getUserPresenter.getUser(AccountStore.getLoginResponse().getUserVo().getUserId(),
                                    toUserId);
                            // The "refreshSelf" payload redraws only part of the tapped row.
                            messageAdapter.notifyItemChanged(position, "refreshSelf");
                            int unReadMsgNum = 0;
                            for (TIMConversation timConversation : messageList) {
                                unReadMsgNum += timConversation.getUnreadMessageNum();
                            }
                            hasUnreadMsg = unReadMsgNum > 0;
                            setRedPoint();
                        }

                        @Override
                        public void onSuccess() {
                            getUserPresenter.getUser(AccountStore.getLoginResponse().getUserVo().getUserId(),
                                    toUserId);
                            messageAdapter.notifyItemChanged(position, "refreshSelf");
                            int unReadMsgNum = 0;
                            for (TIMConversation timConversation : messageList) {
                                unReadMsgNum += timConversation.getUnreadMessageNum();
                            }
                            hasUnreadMsg = unReadMsgNum > 0;
                            setRedPoint();
                        }
                    });
                }
            });
        } else {
            this.messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendChatSuccess(NetWordResult netWordResult) {

    }

    @Override
    public void sendChatFailed(String msg) {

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

    @Override
    public void getUserSuccess(UserDetailResponse userResponse) {
        // Opens the chat screen with the peer's id, nickname and IM id, all taken from the fetched
        // profile.
        ARouter.getInstance().build("/chat/chat")
                .withLong("toUserId", userResponse.getUserVo().getUserId())
                .withString("toUserName", userResponse.getUserVo().getNick())
                .withString("toUserImId", userResponse.getUserVo().getImId())
                .navigation();
    }

    @Override
    public void getUserFailed(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getUserFreezeSucc(UserDetailResponse response) {
        LogUtil.debug("freezeSucc:" + JsonUtil.toJson(response));
        // The dialog appears only when the server says the account is frozen and the stored login
        // does not already say so.
        if (response.isFreeze() && !AccountStore.getLoginResponse().isFreeze()) {
            new FreezeDlg(getContext(), AccountStore.getLoginResponse().getConfigVo().getFreezeHint()).show();
        }
    }

    @Override
    public void getUserFreezeFailed(String msg) {

    }

    @Override
    public void reportSucce() {

    }

    @Override
    public void updateMessage(TIMMessage message) {
        //收到新消息，刷新conversation列表
        getTIMConversationList();
    }

}
