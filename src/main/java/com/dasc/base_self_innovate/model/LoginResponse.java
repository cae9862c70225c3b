/*
 * A login answer that Gson reads into nested objects: the user profile, a ConfigVo of texts and an
 * id supplied by the server, a SwitchVo of feature flags, and the freeze flag. Fields missing from
 * the JSON stay null for objects and strings, and false for flags.
 */
package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.UserVo;

/** The server's answer to a login: the user, the app config and the feature switches. */
public class LoginResponse {
    private UserVo userVo;
    private ConfigVo configVo;
    private SwitchVo switchVo;
    private boolean freeze;

    public UserVo getUserVo() {
        return userVo;
    }

    public ConfigVo getConfigVo() {
        return configVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public boolean isFreeze() {
        return freeze;
    }

    /**
     * Server-supplied complaint title and content, the freeze hint, the agreement and privacy
     * texts, and the WeChat app id. Each is null when the answer lacks it.
     */
    public static class ConfigVo {
        private String complaintTitle;
        private String complaintContent;
        private String freezeHint;
        private String wechatAppId;
        private String userAgreement;
        private String privacyPolicy;

        public String getComplaintTitle() {
            return complaintTitle;
        }

        public String getComplaintContent() {
            return complaintContent;
        }

        public String getFreezeHint() {
            return freezeHint;
        }

        public String getWechatAppId() {
            return wechatAppId;
        }

        public String getUserAgreement() {
            return userAgreement;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }
    }

    /**
     * hasVipEntrance is false when the answer lacks the field.
     */
    public static class SwitchVo {
        private boolean hasVipEntrance;

        public boolean isHasVipEntrance() {
            return hasVipEntrance;
        }
    }
}
