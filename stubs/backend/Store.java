// Stands in for the app's backend: the stand-in server's state, in memory. It starts from seed.json (schools,
// classes, users) and holds what the requests changed: the SMS codes sent, the tokens issued (each mapped to
// the account it signs in) and the accounts created. Users are kept as JSON objects with the field names of
// the app's entities (UserEntity, UserSchoolEntity, UserClassEntity), plus schoolId, classIds, password,
// children and deleted, which the server keeps to itself; schools and classes carry their inviteCode, a class
// added by a teacher its headTeacher and declaredCnt. Route groups read and change it through the methods below.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {

    /** The fields of a user that its profile (UserEntity) shows. */
    private static final String[] PROFILE_FIELDS = {
        "openId", "userRealName", "userAvatar", "userPhone", "unionId", "userSubject", "familyType", "userType",
        "mrid", "operator", "appName", "platform", "brand", "model", "system", "wxVersion", "userNum",
        "userIdentity", "pinCode",
    };

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    /** The picture a profile shows until its user sets one, on the image host (the bucket's "avatar/default.png"). */
    static final String DEFAULT_AVATAR = "https://images.example/avatar/default.png";

    Store(Reader seed) {
        data = JsonParser.parseReader(seed).getAsJsonObject();
        for (JsonElement u : list("users")) if (!u.getAsJsonObject().has("userAvatar")) u.getAsJsonObject().addProperty("userAvatar", DEFAULT_AVATAR);
    }

    /** A top-level list of the seed ("users", "classes", ...), created empty when the seed has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** The entry of list whose field key equals value, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The school or class of list whose invite code is code, else whose id (idKey) is: the invitation screens show the id. */
    public JsonObject byInviteCode(String list, String idKey, String code) {
        JsonObject o = find(list, "inviteCode", code);
        return o != null ? o : find(list, idKey, code);
    }

    /** Every account registered with phone, but for the deleted ones. */
    public List<JsonObject> usersByPhone(String phone) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("userPhone") && u.get("userPhone").getAsString().equals(phone) && !deleted(u)) found.add(u);
        }
        return found;
    }

    /** The identities of the person behind user: the accounts with its phone or its WeChat unionId, deleted ones too. */
    public List<JsonObject> identities(JsonObject user) {
        String phone = text(user, "userPhone");
        String unionId = text(user, "unionId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u == user || (!phone.isEmpty() && phone.equals(text(u, "userPhone")))
                    || (!unionId.isEmpty() && unionId.equals(text(u, "unionId")))) found.add(u);
        }
        return found;
    }

    /** A student's account: userType 1 without a family type (a parent's account has one). */
    public static boolean isStudent(JsonObject user) {
        return user.get("userType").getAsInt() == 1 && user.get("familyType").getAsInt() == 0;
    }

    /** True for an identity its owner deleted (it can be recovered). */
    public static boolean deleted(JsonObject user) {
        return user.has("deleted") && user.get("deleted").getAsBoolean();
    }

    /** A field as text; "" when it is missing or null. */
    public static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The next free numeric id of list (one above the highest id under key). */
    public String nextId(String list, String key) {
        long id = 1;
        for (JsonElement e : list(list)) id = Math.max(id, e.getAsJsonObject().get(key).getAsLong() + 1);
        return String.valueOf(id);
    }

    /** A new invite code: six random digits that no school or class has yet. */
    public String newInviteCode() {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1_000_000));
        } while (find("schools", "inviteCode", code) != null || find("classes", "inviteCode", code) != null);
        return code;
    }

    /** A class's name as the app shows it: its grade and number ("初一1班"), or the name of a custom class. */
    public static String className(JsonObject c) {
        int grade = c.get("classGroup").getAsInt();
        return grade <= 0 ? text(c, "divClass") : GRADES[grade - 1] + c.get("classNum").getAsInt() + "班";
    }

    /** The grade names, grade 1 first (the app's R.array.arrayGradesName). */
    private static final String[] GRADES = {
        "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初一", "初二", "初三", "高一", "高二", "高三",
    };

    /** A new account with no identity yet (userType 0), as a first sign-in creates it. */
    public JsonObject newUser(String phone, String unionId) {
        long mrid = 1;
        for (JsonElement e : list("users")) mrid = Math.max(mrid, e.getAsJsonObject().get("mrid").getAsLong() + 1);
        JsonObject u = new JsonObject();
        u.addProperty("openId", "o-" + mrid);
        u.addProperty("mrid", mrid);
        u.addProperty("userRealName", "");
        u.addProperty("userPhone", phone == null ? "" : phone);
        u.addProperty("userAvatar", DEFAULT_AVATAR);
        if (unionId != null) u.addProperty("unionId", unionId);
        u.addProperty("userType", 0);
        u.addProperty("userSubject", -1);
        u.addProperty("familyType", 0);
        u.addProperty("operator", false);
        u.addProperty("appName", "mrzy");
        u.add("classIds", new JsonArray());
        list("users").add(u);
        return u;
    }

    /** The user's profile as UserEntity reads it: its fields, its school and its classes ("groups"). */
    public JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        for (String f : PROFILE_FIELDS) if (user.has(f)) p.add(f, user.get(f).deepCopy());
        if (user.has("schoolId")) {
            JsonObject school = find("schools", "schoolId", user.get("schoolId").getAsString());
            if (school != null) p.add("school", school.deepCopy());
        }
        JsonArray groups = new JsonArray();
        if (user.has("classIds")) {
            for (JsonElement id : user.getAsJsonArray("classIds")) {
                JsonObject c = find("classes", "classId", id.getAsString());
                if (c == null) continue;
                JsonObject group = classOf(c, user.get("userType").getAsInt());
                group.add("mrId", user.get("mrid")); // DbHelp keeps a user's class rows under the user's mrid
                groups.add(group);
            }
        }
        p.add("groups", groups);
        return p;
    }

    /** A class as UserClassEntity reads it, with its member counts taken from the users in it. */
    public JsonObject classOf(JsonObject c, int userType) {
        JsonObject g = c.deepCopy();
        int members = 0;
        int students = 0;
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("classIds") && u.getAsJsonArray("classIds").contains(c.get("classId"))) {
                members++;
                if (isStudent(u)) students++;
            }
        }
        g.addProperty("userType", userType);
        g.addProperty("classUserNum", members);
        g.addProperty("classCnt", students);
        g.addProperty("studentCount", students);
        g.addProperty("cardsCount", 0);
        return g;
    }

    // ---- SMS codes ----

    /** Texts a new code (six random digits) to phone; it replaces any earlier one. */
    public String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when code is the one last texted to phone; a matched code is used up. */
    public boolean useSmsCode(String phone, String code) {
        return code != null && smsCodes.remove(phone, code);
    }

    // ---- tokens ----

    /** Issues a new token that signs in as the account with openId. */
    public String issueToken(String openId) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), openId);
        return token.toString();
    }

    /** The account the token signs in as; null for a token this server did not issue or has revoked. */
    public JsonObject userOfToken(String token) {
        String openId = token == null ? null : tokens.get(token);
        return openId == null ? null : find("users", "openId", openId);
    }

    /** Revokes one token (a refresh replaces it, or the account was signed out elsewhere). */
    public void revokeToken(String token) {
        tokens.remove(token);
    }

    /** Revokes every token of the account with openId. */
    public void revokeTokens(String openId) {
        tokens.values().removeIf(openId::equals);
    }
}
