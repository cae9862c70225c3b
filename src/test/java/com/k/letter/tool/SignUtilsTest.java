/*
 * Saves a login response whose userVo has city 杭州 and birth 20. It then checks that values set
 * through SignUtils win over that response, and that clear() brings the response's values back.
 */
package com.k.letter.tool;

import static org.junit.Assert.assertEquals;

import com.dasc.base_self_innovate.model.LoginResponse;

import base.common.core.util.AccountStore;
import base.common.core.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUtilsTest {
    @Test
    public void storedValuesWinOverTheAccountsAfterClearTheAccountsShow() {
        AccountStore.saveLoginResponse(JsonUtil.fromJson("{\"userVo\":{\"city\":\"杭州\",\"birth\":20}}", LoginResponse.class));

        SignUtils.setUserCity("上海");
        SignUtils.setUserBirth(30L);
        assertEquals("上海", SignUtils.getUserCity());
        assertEquals(30L, SignUtils.getUserBirth());

        SignUtils.clear();
        assertEquals("杭州", SignUtils.getUserCity());
        // The JSON number 20 comes back as the long 20L.
        assertEquals(20L, SignUtils.getUserBirth());
    }
}
