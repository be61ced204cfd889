// Stands in for the app's backend: the members of a class as the Classes tab loads them (api/MrzyService
// queryClassMembers, the shape of ui.teacher.classes.entity.GradeEntity: students, each with its parents' and
// its own accounts, teachers, and the class itself), with each member's admin rights (AdminsEntity): the
// school it created and the classes it heads or was made admin of ("admins" of a class). And what the tab
// changes: admins (getCurrentAdmin, addAdmin, deleteAdmin), names, student numbers, students and family
// members leaving (updateUserRealName, updateStudentNum, quitClassByStudentIds, quitClass), and the class's
// name, key and declared size (updateDivClass, updateClassPassword, updateClassUser); code 201 where the
// caller does not manage the class.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
                    for (JsonElement p : store.list("users")) {
                        JsonObject parent = p.getAsJsonObject();
                        if (parent.has("children") && parent.getAsJsonArray("children").contains(u.get("openId")) && !Store.deleted(parent)
                                && parent.getAsJsonArray("classIds").contains(c.get("classId"))) {
                            users.add(member(store, parent));
                            sids.add(parent.get("openId"));
                        }
                    }
                    users.add(member(store, u));
                    sids.add(u.get("openId"));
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
        server.get("/mrzy/v1/admin/me", r -> admins(r.store(), r.user()));
        server.post("/mrzy/v1/admin", r -> admin(r, true));
        server.route("DELETE", "/mrzy/v1/admin", r -> admin(r, false));
        // Renames the accounts of the comma-separated openIds, each the caller or a member of one of its classes.
        server.post("/mrzy/mrzyapp/updateUserRealName", r -> {
            String name = r.form("userRealName") == null ? "" : r.form("userRealName").trim();
            if (name.isEmpty()) throw new MrzyBackend.Refusal(400, "姓名不能为空");
            for (String id : r.required("openId").split(",")) {
                JsonObject u = r.store().find("users", "openId", id);
                if (u == null || u != r.user() && shared(r.user(), u).isEmpty()) {
                    throw new MrzyBackend.Refusal(400, "用户不存在");
                }
                u.addProperty("userRealName", name);
                FamilyRoutes.bindByName(r.store(), u, name);
            }
            return new JsonPrimitive("success");
        });
        server.post("/mrzy/mrzyapp/updateStudentNum", r -> {
            JsonObject s = r.store().find("users", "openId", r.required("studentId"));
            if (s == null || !Store.isStudent(s) || shared(r.user(), s).isEmpty()) {
                throw new MrzyBackend.Refusal(400, "学生不存在");
            }
            s.addProperty("userNum", r.required("userNum"));
            return new JsonPrimitive("success");
        });
        // A teacher of the class takes students out of it, and with them the parents none of whose children
        // stay in it.
        server.post("/mrzy/mrzyapp/quitClassByStudentIds", r -> {
            JsonObject c = r.store().find("classes", "classId", r.required("classId"));
            if (c == null || r.user().get("userType").getAsInt() != 2 || !r.user().getAsJsonArray("classIds").contains(c.get("classId"))) {
                throw new MrzyBackend.Refusal(400, "不是该班级的老师");
            }
            for (String id : r.required("studentIds").split(",")) {
                JsonObject s = r.store().find("users", "openId", id);
                if (s == null || !Store.isStudent(s) || !s.getAsJsonArray("classIds").remove(c.get("classId"))) {
                    throw new MrzyBackend.Refusal(400, "学生不在该班级中");
                }
            }
            dropParentsWithoutChildren(r.store(), c.get("classId"));
            return success();
        });
        // A family member leaves the classes it shares with the caller.
        server.post("/mrzy/mrzyapp/quitClass", r -> {
            JsonObject u = r.store().find("users", "openId", r.required("openId"));
            JsonArray classIds = u == null ? new JsonArray() : shared(r.user(), u);
            if (classIds.isEmpty()) throw new MrzyBackend.Refusal(400, "不在该班级中");
            for (JsonElement id : classIds) {
                u.getAsJsonArray("classIds").remove(id);
                dropParentsWithoutChildren(r.store(), id);
            }
            return new JsonPrimitive("success");
        });
        server.post("/mrzy/mrzyapp/updateDivClass", r -> {
            managed(r, r.required("classId"), 201).addProperty("divClass", r.required("divClass"));
            return new JsonPrimitive("success");
        });
        server.post("/mrzy/mrzyapp/updateClassPassword", r -> {
            managed(r, r.required("classId"), 201).addProperty("password", r.required("password"));
            return new JsonPrimitive("success");
        });
        server.post("/mrzy/mrzyapp/updateClassUser", r -> {
            if (!r.user().get("openId").getAsString().equals(r.form("openId"))) {
                throw new MrzyBackend.Refusal(400, "用户不存在");
            }
            managed(r, r.required("classId"), 201).addProperty("declaredCnt", Integer.parseInt(r.required("classCnt")));
            return new JsonPrimitive("success");
        });
    }

    /** Makes (or unmakes) the body's openId an admin of the body's classes, each managed by the caller and holding it. */
    private static JsonObject admin(Request r, boolean add) {
        JsonObject body = r.json().getAsJsonObject();
        JsonObject u = r.store().find("users", "openId", body.get("openId").getAsString());
        for (JsonElement id : body.getAsJsonArray("classIds")) {
            JsonObject c = managed(r, id.getAsString(), 400);
            if (u == null || !u.getAsJsonArray("classIds").contains(c.get("classId"))) {
                throw new MrzyBackend.Refusal(400, "不在该班级中");
            }
            if (!c.has("admins")) c.add("admins", new JsonArray());
            c.getAsJsonArray("admins").remove(u.get("openId"));
            if (add) c.getAsJsonArray("admins").add(u.get("openId"));
        }
        return success();
    }

    /** The class of classId if the caller manages it (created its school, heads it or is its admin); else refused with code. */
    static JsonObject managed(Request r, String classId, int code) {
        JsonObject c = r.store().find("classes", "classId", classId);
        if (c == null) throw new MrzyBackend.Refusal(400, "班级不存在");
        JsonObject admins = admins(r.store(), r.user());
        if (!admins.getAsJsonArray("classIds").contains(c.get("classId"))
                && !admins.getAsJsonArray("schoolIds").contains(c.get("schoolId"))) {
            throw new MrzyBackend.Refusal(code, "无权限");
        }
        return c;
    }

    /** The classes both users are in. */
    private static JsonArray shared(JsonObject a, JsonObject b) {
        JsonArray both = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("classIds")) if (b.getAsJsonArray("classIds").contains(id)) both.add(id);
        return both;
    }

    private static void dropParentsWithoutChildren(Store store, JsonElement classId) {
        for (JsonElement e : store.list("users")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("children") || !p.getAsJsonArray("classIds").contains(classId)) continue;
            boolean stays = false;
            for (JsonElement child : p.getAsJsonArray("children")) {
                JsonObject s = store.find("users", "openId", child.getAsString());
                stays |= s != null && s.getAsJsonArray("classIds").contains(classId);
            }
            if (!stays) p.getAsJsonArray("classIds").remove(classId);
        }
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        return answer;
    }

    /** A member as UserBaseEntity reads it, with its admin rights. */
    private static JsonObject member(Store store, JsonObject u) {
        JsonObject m = new JsonObject();
        for (String f : new String[] {"openId", "userRealName", "userPhone", "userAvatar", "userType", "familyType"}) m.add(f, u.get(f));
        m.addProperty("mrid", Store.text(u, "mrid"));
        m.addProperty("userSubject", Store.text(u, "userSubject"));
        m.add("admins", admins(store, u));
        return m;
    }

    /** A user's admin rights (AdminsEntity). */
    static JsonObject admins(Store store, JsonObject u) {
        JsonObject admins = new JsonObject();
        admins.add("openId", u.get("openId"));
        JsonArray schoolIds = new JsonArray();
        for (JsonElement s : store.list("schools")) {
            if (s.getAsJsonObject().has("openId") && s.getAsJsonObject().get("openId").equals(u.get("openId"))) schoolIds.add(s.getAsJsonObject().get("schoolId"));
        }
        JsonArray classIds = new JsonArray();
        for (JsonElement e : store.list("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (u.get("openId").equals(c.get("headTeacher")) || c.has("admins") && c.getAsJsonArray("admins").contains(u.get("openId"))) {
                classIds.add(c.get("classId"));
            }
        }
        admins.add("schoolIds", schoolIds);
        admins.add("grades", new JsonObject());
        admins.add("classIds", classIds);
        admins.add("assistants", new JsonObject());
        admins.add("teacherAgents", new JsonArray());
        return admins;
    }
}
