// Stands in for the app's backend: a person's identities (the accounts of one phone or one WeChat user) and
// what each identity is: the calls of api/MrzyService (getUserIdentityList, createUser, switchUser, deleteUser,
// recoverUser, updateUserProfile, updateUserAvatar, bindPhone) and api/MrzyApi (updateUserType,
// updateUserTypeById), with the shapes of model.UserIdentityListEntity, model.UserIdentityEntity, TokenEntity,
// model.IdentityResponse and VerificationPhone.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class IdentityRoutes {

    private static final long TOKEN_LIFE_MS = 7L * 24 * 60 * 60 * 1000;

    private final MrzyBackend server;

    IdentityRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        // exist=1: the identities in use; exist=0: the deleted ones, which can be recovered.
        server.get("/mrzy/v1/user/alluser", r -> {
            boolean exist = !"0".equals(r.query("exist"));
            JsonArray list = new JsonArray();
            for (JsonObject u : r.store().identities(r.user())) {
                if (Store.deleted(u) != exist) list.add(r.store().profile(u));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        server.post("/mrzy/v1/user/new", r -> {
            JsonObject me = r.user();
            String unionId = Store.text(me, "unionId");
            JsonObject user = r.store().newUser(Store.text(me, "userPhone"), unionId.isEmpty() ? null : unionId);
            JsonObject answer = new JsonObject();
            answer.add("user", r.store().profile(user));
            return answer;
        });
        server.post("/mrzy/v1/user/switch_user", r -> {
            JsonObject target = MeRoutes.asOperator(r, r.form("openId"));
            if (target == null) target = identity(r, r.form("openId"));
            if (Store.deleted(target)) throw new MrzyBackend.Refusal(400, "身份已删除");
            String openId = target.get("openId").getAsString();
            JsonObject token = new JsonObject();
            token.addProperty("token", r.store().issueToken(openId));
            token.addProperty("openId", openId);
            token.addProperty("tokenTime", System.currentTimeMillis() + TOKEN_LIFE_MS);
            return token;
        });
        server.post("/mrzy/v1/user/deleteUser", r -> {
            JsonObject target = identity(r, r.form("openId"));
            if (target == r.user()) throw new MrzyBackend.Refusal(400, "当前登录身份不能删除");
            target.addProperty("deleted", true);
            r.store().revokeTokens(target.get("openId").getAsString());
            return success();
        });
        server.post("/mrzy/v1/user/recoverUser", r -> {
            identity(r, r.form("openId")).addProperty("deleted", false);
            return success();
        });
        // updateUserProfile sends the name and subject, updateUserAvatar the avatar; an empty name is refused.
        server.post("/mrzy/v1/user/updateProfile", r -> {
            JsonObject target = identity(r, r.form("openId"));
            if (r.form("userRealName") != null && r.form("userRealName").trim().isEmpty()) {
                JsonObject refused = new JsonObject();
                refused.addProperty("success", false);
                throw new MrzyBackend.Refusal(400, "请输入姓名", refused);
            }
            for (String field : new String[] {"userRealName", "userAvatar"}) {
                if (r.form(field) != null) target.addProperty(field, r.form(field));
            }
            if (r.form("userSubject") != null) target.addProperty("userSubject", Integer.parseInt(r.form("userSubject")));
            return success();
        });
        // Binds a phone to an identity that has none (a WeChat sign-in), with the SMS code texted to it;
        // "merged" tells that the phone already had accounts, which become identities of the same person.
        server.post("/mrzy/v1/user/bindPhone", r -> {
            JsonObject me = r.user();
            String phone = r.required("phone");
            if (!r.store().useSmsCode(phone, r.form("code"))) throw new MrzyBackend.Refusal(400, "验证码错误");
            boolean merged = !r.store().usersByPhone(phone).isEmpty();
            me.addProperty("userPhone", phone);
            JsonObject answer = new JsonObject();
            answer.addProperty("phone", phone);
            answer.addProperty("merged", merged);
            return answer;
        });
        // Gives the signed-in identity its role: a teacher (userType 2) joins a school, found by its invite
        // code or, after creating it, by its id, and teaches a subject; a student or parent joins a class by
        // its invite code.
        server.post("/mrzy/mrzyapp/updateUserType", r -> {
            JsonObject me = r.user();
            int userType = Integer.parseInt(r.required("userType"));
            String identity = r.required("userIdentity");
            int subject = Integer.parseInt(r.required("subject"));
            if (userType == 2) {
                JsonObject school = r.store().byInviteCode("schools", "schoolId", identity);
                if (school == null) throw new MrzyBackend.Refusal(400, "邀请码无效");
                me.add("schoolId", school.get("schoolId"));
                me.addProperty("userSubject", subject);
            } else {
                JsonObject c = r.store().byInviteCode("classes", "classId", identity);
                if (c == null) throw new MrzyBackend.Refusal(400, "邀请码无效");
                me.add("schoolId", c.get("schoolId"));
                JsonArray classIds = me.getAsJsonArray("classIds");
                if (!classIds.contains(c.get("classId"))) classIds.add(c.get("classId"));
                me.addProperty("familyType", r.form("familyType") == null ? subject : Integer.parseInt(r.form("familyType")));
            }
            me.addProperty("userType", userType);
            me.addProperty("userRealName", r.required("realName"));
            return new JsonPrimitive("success");
        });
    }

    /** The identity with openId among the signed-in person's own; any other is refused. */
    private static JsonObject identity(Request r, String openId) {
        for (JsonObject u : r.store().identities(r.user())) {
            if (u.get("openId").getAsString().equals(openId)) return u;
        }
        throw new MrzyBackend.Refusal(400, "身份不存在");
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        return answer;
    }
}
