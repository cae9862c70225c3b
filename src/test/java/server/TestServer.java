package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.base.config.ApiConfig;
import com.dasc.base_self_innovate.base_network.Api;
import com.dasc.base_self_innovate.model.LoginResponse;

import base.common.core.util.AccountStore;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Tests' helper: the server stand-in on loopback, calls as the signed-in user, waits on the main looper. */
public class TestServer {
    public static AppServer server;

    /** Starts the server stand-in on a free loopback port and points the app at it. */
    public static AppServer startServer() throws Exception {
        server = new AppServer(0).start();
        ApiConfig.BASE_URL = server.getBaseUrl();
        return server;
    }

    /** Starts the server and signs a new user in (auto login). */
    public static void start(String deviceId) throws Exception {
        startServer();
        call("/api/user/login", LoginResponse.class, "type", 4, "deviceId", deviceId);
    }

    /** Stores the server's account of the user (user info answers a login response). */
    public static void signIn(long userId) throws Exception {
        call("/api/user/info", LoginResponse.class, "userId", userId);
    }

    /** Posts to the server as the signed-in user and waits for the answer (stores a login answer). */
    public static void call(String path, Class<?> type, Object... kv) throws Exception {
        Object[] all = java.util.Arrays.copyOf(kv, kv.length + 2);
        all[kv.length] = "uid";
        LoginResponse me = AccountStore.getLoginResponse();
        all[kv.length + 1] = me == null ? null : me.getUserVo().getUserId();
        boolean[] done = new boolean[1];
        Api.post(path, type, data -> {
            if (data instanceof LoginResponse) {
                AccountStore.saveLoginResponse((LoginResponse) data);
            }
            done[0] = true;
        }, (result, msg) -> {
            throw new AssertionError(msg);
        }, all);
        await(() -> done[0]);
    }

    /** From now on the server answers path with a failure. */
    public static void refuse(String path) {
        server.http.createContext(path, ex -> server.reply(ex, AppServer.ERR, "拒绝", null));
    }

    public static void await(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 250 && !ok.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok.getAsBoolean());
    }

    /** ARouter starts context-less routes on the Application it was first initialised with (once a JVM): this test's. */
    public static void routeFromTestApp() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }
}
