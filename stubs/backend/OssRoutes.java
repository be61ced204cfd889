// Stands in for Aliyun OSS, where the app uploads files (app/bridge/AliUploadManager with the served OSS SDK, its
// endpoint on the base that mrzy.api.base sets), and for the backend's signing of an upload (api/MrzyApi getOssSign
// and getMoreOssSign, the shape of common_ui.entity.AliSinEntity): a signature hands out STS credentials for one
// object key (dir, the key asked for). The bucket keeps what a request carrying those credentials PUTs to
// /{bucket}/{key} (the SDK's path style for an IP endpoint) and serves it back by GET. Objects are kept by key;
// the seed's ossObjects (base64) are there from the start, and so is the app's sticker pack, which the sticker host
// (hardimg, the same bucket here) holds by MD5.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

final class OssRoutes {

    static final String BUCKET = "mrzy-oss";
    /** The most segments an object key may have. */
    private static final int DEPTH = 8;

    private final MrzyBackend server;
    /** The key each security token handed out may write. */
    private final Map<String, String> grants = new ConcurrentHashMap<>();
    private final Map<String, MrzyBackend.Page> objects = new ConcurrentHashMap<>();

    OssRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        for (JsonElement e : server.store().list("ossObjects")) {
            JsonObject o = e.getAsJsonObject();
            objects.put(o.get("key").getAsString(), new MrzyBackend.Page(o.get("type").getAsString(), Base64.getDecoder().decode(o.get("data").getAsString())));
        }
        stickers(Path.of("src/main/assets/sticker"));
        server.post("/mrzy/mrzyapp/getOssSign/", r -> sign(r, r.required("key")));
        server.post("/mrzy/mrzyapp/getMoreOssSign/", r -> {
            JsonArray signs = new JsonArray();
            for (String key : r.required("keys").split(",")) signs.add(sign(r, key));
            return signs;
        });
        StringBuilder pattern = new StringBuilder("/" + BUCKET);
        for (int i = 0; i < DEPTH; i++) {
            pattern.append("/{").append(i).append('}');
            int depth = i + 1;
            server.route("PUT", pattern.toString(), r -> {
                String key = key(r, depth);
                if (!key.equals(grants.get(String.valueOf(r.header("x-oss-security-token"))))) {
                    throw new MrzyBackend.Unauthorized("AccessDenied");
                }
                objects.put(key, new MrzyBackend.Page(String.valueOf(r.header("Content-Type")), r.body()));
                return new JsonPrimitive(key);
            });
            server.get(pattern.toString(), r -> {
                MrzyBackend.Page object = objects.get(key(r, depth));
                if (object == null) throw new MrzyBackend.Refusal(404, "NoSuchKey");
                return object;
            });
        }
    }

    /** The sticker host's objects: each sticker of the app's pack as mrzy_{its MD5}, the URL MessageVM sends a sticker by. */
    private void stickers(Path pack) {
        if (!Files.isDirectory(pack)) return;
        try (Stream<Path> files = Files.walk(pack)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                byte[] data = Files.readAllBytes(file);
                String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
                objects.put("mrzy_" + md5, new MrzyBackend.Page("image/png", data));
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject sign(Request r, String key) {
        JsonObject me = r.user();
        String token = UUID.randomUUID().toString();
        grants.put(token, key);
        JsonObject sign = new JsonObject();
        sign.addProperty("key", key);
        sign.addProperty("dir", key);
        sign.addProperty("stsExpiration", Instant.now().plusSeconds(3600).toString());
        sign.addProperty("stsAccessKeyId", "STS." + me.get("openId").getAsString());
        sign.addProperty("stsAccessKeySecret", UUID.randomUUID().toString());
        sign.addProperty("stsSecurityToken", token);
        sign.addProperty("signUrl", server.baseUrl() + "/" + BUCKET + "/" + key);
        return sign;
    }

    private static String key(Request r, int depth) {
        StringBuilder key = new StringBuilder(r.path("0"));
        for (int i = 1; i < depth; i++) key.append('/').append(r.path(String.valueOf(i)));
        return key.toString();
    }
}
