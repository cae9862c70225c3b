/*
 * A Gson-filled comment holding its author, its text, and its creation time both as a raw long and
 * as a string formatted by the server. It has no setters, so values come from parsing.
 */
package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.UserVo;

/** A comment on a mood post. */
public class CircleCommentsVo {
    private UserVo userVo;
    private String content;
    private long createTime;
    private String createTimeStr;

    public UserVo getUserVo() {
        return userVo;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
