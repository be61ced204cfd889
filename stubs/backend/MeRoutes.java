// Stands in for the app's backend: what the Me tab's tools call. A computer's login by QR code: the portal's
// login page asks for a request (/mrzy/v1/pc/qrcode, the QR code holds its text), the app confirms it for the
// signed-in account (api/MrzyService confirmQrcode) and the page learns of it by polling
// (/mrzy/v1/pc/qrcode/{code}: the account and a token of its own). The app's releases ("releases", the last
// is the newest; AuthRoutes' settings offer it) as apk files (/app/mrzy-{version}.apk). An operator's tools:
// the accounts of a phone (searchUserByPhone) and signing in as any of them (IdentityRoutes' switch_user).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

final class MeRoutes {

    private final MrzyBackend server;

    MeRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.post("/mrzy/v1/pc/qrcode", r -> {
            JsonObject login = new JsonObject();
            login.addProperty("code", UUID.randomUUID().toString().replace("-", ""));
            login.addProperty("qrcode", "https://qr.example/login/" + login.get("code").getAsString());
            r.store().list("pcLogins").add(login);
            return login;
        });
        server.get("/mrzy/v1/pc/qrcode/{code}", r -> {
            JsonObject login = r.store().find("pcLogins", "code", r.path("code"));
            if (login == null) throw new MrzyBackend.Refusal(400, "二维码已失效");
            return login;
        });
        server.post("/mrzy/v1/user/confirmQrcode", r -> {
            String openId = r.user().get("openId").getAsString();
            if (!openId.equals(r.form("openId"))) throw new MrzyBackend.Refusal(400, "用户不存在");
            JsonObject login = r.store().find("pcLogins", "code", r.form("code"));
            if (login == null || login.has("openId")) throw new MrzyBackend.Refusal(400, "二维码已失效");
            login.addProperty("openId", openId);
            login.addProperty("token", r.store().issueToken(openId));
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            return answer;
        });
        server.get("/app/{file}", r -> {
            for (JsonElement e : r.store().list("releases")) {
                String version = e.getAsJsonObject().get("latestVersion").getAsString();
                if (r.path("file").equals("mrzy-" + version + ".apk")) {
                    byte[] apk = ("mrzy " + version).getBytes(StandardCharsets.UTF_8);
                    return new MrzyBackend.Page("application/vnd.android.package-archive", apk);
                }
            }
            throw new MrzyBackend.Refusal(404, "没有该版本");
        });
        server.get("/mrzy/v1/user/searchPhone", r -> {
            if (!r.user().get("operator").getAsBoolean()) throw new MrzyBackend.Refusal(403, "仅限运营人员");
            JsonArray list = new JsonArray();
            for (JsonObject u : r.store().usersByPhone(r.query("phone"))) list.add(r.store().profile(u));
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
    }

    /** The account an operator signs in as (any, by openId); null when the caller is no operator. */
    static JsonObject asOperator(Request r, String openId) {
        return r.user().get("operator").getAsBoolean() ? r.store().find("users", "openId", openId) : null;
    }

    /** SplashConfig's splashConfig: the newest release, with the address of its apk. */
    static JsonObject latestRelease(MrzyBackend server, Store store) {
        JsonArray releases = store.list("releases");
        JsonObject release = releases.get(releases.size() - 1).getAsJsonObject().deepCopy();
        String version = release.get("latestVersion").getAsString();
        release.addProperty("title", "每日作业 " + version);
        release.addProperty("andDownMode", "apk");
        release.addProperty("andApkUrl", server.baseUrl() + "/app/mrzy-" + version + ".apk");
        release.addProperty("andDownUri", server.baseUrl() + "/download.html");
        return release;
    }
}
