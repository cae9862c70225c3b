package com.dasc.base_self_innovate.model.vo;

/** A photo to attach to a new mood post. */
public class AddCircleResourceVo {
    private String url;
    private int width;
    private int height;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
