package com.k.letter.tool;

import static org.junit.Assert.assertEquals;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserVo;

import base.common.core.util.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SignUtilsTest {
    @Test
    public void storedValuesWinOverTheAccountsAfterClearTheAccountsShow() {
        LoginResponse response = new LoginResponse();
        UserVo user = new UserVo();
        user.setCity("杭州");
        user.setBirth(20L);
        response.setUserVo(user);
        AccountStore.saveLoginResponse(response);

        SignUtils.setUserCity("上海");
        SignUtils.setUserBirth(30L);
        assertEquals("上海", SignUtils.getUserCity());
        assertEquals(30L, SignUtils.getUserBirth());

        SignUtils.clear();
        assertEquals("杭州", SignUtils.getUserCity());
        assertEquals(20L, SignUtils.getUserBirth());
    }
}
