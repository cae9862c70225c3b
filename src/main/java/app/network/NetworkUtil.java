/*
 * Fetches a URL on a background thread and delivers the outcome to an Android Handler. fetchAsync
 * starts one HttpFetchThread per call. Request type 5 downloads raw bytes; any other type performs
 * an HTTPS GET and reads the body as text. Each message carries the request type in what, so one
 * handler can serve several requests. The data sits in the Bundle under "imgdata" or "result", and
 * is left out when an exception was caught.
 */
package app.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class NetworkUtil {

    public static String logTag = "MicroMsg.NetworkUtil";
    public static String getLogTag(){
        return logTag;
    }

    public static class HttpFetchThread extends Thread{

        public String url;
        public Handler handler;
        public int requestType;
        public HttpFetchThread(Handler handler, String url,int requestType){
            this.handler = handler;
            this.url = url;
            this.requestType = requestType;
        }

        @Override
        public void run(){
            if(requestType == 5){
                //如果是图片则获取byte
                try {
                    byte[] retData = downloadBytes(this.url);
                    //通知界面
                    Message msg = Message.obtain();
                    msg.what = this.requestType;

                    Bundle bundle = new Bundle();
                    // downloadBytes returns null for a status of 300 or above, so the bundle can
                    // then hold a null value under "imgdata" instead of lacking the key.
                    bundle.putByteArray("imgdata", retData);
                    msg.setData(bundle);

                    this.handler.sendMessage(msg);
                } catch (Exception e) {
                    // Failures are logged, and the handler gets a message with no "imgdata".
                    Log.e(NetworkUtil.getLogTag(),String.valueOf(e.getMessage()));
                    Message msg = Message.obtain();
                    msg.what = this.requestType;
                    this.handler.sendMessage(msg);
                }

            }else {
                //否则获取String
                HttpsURLConnection connection = null;
                try {
                    //创建URL连接
                    URL serverUrl = new URL(this.url);
                    // The cast needs an https URL. Any other scheme throws, which is caught and
                    // logged, and a message with no "result" is sent.
                    connection = (HttpsURLConnection) serverUrl
                            .openConnection();
                    connection.setAllowUserInteraction(false);
                    connection.setInstanceFollowRedirects(true);
                    connection.setRequestMethod("GET");
                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    // A message is sent only for a 200 response; any other status, such as 404,
                    // ends the thread without notifying the handler.
                    if (responseCode == HttpsURLConnection.HTTP_OK) {
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(
                                new InputStreamReader(inputStream, "iso-8859-1"),
                                8);
                        String result = "";
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            // readLine strips line endings, so each line is rejoined with "\n"; a
                            // body of "a\r\nb" comes back as "a\nb\n".
                            sb.append(line + "\n");
                        }
                        result = sb.toString();
                        inputStream.close();
                        NetworkUtil.getLogTag();
                        //通知界面
                        Message msg = Message.obtain();
                        msg.what = this.requestType;

                        Bundle bundle = new Bundle();
                        bundle.putString("result", result);
                        msg.setData(bundle);
                        this.handler.sendMessage(msg);

                    }
                } catch (Exception e) {
                    Log.e(NetworkUtil.getLogTag(),String.valueOf(e.getMessage()));
                    Message msg = Message.obtain();
                    msg.what = this.requestType;
                    this.handler.sendMessage(msg);
                } finally {
                    // Runs after both success and failure, so an opened connection is released
                    // either way.
                    if(connection != null) connection.disconnect();
                }
            }
        }

        /**
         * Uses HttpURLConnection, so both http and https URLs work here, unlike the string branch.
         * A status of 300 or above disconnects and returns null. Otherwise the whole body is read,
         * and the connection is closed even if reading throws.
         */
        public static byte[] downloadBytes(String url) throws Exception {
            HttpURLConnection conn = (HttpURLConnection)(new URL(url)).openConnection();
            if(conn == null){
                getLogTag();
            }
            if(conn.getResponseCode() >= 300) {
                conn.disconnect();
                getLogTag();
                return null;
            }
            InputStream is = conn.getInputStream();
            try {
                return readStream(is);
            } finally {
                conn.disconnect();
            }
        }

        /**
         * Copies the stream in chunks of up to 1024 bytes until read returns -1; a 2500-byte
         * stream takes reads of 1024, 1024 and 452 bytes. The stream is closed here, so callers
         * must not reuse it.
         */
        public static byte[] readStream(InputStream inStream) throws IOException{
            byte[] buffer = new byte[1024];
            int len = -1;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while( (len = inStream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            byte[] data = baos.toByteArray();
            baos.close();
            inStream.close();
            return data;
        }
    }

    /**
     * Returns immediately; the result arrives only as a message on the handler's thread.
     */
    public static void fetchAsync(Handler handler, String url, int requestType){
        new HttpFetchThread(handler, url, requestType).start();
    }
}
