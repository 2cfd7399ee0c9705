package app.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class HttpScratchTest {
    @Test
    public void get() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            final String[] got = new String[1];
            Thread t = new Thread(() -> {
                try (Socket s = server.accept()) {
                    s.setSoTimeout(2000);
                    InputStream in = s.getInputStream();
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    try { int n; while ((n = in.read(buf)) > 0) { b.write(buf, 0, n); if (b.size() > 0 && in.available() == 0) break; } } catch (Exception e) {}
                    got[0] = b.toString("UTF-8");
                    OutputStream out = s.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\n\r\n{\"a\":1}".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (Exception e) { e.printStackTrace(); }
            });
            t.start();
            HttpClient client = new HttpClientBuilder().build();
            Response r = client.newCall(new HeadersBuilder().url("http://127.0.0.1:" + server.getLocalPort() + "/x/y?z=1").build()).execute();
            String body = r.body().string();
            t.join();
            System.out.println("REQ=[" + got[0] + "]");
            System.out.println("CODE=" + r.code() + " BODY=" + body + " HEADERS=" + r.headers());
            assertEquals(200, r.code());
        }
    }
}
