// Stands in for the app's backend: the members of a class as the Classes tab loads them (api/MrzyService
// queryClassMembers, the shape of ui.teacher.classes.entity.GradeEntity: students, each with the student's and
// its parents' accounts, teachers, and the class itself), with each member's admin rights (AdminsEntity): the
// school it created and the classes it heads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ClassRoutes {

    private final MrzyBackend server;

    ClassRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.get("/mrzy/v1/class/getMembers", r -> {
            JsonObject me = r.user();
            Store store = r.store();
            JsonObject c = store.find("classes", "classId", r.query("classId"));
            if (c == null || !me.getAsJsonArray("classIds").contains(c.get("classId"))) {
                throw new MrzyBackend.Refusal(400, "不在该班级中");
            }
            JsonArray students = new JsonArray();
            JsonArray teachers = new JsonArray();
            for (JsonElement e : store.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (Store.deleted(u) || !u.getAsJsonArray("classIds").contains(c.get("classId"))) continue;
                int type = u.get("userType").getAsInt();
                if (type == 2 && !"false".equals(r.query("withTeachers"))) {
                    JsonObject teacher = member(store, u);
                    teacher.addProperty("addTime", "");
                    teachers.add(teacher);
                } else if (Store.isStudent(u)) {
                    JsonArray users = new JsonArray();
                    JsonArray sids = new JsonArray();
                    users.add(member(store, u));
                    sids.add(u.get("openId"));
                    for (JsonElement p : store.list("users")) {
                        JsonObject parent = p.getAsJsonObject();
                        if (parent.has("children") && parent.getAsJsonArray("children").contains(u.get("openId")) && !Store.deleted(parent)) {
                            users.add(member(store, parent));
                            sids.add(parent.get("openId"));
                        }
                    }
                    JsonObject student = member(store, u);
                    student.add("name", u.get("userRealName"));
                    student.add("avatar", u.get("userAvatar"));
                    student.add("studentId", u.get("openId"));
                    student.add("sids", sids);
                    student.add("classId", c.get("classId"));
                    student.addProperty("userCount", users.size());
                    if (Store.text(u, "userNum").matches("\\d+")) student.addProperty("userNum", Long.parseLong(Store.text(u, "userNum")));
                    student.add("users", users);
                    students.add(student);
                }
            }
            JsonObject group = new JsonObject();
            for (String f : new String[] {"classNum", "divClass", "classId", "classGroup", "password"}) group.add(f, c.get(f));
            group.addProperty("classCnt", c.has("declaredCnt") ? c.get("declaredCnt").getAsInt() : students.size());
            group.add("name", c.get("isRename"));
            JsonObject answer = new JsonObject();
            answer.add("students", students);
            answer.add("teachers", teachers);
            answer.add("group", group);
            return answer;
        });
    }

    /** A member as UserBaseEntity reads it, with its admin rights. */
    private static JsonObject member(Store store, JsonObject u) {
        JsonObject m = new JsonObject();
        for (String f : new String[] {"openId", "userRealName", "userPhone", "userAvatar", "userType", "familyType"}) m.add(f, u.get(f));
        m.addProperty("mrid", Store.text(u, "mrid"));
        m.addProperty("userSubject", Store.text(u, "userSubject"));
        JsonObject admins = new JsonObject();
        admins.add("openId", u.get("openId"));
        JsonArray schoolIds = new JsonArray();
        for (JsonElement s : store.list("schools")) {
            if (s.getAsJsonObject().has("openId") && s.getAsJsonObject().get("openId").equals(u.get("openId"))) schoolIds.add(s.getAsJsonObject().get("schoolId"));
        }
        JsonArray classIds = new JsonArray();
        for (JsonElement e : store.list("classes")) {
            if (u.get("openId").equals(e.getAsJsonObject().get("headTeacher"))) classIds.add(e.getAsJsonObject().get("classId"));
        }
        admins.add("schoolIds", schoolIds);
        admins.add("grades", new JsonObject());
        admins.add("classIds", classIds);
        admins.add("assistants", new JsonObject());
        admins.add("teacherAgents", new JsonArray());
        m.add("admins", admins);
        return m;
    }
}
