package com.k.letter.activity;

import com.dasc.base_self_innovate.base_.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.TestServer;

/** The server stand-in (TestServer) with a seed user signed in; ARouter routes from this test's app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public abstract class AccountTestBase {

    @Before
    public void startServer() throws Exception {
        TestServer.start("my-page");
        TestServer.routeFromTestApp();
    }

    @After
    public void stopServer() {
        TestServer.server.stop();
    }
}
