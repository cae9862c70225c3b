package com.dasc.base_self_innovate.base_network;

import android.os.Handler;
import android.os.Looper;

import com.app.base.config.ApiConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shared HTTP helper: form POSTs to ApiConfig.BASE_URL, reads the {code, msg, data} answer into
 * a NetWordResult (data read as the given type) and calls back on the main thread.
 */
public final class Api {
    public static final Gson GSON = new Gson();
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public interface Ok<T> {
        void on(T data);
    }

    public interface Fail {
        void on(NetWordResult result, String msg);
    }

    private Api() {
    }

    /**
     * kv holds name, value pairs; pairs with a null value are not sent. A null type leaves data
     * null.
     */
    public static <T> void post(String path, Type type, Ok<T> ok, Fail fail, Object... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                form.add(String.valueOf(kv[i]), String.valueOf(kv[i + 1]));
            }
        }
        Request request = new Request.Builder().url(ApiConfig.BASE_URL + path).post(form.build()).build();
        send(request, new NetWordResult(), type, ok, fail);
    }

    /**
     * Sends the request and fills result; success (code 1000) goes to ok with the data, anything
     * else (or no answer) to fail with the message.
     */
    @SuppressWarnings("unchecked")
    public static <T> void send(Request request, NetWordResult result, Type type, Ok<T> ok, Fail fail) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result.setCode(-1);
                result.setMsg("网络异常，请稍后再试");
                runOnMain(() -> fail.on(result, result.getMsg()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    read(response.body().string(), type, result);
                } catch (Exception e) {
                    result.setCode(-1);
                    result.setMsg("数据异常");
                } finally {
                    response.close();
                }
                runOnMain(() -> {
                    if (result.isSuccess()) {
                        ok.on((T) result.getData());
                    } else {
                        fail.on(result, result.getMsg());
                    }
                });
            }
        });
    }

    public static NetWordResult read(String json, Type type, NetWordResult result) {
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        result.setCode(answer.get("code").getAsInt());
        result.setMsg(answer.has("msg") && !answer.get("msg").isJsonNull() ? answer.get("msg").getAsString() : "");
        JsonElement data = answer.get("data");
        result.setData(type == null || data == null || data.isJsonNull() ? null : GSON.fromJson(data, type));
        return result;
    }

    public static void runOnMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
