// Stands in for the app's backend: one request to the stand-in server (MrzyBackend), as its handlers read it:
// path variables, query and form fields (Retrofit's @Query and @Field), a JSON body (@Body), and the signed-in
// identity of the "token" header (mironix.NetConfig).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    private final HttpExchange exchange;
    private final Map<String, String> pathVars;
    private final Store store;
    private final Map<String, String> query;
    private final byte[] body;
    private Map<String, String> form;

    Request(HttpExchange exchange, Map<String, String> pathVars, Store store) {
        this.exchange = exchange;
        this.pathVars = pathVars;
        this.store = store;
        this.query = decode(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            this.body = in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Store store() {
        return store;
    }

    public String path(String name) {
        return pathVars.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** A field of a form-encoded body; null when it was not sent. */
    public String form(String name) {
        if (form == null) form = decode(new String(body, StandardCharsets.UTF_8));
        return form.get(name);
    }

    /** Every value of a form field sent several times (an array field such as imgUrls[]). */
    public List<String> formAll(String name) {
        List<String> values = new ArrayList<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** A form field that must be there; its absence is refused as a bad request. */
    public String required(String name) {
        String value = form(name);
        if (value == null || value.isEmpty()) throw new MrzyBackend.Refusal(400, "缺少参数 " + name);
        return value;
    }

    /** The body as it was sent (an uploaded file). */
    public byte[] body() {
        return body;
    }

    public JsonElement json() {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The token the request came with. */
    public String token() {
        return header("token");
    }

    /** The user the token was issued to; an unknown or revoked token is answered with HTTP 401. */
    public JsonObject user() {
        JsonObject user = store.userOfToken(token());
        if (user == null) throw new MrzyBackend.Unauthorized("登录失效");
        return user;
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
