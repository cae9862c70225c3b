/*
 * Gson-filled texts for the consent dialog: its title and body, the two button labels, and the
 * title of the agreement tip. Every field has a getter and no setter, so each stays null when the
 * answer omits it.
 */
package com.dasc.base_self_innovate.model.vo;

/** The texts of the user-consent dialog and the agreement tip. */
public class ProtocolVo {
    private String userAuthTipTitle;
    private String userAuthTip;
    private String refuseButtonTitle;
    private String agreeButtonTitle;
    private String pactTipTitle;

    public String getUserAuthTipTitle() {
        return userAuthTipTitle;
    }

    public String getUserAuthTip() {
        return userAuthTip;
    }

    public String getRefuseButtonTitle() {
        return refuseButtonTitle;
    }

    public String getAgreeButtonTitle() {
        return agreeButtonTitle;
    }

    public String getPactTipTitle() {
        return pactTipTitle;
    }
}
