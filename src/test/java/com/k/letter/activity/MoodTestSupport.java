package com.k.letter.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.base.config.ApiConfig;
import com.dasc.base_self_innovate.base_network.Api;
import com.dasc.base_self_innovate.model.LoginResponse;

import base.common.core.util.AccountStore;
import server.AppServer;

import java.util.function.BooleanSupplier;

/** Starts the server stand-in on loopback and signs a new user in (auto login). */
class MoodTestSupport {
    static AppServer server;

    static long start(String deviceId) throws Exception {
        server = new AppServer(0).start();
        ApiConfig.BASE_URL = server.getBaseUrl();
        call("/api/user/login", LoginResponse.class, "type", 4, "deviceId", deviceId);
        return AccountStore.getLoginResponse().getUserVo().getUserId();
    }

    /** Posts to the server as the signed-in user and waits for the answer (stores a login answer). */
    static void call(String path, Class<?> type, Object... kv) throws Exception {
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
        }, (r, msg) -> {
            throw new AssertionError(msg);
        }, all);
        await(() -> done[0]);
    }

    static void await(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 250 && !ok.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok.getAsBoolean());
    }
}
