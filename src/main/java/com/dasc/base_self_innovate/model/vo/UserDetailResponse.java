package com.dasc.base_self_innovate.model.vo;

/** The server's answer about one user: the user and whether the account is frozen. */
public class UserDetailResponse {
    private UserVo userVo;
    private boolean freeze;

    public UserVo getUserVo() {
        return userVo;
    }

    public boolean isFreeze() {
        return freeze;
    }
}
