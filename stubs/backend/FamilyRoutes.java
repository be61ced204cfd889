// Stands in for the app's backend: a class's members with their families, as a student's or parent's class
// screen loads them (api/MrzyService getClassMembersById, the shape of common_ui.entity.Classes: teachers, and
// students and parents each under its bindName, the student it belongs to). A parent belongs to its child in the
// class; one given a student's name there (ClassRoutes' updateUserRealName) is bound to that student, so renames
// add and merge family members.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class FamilyRoutes {

    /** The fields of a member that common_ui.entity.Student and Teacher read, as text. */
    private static final String[] MEMBER_FIELDS = {
        "openId", "mrid", "userRealName", "userPhone", "userAvatar", "userSubject", "userType", "familyType", "userNum",
    };

    private final MrzyBackend server;

    FamilyRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.get("/mrzy/v1/class/{classId}/members", r -> {
            Store store = r.store();
            JsonObject c = store.find("classes", "classId", r.path("classId"));
            if (c == null || !r.user().getAsJsonArray("classIds").contains(c.get("classId"))) {
                throw new MrzyBackend.Refusal(400, "不在该班级中");
            }
            JsonArray students = new JsonArray();
            JsonArray teachers = new JsonArray();
            for (JsonElement e : store.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (Store.deleted(u) || !u.getAsJsonArray("classIds").contains(c.get("classId"))) continue;
                JsonObject m = new JsonObject();
                for (String f : MEMBER_FIELDS) m.addProperty(f, Store.text(u, f));
                m.addProperty("fwhFlag", "");
                JsonObject admins = new JsonObject();
                JsonArray heads = new JsonArray();
                for (JsonElement e2 : store.list("classes")) {
                    JsonObject k = e2.getAsJsonObject();
                    if (u.get("openId").equals(k.get("headTeacher"))) heads.add(k.get("classId").getAsInt());
                }
                admins.add("classIds", heads);
                admins.add("schoolIds", new JsonArray());
                admins.add("assistants", new JsonObject());
                admins.add("grades", new JsonObject());
                m.add("admins", admins);
                if (u.get("userType").getAsInt() == 2) {
                    teachers.add(m);
                    continue;
                }
                JsonObject student = Store.isStudent(u) ? u : childIn(store, u, c);
                m.add("bindName", student.get("userRealName"));
                m.add("studentId", student.get("openId"));
                m.add("sid", student.get("openId"));
                m.addProperty("addTime", "");
                students.add(m);
            }
            JsonObject answer = new JsonObject();
            for (String f : new String[] {"classGroup", "classNum", "divClass", "isRename"}) answer.add(f, c.get(f));
            answer.addProperty("classId", c.get("classId").getAsInt());
            answer.addProperty("password", Store.text(c, "password"));
            answer.addProperty("classCnt", store.classOf(c, 1).get("studentCount").getAsInt());
            answer.add("classConfig", new JsonObject());
            answer.add("administrators", new JsonArray());
            answer.add("students", students);
            answer.add("teachers", teachers);
            return answer;
        });
    }

    /** A parent given a student's name in a class it shares is bound to that student (ClassRoutes' rename). */
    static void bindByName(Store store, JsonObject u, String name) {
        if (Store.isStudent(u) || u.get("userType").getAsInt() != 1) return;
        JsonArray children = new JsonArray();
        for (JsonElement e : store.list("users")) {
            JsonObject s = e.getAsJsonObject();
            if (Store.isStudent(s) && name.equals(Store.text(s, "userRealName")) && shareClass(s, u)) {
                children.add(s.get("openId"));
            }
        }
        if (!children.isEmpty()) u.add("children", children);
    }

    /** The child of parent that is in class c; the parent itself when it has none there. */
    private static JsonObject childIn(Store store, JsonObject parent, JsonObject c) {
        if (!parent.has("children")) return parent;
        for (JsonElement id : parent.getAsJsonArray("children")) {
            JsonObject s = store.find("users", "openId", id.getAsString());
            if (s != null && s.getAsJsonArray("classIds").contains(c.get("classId"))) return s;
        }
        return parent;
    }

    private static boolean shareClass(JsonObject a, JsonObject b) {
        for (JsonElement id : a.getAsJsonArray("classIds")) if (b.getAsJsonArray("classIds").contains(id)) return true;
        return false;
    }
}
