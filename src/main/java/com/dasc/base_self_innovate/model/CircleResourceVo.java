package com.dasc.base_self_innovate.model;

/** A photo attached to a mood post. */
public class CircleResourceVo {
    private String url;

    public String getUrl() {
        return url;
    }
}
