package com.k.letter.activity;


import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestServer;

/** The server stand-in (TestServer) with a seed user signed in; ARouter routes from this test's app. */
@RunWith(RobolectricTestRunner.class)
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
