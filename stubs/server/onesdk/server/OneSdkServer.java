// Stand-in for the SDK's own server at Config.hostUrl, a sign-in and billing server: a small HTTP
// server on 127.0.0.1 at a free port that answers the paths of net.Constants with JSON
// {"code", "msg", "data"}. The tests and the start run it in their own process.
package onesdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSdkServer {
    public static final int EMPTY_TOKEN = 1001;

    private final HttpServer server;
    private final String payPrivateKey;
    private final AtomicLong orderCounter = new AtomicLong();
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private final Map<String, Object[]> nextAnswers = new HashMap<>();

    private OneSdkServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        payPrivateKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/onesdk/", this::handle);
        server.start();
    }

    public static OneSdkServer start() throws Exception {
        return new OneSdkServer();
    }

    /** The address to set as Config.hostUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/onesdk/";
    }

    public String payPrivateKey() {
        return payPrivateKey;
    }

    /** A test's own call: the next request to path answers this code and msg. */
    public synchronized void answerNext(String path, int code, String msg) {
        nextAnswers.put(path, new Object[] {code, msg});
    }

    /** The parameters of every request to path so far. */
    public synchronized List<Map<String, String>> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, new ArrayList<>()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/onesdk/".length());
        Map<String, String> params = parseForm(readAll(exchange.getRequestBody()));
        JSONObject answer = new JSONObject();
        try {
            Object[] next;
            synchronized (this) {
                received.computeIfAbsent(path, p -> new ArrayList<>()).add(params);
                next = nextAnswers.remove(path);
            }
            if (next != null) {
                answer.put("code", next[0]).put("msg", next[1]);
            } else {
                answer(path, params, answer);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void answer(String path, Map<String, String> params, JSONObject answer) throws JSONException {
        answer.put("code", 0).put("msg", "success");
        switch (path) {
            case "getPrivateKey":
                answer.put("data", new JSONObject().put("pay_private_key", payPrivateKey));
                break;
            case "sessionVerification":
                String token = params.get("token");
                if (token == null || token.isEmpty()) {
                    answer.put("code", EMPTY_TOKEN).put("msg", "token为空");
                } else {
                    answer.put("data", new JSONObject().put("uid", params.get("uid"))
                            .put("token", UUID.randomUUID().toString()));
                }
                break;
            case "syncOrder":
                answer.put("data", "OS" + System.currentTimeMillis() + orderCounter.incrementAndGet());
                break;
            case "isOpenLog":
                answer.put("data", "1");
                break;
            default:
                answer.put("data", "");
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
