package com.yy.chat.model.chat;

/** A tip message's content, itself JSON inside MyMessage.content. */
public class TextTipChat {
    private String content;

    public String getContent() {
        return content;
    }
}
