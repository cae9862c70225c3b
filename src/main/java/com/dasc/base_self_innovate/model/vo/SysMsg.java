package com.dasc.base_self_innovate.model.vo;

/** A system message as carried in an IM custom element. */
public class SysMsg {
    private String content;

    public String getContent() {
        return content;
    }
}
