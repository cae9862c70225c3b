/*
 * Exercises NetworkUtil.fetchAsync over https against a loopback HttpsServer. The server's
 * self-signed key is made with keytool and installed as the process-wide default for
 * HttpsURLConnection. Replies reach a Handler on its own HandlerThread, which copies each Message
 * into a queue the test polls. Text arrives under "result" with its line breaks rewritten, bytes
 * arrive under "imgdata", and a 404 still produces a message without bytes.
 */
package app.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {
    /**
     * Ends in 0xff, so the byte check also covers a negative byte value.
     */
    private static final byte[] IMG = {1, 2, 3, (byte) 0xff};

    @Test
    public void textAndBytesReachTheHandler() throws Exception {
        // The text branch opens an https connection: the test server gets a certificate made here.
        File keyStoreFile = new File(System.getProperty("java.io.tmpdir"), "nu" + System.nanoTime() + ".p12");
        // Runs the keytool of the JDK running the test, making a one-day EC key pair in a PKCS12
        // file.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "EC", "-alias", "k", "-dname", "CN=test", "-validity", "1", "-storetype", "PKCS12",
                "-keystore", keyStoreFile.getPath(), "-storepass", "secret").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            store.load(in, "secret".toCharArray());
        }
        keyStoreFile.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store serves as trust store, so the client accepts the server's self-signed
        // certificate.
        tmf.init(store);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        // The certificate's name is CN=test, not the loopback address, so host name checks are
        // switched off.
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> true);

        // Port 0 picks a free port.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /img answers with IMG; every other path answers with "a\r\nb".
            byte[] body = path.equals("/img") ? IMG : "a\r\nb".getBytes("ISO-8859-1");
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        HandlerThread thread = new HandlerThread("net");
        thread.start();
        BlockingQueue<Message> got = new LinkedBlockingQueue<>();
        Handler handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied because the looper recycles the original once handleMessage returns.
                got.add(Message.obtain(msg));
            }
        };
        String base = "https://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        try {
            NetworkUtil.fetchAsync(handler, base + "/text", 1);
            Message text = got.poll(20, TimeUnit.SECONDS);
            assertEquals(1, text.what);
            // The CRLF body comes back with each line ended by \n, so "a\r\nb" is expected as
            // "a\nb\n".
            assertEquals("a\nb\n", text.getData().getString("result"));

            NetworkUtil.fetchAsync(handler, base + "/img", 5);
            Message img = got.poll(20, TimeUnit.SECONDS);
            assertEquals(5, img.what);
            assertArrayEquals(IMG, img.getData().getByteArray("imgdata"));

            // A failed download still reaches the handler, with no bytes.
            NetworkUtil.fetchAsync(handler, base + "/missing", 5);
            // If no message came within 20 seconds, poll returns null and this line throws.
            assertNull(got.poll(20, TimeUnit.SECONDS).getData().getByteArray("imgdata"));
        } finally {
            server.stop(0);
            thread.quit();
        }
    }
}
