/*
 * Checks the headers a request carries by sending it to a local HttpServer and keeping the request
 * headers it saw. The API base URL points at that server, and the server answers every path with a
 * fixed OK body. The "sign" header is compared to the MD5 of the session followed by the salt.
 * With an empty session, no session_id header is sent and only the salt is signed.
 */
package com.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.melbelia.springblowing.api.CommonApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.utils.ContantsUtils;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The headers each request carries, as a local server sees them, with and without a session. */
public class RequestHeaderInterceptorTest {

    private HttpServer server;
    private Headers seen;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the real one is read back afterwards to
        // build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Keeps the headers of the latest request so the asserts can read them once send
            // returns.
            seen = exchange.getRequestHeaders();
            byte[] body = "{\"status\":200000,\"message\":\"ok\",\"data\":{\"code\":\"123456\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ContantsUtils.Http = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Resets the shared static session so the next test does not inherit it.
        Http.user_session = null;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the number positive, and %032x zero-pads it. A digest starting with byte
        // 0x0f therefore still gives 32 hex digits beginning "0f".
        return String.format("%032x", new BigInteger(1, digest));
    }

    private JsonResult<CodeBean> send() {
        Map<String, Object> map = new HashMap<>();
        map.put("sendType", "13800138000");
        // toBlocking().first() waits for the answer, so the headers are already stored when the
        // asserts run.
        return Http.http.createApi(CommonApi.class).sendSmsCode(map).toBlocking().first();
    }

    @Test
    public void withoutSessionOnlyTheSaltIsSigned() throws Exception {
        Http.user_session = "";
        assertEquals("123456", send().data.getCode());
        assertNull(seen.getFirst("session_id"));
        assertEquals(md5("YOUR_SIGN_SALT"), seen.getFirst("sign"));
    }

    @Test
    public void withSessionItIsSentAndSigned() throws Exception {
        Http.user_session = "abc123";
        send();
        assertEquals("abc123", seen.getFirst("session_id"));
        assertEquals(md5("abc123YOUR_SIGN_SALT"), seen.getFirst("sign"));
    }
}
