/*
 * Builds the conversation list from TIMConversation objects, each row described by the
 * conversation's last message. That message's first element is read as a TIMCustomElem whose bytes
 * hold JSON parsed into MyMessage, which supplies the peer's avatar and nickname, the content type
 * and the content. The unread count drives a badge and the message timestamp a time label. Two
 * convert overloads share this logic: the plain one does a full bind, and the payload one skips
 * reloading the avatar when payloads are present.
 */
package com.k.letter.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dlhh.hh4.R;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.model.MyMessage;
import com.yy.chat.model.chat.TextTipChat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import base.common.core.util.JsonUtil;
import com.toolkit.android.util.DateFormatUtils;
import shared.chat.ui.utils.RoundedCornersTransform;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<TIMConversation, BaseViewHolder> {

    /**
     * These codes are compared with MyMessage.getContentType(); values without a constant here
     * fall to the default branch.
     */
    public static final int CONTENT_TEXT_TYPE = 0;  //文本
    public static final int CONTENT_IMG_TYPE = 2;   //图片
    public static final int CONTENT_VOICE_TYPE = 3; //语音
    public static final int CONTENT_TIP_TYPE = 5;//提示
    /**
     * Content of this type is itself JSON for a TextTipChat.
     */
    public static final int CONTENT_TEXT_TIP_TYPE = 6;

    /**
     * Same list reference handed to the superclass.
     */
    public List<TIMConversation> messageList;
    public Context context;

    public MessageAdapter(int layoutResId, @Nullable List<TIMConversation> data, Context context) {
        super(layoutResId, data);
        this.messageList = data;
        this.context = context;
    }

    /**
     * Glide keeps memory caching on and rounds the avatar's corners with a radius of 10 through
     * RoundedCornersTransform.
     */
    private void setNickAndHead(BaseViewHolder helper, String head, String nick) {
        Glide.with(context).load(head).skipMemoryCache(false)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 10)))
                .into((ImageView) helper.getView(R.id.head_photo));
        helper.setText(R.id.nick, nick);
    }

    @Override
    public void convert(BaseViewHolder helper, TIMConversation item, List<?> payloads) {
        super.convert(helper, item, payloads);
        // Element 0 must be a TIMCustomElem, or the cast throws ClassCastException.
        TIMMessage timMessage = item.getLastMsg();

        TIMCustomElem timCustomElem = (TIMCustomElem) timMessage.getElement(0);
        // The bytes are decoded with the platform default charset before JSON parsing.
        MyMessage myMessage = JsonUtil.fromJson(new String(timCustomElem.getData()), MyMessage.class);
        // With either user missing, nothing on the row is bound.
        if (myMessage.getToUser() != null && myMessage.getChatUser() != null) {
            // A self-sent last message shows toUser's identity, otherwise chatUser's.
            if (item.getLastMsg().isSelf()) {
                // Empty payloads mean a full bind, so the avatar is reloaded; a non-empty payload
                // only refreshes the nickname, avoiding a new image request.
                if (payloads.isEmpty()) {
                    Glide.with(context).load(myMessage.getToUser().getFace()).skipMemoryCache(false)
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 10)))
                            .into((ImageView) helper.getView(R.id.head_photo));
                    helper.setText(R.id.nick, myMessage.getToUser().getNick());
                } else {
                    helper.setText(R.id.nick, myMessage.getToUser().getNick());
                }
            } else {
                if (payloads.isEmpty()) {
                    Glide.with(context).load(myMessage.getChatUser().getFace()).skipMemoryCache(false)
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 10)))
                            .into((ImageView) helper.getView(R.id.head_photo));
                    helper.setText(R.id.nick, myMessage.getChatUser().getNick());
                } else {
                    helper.setText(R.id.nick, myMessage.getChatUser().getNick());
                }
            }
            // The badge is hidden for 0 or less: 3 unread shows "3", while 0 hides it though its
            // text is still set to "0".
            helper.setGone(R.id.new_msg_num, !(item.getUnreadMessageNum() > 0));
            helper.setText(R.id.new_msg_num, String.valueOf(item.getUnreadMessageNum()));
            // timestamp() is in seconds and the formatter takes milliseconds, e.g. 90 becomes
            // 90000.
            helper.setText(butterknife.R.id.time, DateFormatUtils.format(item.getLastMsg().timestamp() * 1000L));
            switch (myMessage.getContentType()) {
                // return rather than break; nothing follows the switch, so both end the bind.
                case CONTENT_TEXT_TIP_TYPE:
                    helper.setText(R.id.content, JsonUtil.fromJson(myMessage.getContent(), TextTipChat.class).getContent());
                    return;
                case CONTENT_TEXT_TYPE:
                case CONTENT_TIP_TYPE:
                    helper.setText(R.id.content, myMessage.getContent());
                    break;
                case CONTENT_IMG_TYPE:
                    // Image and voice messages show fixed bracketed labels instead of their
                    // content.
                    helper.setText(R.id.content, "[图片]");
                    break;
                case CONTENT_VOICE_TYPE:
                    helper.setText(R.id.content, "[语音]");
                    break;

                default:
                    // Unknown types show a prompt to upgrade the app.
                    helper.setText(R.id.content, "请升级新版本查看");
                    break;


            }
        }
    }

    /**
     * Full bind; it matches the payload overload's empty-payload path, using setNickAndHead for
     * the avatar and nickname.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, TIMConversation item) {
        TIMMessage timMessage = item.getLastMsg();
        TIMCustomElem timCustomElem = (TIMCustomElem) timMessage.getElement(0);
        MyMessage myMessage = JsonUtil.fromJson(new String(timCustomElem.getData()), MyMessage.class);
        if (myMessage.getToUser() != null && myMessage.getChatUser() != null) {
            if (item.getLastMsg().isSelf()) {
                setNickAndHead(helper, myMessage.getToUser().getFace(), myMessage.getToUser().getNick());
            } else {
                setNickAndHead(helper, myMessage.getChatUser().getFace(), myMessage.getChatUser().getNick());
            }
            helper.setGone(R.id.new_msg_num, !(item.getUnreadMessageNum() > 0));
            helper.setText(R.id.new_msg_num, String.valueOf(item.getUnreadMessageNum()));
            helper.setText(butterknife.R.id.time, DateFormatUtils.format(item.getLastMsg().timestamp() * 1000L));
            switch (myMessage.getContentType()) {
                case CONTENT_TEXT_TIP_TYPE:
                    helper.setText(R.id.content, JsonUtil.fromJson(myMessage.getContent(), TextTipChat.class).getContent());
                    return;
                case CONTENT_TEXT_TYPE:
                case CONTENT_TIP_TYPE:
                    helper.setText(R.id.content, myMessage.getContent());
                    break;
                case CONTENT_IMG_TYPE:
                    helper.setText(R.id.content, "[图片]");
                    break;
                case CONTENT_VOICE_TYPE:
                    helper.setText(R.id.content, "[语音]");
                    break;

                default:
                    helper.setText(R.id.content, "请升级新版本查看");
                    break;


            }
        }
    }
}
