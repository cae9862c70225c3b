package com.yy.chat.model;

import com.dasc.base_self_innovate.model.vo.UserVo;

/** The JSON an IM custom element carries: kind, content and the two users of the chat. */
public class MyMessage {
    private int messageType;
    private int contentType;
    private String content;
    private UserVo toUser;
    private UserVo chatUser;

    public int getMessageType() {
        return messageType;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public UserVo getToUser() {
        return toUser;
    }

    public UserVo getChatUser() {
        return chatUser;
    }
}
