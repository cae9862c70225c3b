/*
 * Robolectric tests of LoginPresenter against the local test server. setUp starts the server and
 * gives the shared presenter a listener that writes "ok" or the failure message into result[0],
 * which each test polls. One test signs in by device id, then checks the stored account and its
 * refresh from the server. The other checks that a phone login with an empty code is stopped
 * before any request goes out.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertNull;
import static server.TestServer.await;
import static server.TestServer.startServer;

import com.app.base.config.ApiConfig;
import com.dasc.base_self_innovate.model.LoginResponse;

import base.common.core.util.AccountStore;
import server.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /**
     * A one-slot array, so the anonymous listener can write a value the test thread reads.
     */
    private final String[] result = new String[1];
    private LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        startServer();
        // getInstance hands back a shared presenter, so each test sets its listener afresh.
        presenter = LoginPresenter.getInstance();
        presenter.initRequests();
        presenter.setListener(new LoginViewAdapter() {
            @Override
            public void loginSuccess() {
                result[0] = "ok";
            }

            @Override
            public void loginFailed(String msg) {
                result[0] = msg;
            }
        });
    }

    @After
    public void tearDown() {
        TestServer.server.stop();
    }

    @Test
    public void autoLoginStoresTheAccountAndUserInfoRefreshesIt() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", "device-a");
        presenter.loginByType(4, params);
        await(() -> result[0] != null);
        assertEquals("ok", result[0]);
        LoginResponse stored = AccountStore.getLoginResponse();
        long id = stored.getUserVo().getUserId();
        // The server names a new user by its fixed prefix followed by the user id.
        assertEquals("用户" + id, stored.getUserVo().getNick());
        assertEquals("投诉与建议", stored.getConfigVo().getComplaintTitle());

        // A local change to the nick, stored, that fetchUserInfo must overwrite with the server's
        // copy.
        stored.getUserVo().setNick("changed here");
        AccountStore.saveLoginResponse(stored);
        presenter.fetchUserInfo();
        await(() -> !"changed here".equals(AccountStore.getLoginResponse().getUserVo().getNick()));
        assertEquals("用户" + id, AccountStore.getLoginResponse().getUserVo().getNick());
    }

    @Test
    public void phoneLoginWithEmptyCodeSendsNothingAndToasts() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Points the API at a listening loopback socket on a free port, so any request the
            // presenter sent would connect here.
            ApiConfig.BASE_URL = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + socket.getLocalPort();
            socket.setSoTimeout(300);
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", "13800000000");
            params.put("code", "");
            presenter.loginByType(2, params);
            // Read straight after loginByType, so the check and its toast happen synchronously.
            assertEquals("缺少必要参数", ShadowToast.getTextOfLatestToast());
            try {
                // Only a timeout passes: a connection within 300 ms means a request went out.
                socket.accept().close();
                fail("a request was sent");
            } catch (SocketTimeoutException expected) {
            }
        }
        assertNull(result[0]);
        assertNull(AccountStore.getLoginResponse());
    }
}
