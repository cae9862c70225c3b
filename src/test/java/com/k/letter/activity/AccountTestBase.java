package com.k.letter.activity;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The server stand-in (MoodTestSupport) with a seed user signed in; ARouter routes from this test's app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public abstract class AccountTestBase {

    @Before
    public void startServer() throws Exception {
        MoodTestSupport.start("my-page");
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        MoodTestSupport.server.stop();
    }

    /** Stores the server's account of the user (user info answers a login response). */
    static void signIn(long userId) throws Exception {
        MoodTestSupport.call("/api/user/info", LoginResponse.class, "userId", userId);
    }
}
