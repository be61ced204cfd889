// Stands in for the app's backend: the endpoints of signing in and of the signed-in user that the login and
// splash screens call (api/MrzyService: sendSms, smsLogin, login, getWxCode, refreshToken, getUserProfile,
// getSplashSettings, whose splashConfig is the newest release), with the shapes of model.IdentityResponse,
// model.LoginResponse/AccountItem, TokenEntity, model.RefreshTokenEntity, UserEntity and SplashConfig.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

final class AuthRoutes {

    private static final long TOKEN_LIFE_MS = 7L * 24 * 60 * 60 * 1000;

    private final MrzyBackend server;

    AuthRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.post("/api/v1/auth/sendsms", r -> {
            r.store().sendSmsCode(r.required("phone"));
            return success();
        });
        server.post("/api/v1/auth/smslogin", r -> {
            String phone = r.required("phone");
            if (!r.store().useSmsCode(phone, r.form("code"))) throw new MrzyBackend.Refusal(400, "验证码错误");
            List<JsonObject> users = r.store().usersByPhone(phone);
            if (users.isEmpty()) users.add(r.store().newUser(phone, null));
            return accounts(r.store(), users);
        });
        server.post("/api/v1/auth/login", r -> {
            List<JsonObject> users = r.store().usersByPhone(r.required("phone"));
            String pwd = r.form("pwd");
            users.removeIf(u -> !u.has("password") || !u.get("password").getAsString().equals(pwd));
            if (users.isEmpty()) throw new MrzyBackend.Refusal(400, "账号或密码错误");
            return accounts(r.store(), users);
        });
        server.post("/api/v1/auth/mrzyapp/wxlogin", r -> {
            String unionId = server.weChat().redeem(r.form("code"));
            if (unionId == null) throw new MrzyBackend.Refusal(400, "微信授权码无效");
            JsonObject user = r.store().find("users", "unionId", unionId);
            if (user == null) user = r.store().newUser(null, unionId);
            JsonObject token = new JsonObject();
            token.addProperty("token", r.store().issueToken(user.get("openId").getAsString()));
            token.addProperty("openId", user.get("openId").getAsString());
            token.addProperty("tokenTime", System.currentTimeMillis() + TOKEN_LIFE_MS);
            return token;
        });
        server.post("/mrzy/v1/user/refreshToken", r -> {
            JsonObject user = r.user();
            r.store().revokeToken(r.token());
            JsonObject token = new JsonObject();
            token.addProperty("token", r.store().issueToken(user.get("openId").getAsString()));
            return token;
        });
        server.get("/mrzy/v1/user/profile", r -> r.store().profile(r.user()));
        server.get("/mrzy/v1/config/mrzyapp/settings", r -> {
            JsonObject settings = r.store().object("settings").deepCopy();
            settings.add("splashConfig", MeRoutes.latestRelease(server, r.store()));
            return settings;
        });
    }

    /** LoginResponse: a new token for each account, with the account's profile for the picker. */
    private static JsonObject accounts(Store store, List<JsonObject> users) {
        JsonArray accounts = new JsonArray();
        for (JsonObject user : users) {
            String openId = user.get("openId").getAsString();
            JsonObject account = new JsonObject();
            account.addProperty("token", store.issueToken(openId));
            account.addProperty("openId", openId);
            account.add("value", store.profile(user));
            accounts.add(account);
        }
        JsonObject answer = new JsonObject();
        answer.add("accounts", accounts);
        return answer;
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        return answer;
    }
}
