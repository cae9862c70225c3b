/*
 * Builds one multipart POST from a list of files, reports around it through the listener, and
 * parses the answer with Api.read into a FileUploadNetWordResult. Both public upload methods
 * funnel into send, passing the part name and the type the data is read as; uploadFiles checks its
 * files first. The call goes through the shared Api.CLIENT. Every listener call after enqueueing
 * is posted to the main thread, while onBeforeUpload runs on the caller's thread before the call
 * is queued.
 */
package com.dasc.base_self_innovate.base_network;

import android.accounts.NetworkErrorException;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files as multipart/form-data ("file" for one, "files" for several, plus "type") and
 * hands the server's answer, whatever its code, to the listener on the main thread.
 */
public class OkhttpUploadMultipleFileUtil {

    public interface OnUploadListener {
        void onBeforeUpload();

        void onAfterUpload();

        void onUploadSuccess(FileUploadNetWordResult result);

        void onUploadFail(String msg);

        void onProgress(long total, long current, boolean isDone);
    }

    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    /**
     * send calls the listener without a null check, so it must be set before any upload starts.
     */
    public OnUploadListener listener;

    public OkhttpUploadMultipleFileUtil(OnUploadListener listener) {
        this.listener = listener;
    }

    /**
     * On success data is the stored file's URL.
     */
    public void upload(String url, File file, int type) {
        // Unlike uploadFiles, the file is not checked before the request is built.
        send(url, "file", Collections.singletonList(file), type, String.class);
    }

    /**
     * On success data is the list of URLs. Throws before sending when the list is empty or a file
     * is missing.
     */
    public void uploadFiles(String url, List<File> files, int type) throws NetworkErrorException {
        if (files.isEmpty()) {
            throw new NetworkErrorException("no file");
        }
        for (File file : files) {
            if (!file.isFile()) {
                throw new NetworkErrorException("missing " + file);
            }
        }
        // With the raw List.class, Gson builds an untyped list, so a JSON array of URL strings
        // arrives as a list of Strings.
        send(url, "files", files, type, List.class);
    }

    private void send(String url, String part, List<File> files, int type, Class<?> dataType) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", String.valueOf(type));
        // Sums the file sizes so that onProgress can report total equal to current when the answer
        // arrives. No progress is reported in between.
        long total = 0;
        for (File file : files) {
            body.addFormDataPart(part, file.getName(), RequestBody.create(STREAM, file));
            total += file.length();
        }
        // Copied to a final local because the callback lambdas need an effectively final value.
        final long size = total;
        listener.onBeforeUpload();
        Api.CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // When no answer arrives, the listener gets onUploadFail and then onAfterUpload,
                // and onProgress is never called.
                Api.runOnMain(() -> {
                    listener.onUploadFail("上传失败，请检查网络");
                    listener.onAfterUpload();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A fresh result for each call. On a parse error it is marked -1 with its own
                // message instead of being dropped.
                FileUploadNetWordResult result = new FileUploadNetWordResult();
                try {
                    Api.read(response.body().string(), dataType, result);
                } catch (Exception e) {
                    result.setCode(-1);
                    result.setMsg("上传失败");
                } finally {
                    response.close();
                }
                // Always runs after the response is closed. The order is progress done, then the
                // result, then onAfterUpload.
                Api.runOnMain(() -> {
                    listener.onProgress(size, size, true);
                    // Called for every answer, including server error codes and the -1 set above,
                    // so the listener must check result.isSuccess().
                    listener.onUploadSuccess(result);
                    listener.onAfterUpload();
                });
            }
        });
    }
}
