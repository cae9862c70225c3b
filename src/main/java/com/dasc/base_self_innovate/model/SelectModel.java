package com.dasc.base_self_innovate.model;

/** A chosen report reason: its position in the list and its text. */
public class SelectModel {
    private int pos;
    private String detail;

    public SelectModel(int pos, String detail) {
        this.pos = pos;
        this.detail = detail;
    }

    public int getPos() {
        return pos;
    }

    public String getDetail() {
        return detail;
    }
}
