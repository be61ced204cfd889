// Stands in for the app's backend, the servers behind api/MrzyService and api/MrzyApi, which cannot be had.
// A small HTTP server on 127.0.0.1 (a free port) that serves the endpoints the app calls, keeps its state in
// memory (Store, started from seed.json) and computes every answer from the requests it got. Answers are the
// envelope of response/ApiResult: {"code":200,"msg":"success","data":...}; a refusal keeps HTTP 200 and puts
// its own code and msg in the envelope; a request without a known token, where one is needed, gets HTTP 401.
// Endpoints come in groups, one file per area (AuthRoutes, ...), each registered by one line in the constructor.
// The app reaches it when the system property mrzy.api.base holds baseUrl().
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MrzyBackend {

    /** One endpoint: answers with the data of a success, or throws Refusal or Unauthorized. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A refusal the app reads from the envelope (HTTP 200, code other than 200), with the data it names, if any. */
    public static final class Refusal extends RuntimeException {
        final int code;
        final Object data;

        public Refusal(int code, String msg) {
            this(code, msg, null);
        }

        public Refusal(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** No token, or one this server did not issue or has revoked: HTTP 401. */
    public static final class Unauthorized extends RuntimeException {
        public Unauthorized(String msg) {
            super(msg);
        }
    }

    /** An answer that is a page or a file (HTTP 200 with its own type), not the envelope. */
    public record Page(String type, byte[] body) {}

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        /** The path's {name} parts by name, or null when the path does not fit. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) vars.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return null;
            }
            return vars;
        }
    }

    private static MrzyBackend local;

    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final WeChatSignIn weChat = new WeChatSignIn();
    private final HttpServer server;

    private MrzyBackend(Store store) throws IOException {
        this.store = store;
        new AuthRoutes(this).register();
        new IdentityRoutes(this).register();
        new SchoolRoutes(this).register();
        new ChatRoutes(this).register();
        new HomeRoutes(this).register();
        new ClassRoutes(this).register();
        new WebRoutes(this).register();
        new ClassToolRoutes(this).register();
        new OssRoutes(this).register();
        new FamilyRoutes(this).register();
        new FileRoutes(this).register();
        new MeRoutes(this).register();
        new DownloadRoutes(this).register();
        new ProfileRoutes(this).register();
        new CameraScanRoutes(this).register();
        new IotRoutes(this).register();
        new ScanRoutes(this).register();
        new AlbumRoutes(this).register();
        new DeviceRoutes(this).register();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** A new stand-in, started from seed.json on a free port of 127.0.0.1. */
    public static MrzyBackend start() {
        try (InputStream seed = MrzyBackend.class.getResourceAsStream("seed.json")) {
            return new MrzyBackend(new Store(new InputStreamReader(seed, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The stand-in of this process (started on the first call), as a host runs one backend for its apps. */
    public static synchronized MrzyBackend local() {
        if (local == null) local = start();
        return local;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    public WeChatSignIn weChat() {
        return weChat;
    }

    /** The last code texted to phone, as its owner reads it on the phone; null when none was sent. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    public void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    public void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        Page page = null;
        try {
            String[] path = exchange.getRequestURI().getPath().split("/");
            Route found = null;
            Map<String, String> vars = null;
            for (Route route : routes) {
                vars = route.match(exchange.getRequestMethod(), path);
                if (vars != null) {
                    found = route;
                    break;
                }
            }
            if (found == null) {
                status = 404;
                answer.addProperty("code", 404);
                answer.addProperty("msg", "no such endpoint: " + exchange.getRequestURI().getPath());
            } else {
                Object data;
                synchronized (store) {
                    data = found.handler.handle(new Request(exchange, vars, store));
                }
                if (data instanceof Page p) page = p;
                answer.addProperty("code", 200);
                answer.addProperty("msg", "success");
                answer.add("data", gson.toJsonTree(data));
            }
        } catch (Refusal refusal) {
            answer.addProperty("code", refusal.code);
            answer.addProperty("msg", refusal.getMessage());
            if (refusal.data != null) answer.add("data", gson.toJsonTree(refusal.data));
        } catch (Unauthorized e) {
            status = 401;
            answer.addProperty("code", 401);
            answer.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer.addProperty("code", 500);
            answer.addProperty("msg", String.valueOf(e));
        }
        byte[] body = page != null ? page.body() : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page != null ? page.type() : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
