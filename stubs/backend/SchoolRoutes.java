// Stands in for the app's backend: schools and classes as the identity screens reach them, the calls of
// api/MrzyApi findSchool, findClassById, getLikeSchool, createSchool, addClass (addClassNewVersion),
// addClassUser, deleteClassUser and getMyClass, with the shapes of model.OccupationPlainTarget,
// model.GradeEntity2, model.InviteSchoolItem and model.ClassInfo. A school or a class is found by its invite
// code or by the id that the invitation screens show; "code" in an answer is the password its owner set (none in the seed).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Year;

final class SchoolRoutes {

    private final MrzyBackend server;

    SchoolRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.post("/mrzy/mrzyapp/findSchool", r -> {
            r.user();
            JsonObject school = r.store().byInviteCode("schools", "schoolId", r.required("schoolId"));
            if (school == null) throw new MrzyBackend.Refusal(400, "邀请码无效");
            JsonObject answer = new JsonObject();
            answer.add("schoolId", school.get("schoolId"));
            answer.addProperty("place", place(school));
            answer.add("name", school.get("schoolName"));
            answer.add("code", school.get("password"));
            answer.add("schoolUrl", school.get("schoolUrl"));
            return answer;
        });
        server.post("/mrzy/mrzyapp/findClassById", r -> {
            r.user();
            JsonObject c = r.store().byInviteCode("classes", "classId", r.required("classId"));
            if (c == null) throw new MrzyBackend.Refusal(400, "班级不存在");
            JsonObject school = r.store().find("schools", "schoolId", c.get("schoolId").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("gradeId", c.get("classId").getAsInt());
            answer.addProperty("schoolId", c.get("schoolId").getAsLong());
            answer.add("schoolName", school.get("schoolName"));
            answer.addProperty("name", Store.className(c));
            answer.add("code", c.get("password"));
            return answer;
        });
        // Schools of the region whose name holds the name being typed, so a teacher can join one instead.
        server.post("/mrzy/mrzyapp/getLikeSchool", r -> {
            r.user();
            String name = r.form("schoolName") == null ? "" : r.form("schoolName").trim();
            JsonArray found = new JsonArray();
            for (JsonElement e : r.store().list("schools")) {
                JsonObject s = e.getAsJsonObject();
                if (name.isEmpty() || !s.get("schoolName").getAsString().contains(name)) continue;
                if (!Store.text(s, "province").equals(r.form("province")) || !Store.text(s, "city").equals(r.form("city"))
                        || !Store.text(s, "county").equals(r.form("county"))) continue;
                JsonObject item = new JsonObject();
                item.add("schoolId", s.get("schoolId"));
                item.add("inviteCode", s.get("inviteCode"));
                item.addProperty("place", place(s));
                item.add("name", s.get("schoolName"));
                item.add("code", s.get("password"));
                item.add("schoolUrl", s.get("schoolUrl"));
                found.add(item);
            }
            return found;
        });
        // Answers the new school's id; the teacher then joins it through updateUserType.
        server.post("/mrzy/mrzyapp/createSchool", r -> {
            JsonObject me = r.user();
            Store store = r.store();
            String id = store.nextId("schools", "schoolId");
            JsonObject school = new JsonObject();
            school.addProperty("schoolId", id);
            school.addProperty("schoolName", r.required("schoolName"));
            school.addProperty("schoolCode", Integer.parseInt(id));
            school.addProperty("inviteCode", store.newInviteCode());
            school.addProperty("schoolType", Integer.parseInt(r.required("type")));
            school.addProperty("schoolLevel", r.form("schoolLevel") == null ? 0 : Integer.parseInt(r.form("schoolLevel")));
            school.addProperty("schoolUrl", "");
            for (String field : new String[] {"province", "city", "county", "place", "remark"}) {
                school.addProperty(field, r.form(field) == null ? "" : r.form(field));
            }
            school.addProperty("schoolCnt", "0");
            school.add("openId", me.get("openId"));
            store.list("schools").add(school);
            return new JsonPrimitive(Long.parseLong(id));
        });
        // A teacher adds a class of the school (flag 1: as its head teacher) and joins it.
        server.post("/mrzy/mrzyapp/addClassNewVersion", r -> {
            Store store = r.store();
            JsonObject teacher = store.find("users", "openId", r.required("teacherOpenId"));
            if (teacher == null || teacher != r.user()) throw new MrzyBackend.Refusal(400, "教师不存在");
            String schoolId = r.required("schoolId");
            int group = Integer.parseInt(r.required("classGroup"));
            int num = Integer.parseInt(r.required("classNum"));
            String div = r.form("divClass") == null ? "" : r.form("divClass");
            for (JsonElement e : store.list("classes")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("schoolId").getAsString().equals(schoolId) && c.get("classGroup").getAsInt() == group
                        && c.get("classNum").getAsInt() == num && Store.text(c, "divClass").equals(div)) {
                    throw new MrzyBackend.Refusal(400, "班级已存在", c.get("classId").getAsString());
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("classId", store.nextId("classes", "classId"));
            c.addProperty("schoolId", schoolId);
            c.addProperty("inviteCode", store.newInviteCode());
            c.addProperty("classGroup", group);
            c.addProperty("classNum", num);
            c.addProperty("enrollmentYear", Year.now().getValue());
            c.addProperty("divClass", div);
            c.addProperty("isRename", 0);
            c.addProperty("declaredCnt", Integer.parseInt(r.required("classCnt")));
            if ("1".equals(r.form("flag"))) c.add("headTeacher", teacher.get("openId"));
            store.list("classes").add(c);
            teacher.getAsJsonArray("classIds").add(c.get("classId"));
            return new JsonPrimitive("success");
        });
        // Joins a class of the caller's school (code 201 with the reason when it cannot).
        server.post("/mrzy/mrzyapp/addClassUser", r -> {
            JsonObject me = r.user();
            if (!me.get("openId").getAsString().equals(r.form("openId"))) throw new MrzyBackend.Refusal(400, "用户不存在");
            JsonObject c = r.store().find("classes", "classId", r.required("classId"));
            if (c == null) throw new MrzyBackend.Refusal(201, "班级不存在");
            if (!Store.text(me, "schoolId").equals(c.get("schoolId").getAsString())) throw new MrzyBackend.Refusal(201, "不能加入其他学校的班级");
            JsonArray classIds = me.getAsJsonArray("classIds");
            if (classIds.contains(c.get("classId"))) throw new MrzyBackend.Refusal(201, "已在该班级中");
            classIds.add(c.get("classId"));
            return new JsonPrimitive("success");
        });
        server.post("/mrzy/mrzyapp/deleteClassUser", r -> {
            JsonObject me = r.user();
            JsonObject user = r.store().find("users", "openId", r.required("openId"));
            if (user == null) throw new MrzyBackend.Refusal(400, "用户不存在");
            if (user != me) ClassRoutes.managed(r, r.required("classId"), 400); // a manager of the class takes another out
            if (!user.getAsJsonArray("classIds").remove(new JsonPrimitive(r.required("classId")))) {
                throw new MrzyBackend.Refusal(400, "不在该班级中");
            }
            return new JsonPrimitive("success");
        });
        // The caller's classes, with its identity in each (1-based, as R.array.identityType: 任课老师, 班主任,
        // 学生, 家长) and the number of students (the number the teacher gave when adding it, if any).
        server.post("/mrzy/mrzyapp/getMyClass", r -> {
            JsonObject me = r.user();
            int userType = me.get("userType").getAsInt();
            JsonArray classes = new JsonArray();
            for (JsonElement id : me.getAsJsonArray("classIds")) {
                JsonObject c = r.store().find("classes", "classId", id.getAsString());
                if (c == null) continue;
                int identity = userType == 2 ? 1 : Store.isStudent(me) ? 3 : 4;
                if (userType == 2 && me.get("openId").equals(c.get("headTeacher"))) identity = 2;
                JsonObject item = new JsonObject();
                item.add("id", c.get("classId"));
                item.addProperty("name", Store.className(c));
                item.addProperty("count", c.has("declaredCnt") ? c.get("declaredCnt").getAsInt()
                        : r.store().classOf(c, userType).get("studentCount").getAsInt());
                item.addProperty("identityType", identity);
                item.add("text", c.get("divClass"));
                classes.add(item);
            }
            return classes;
        });
    }

    /** Where a school is: its province, city, county and street address. */
    private static String place(JsonObject school) {
        return Store.text(school, "province") + Store.text(school, "city") + Store.text(school, "county") + Store.text(school, "place");
    }
}
