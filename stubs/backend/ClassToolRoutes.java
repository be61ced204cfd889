// Stands in for the app's backend: the class tools of SecondActivity (api/MrzyApi): the custom classes of the
// user's school (findDivClass, the shape of ui.teacher.classes.entity.DivClassEntity), the user's groups, public
// or private (getGroups, addGroup), the user's timetable (getTimetable, saveTimetable: its cells row by row, seven
// a period), reports of a user (addReport, kept in the state's "reports") and the files shared to a class
// (getClassFile, the shape of common_ui.entity.TeacherClassFile, from the state's "classFiles").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class ClassToolRoutes {

    private final MrzyBackend server;

    ClassToolRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.post("/mrzy/mrzyapp/findDivClass", r -> {
            JsonObject me = r.user();
            Store store = r.store();
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("classes")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("classGroup").getAsInt() > 0 || !c.get("schoolId").getAsString().equals(Store.text(me, "schoolId"))) continue;
                JsonArray teachers = new JsonArray();
                for (JsonElement u : store.list("users")) {
                    JsonObject t = u.getAsJsonObject();
                    if (t.get("userType").getAsInt() != 2 || !t.getAsJsonArray("classIds").contains(c.get("classId"))) continue;
                    JsonObject teacher = new JsonObject();
                    teacher.addProperty("userAvatar", Store.text(t, "userAvatar"));
                    teacher.add("userRealName", t.get("userRealName"));
                    teacher.add("userSubject", t.get("userSubject"));
                    teachers.add(teacher);
                }
                JsonObject div = new JsonObject();
                div.addProperty("classId", c.get("classId").getAsInt());
                div.add("divClass", c.get("divClass"));
                div.add("teacher", teachers);
                found.add(div);
            }
            return page(found, r);
        });
        server.post("/mrzy/mrzyapp/getGroups", r -> {
            JsonObject me = r.user();
            boolean secret = "1".equals(r.required("isPrivate"));
            JsonArray names = new JsonArray();
            for (JsonElement e : r.store().list("groups")) {
                JsonObject g = e.getAsJsonObject();
                boolean mine = g.get("openId").equals(me.get("openId"));
                if (g.get("isPrivate").getAsBoolean() == secret && (secret ? mine : g.get("schoolId").equals(me.get("schoolId")))) names.add(g.get("name"));
            }
            return names;
        });
        server.post("/mrzy/mrzyapp/addGroup", r -> {
            JsonObject me = r.user();
            String name = r.form("name") == null ? "" : r.form("name").trim();
            if (name.isEmpty()) throw new MrzyBackend.Refusal(400, "请输入分组名称");
            JsonObject g = new JsonObject();
            g.addProperty("id", r.store().nextId("groups", "id"));
            g.addProperty("name", name);
            g.addProperty("isPrivate", "1".equals(r.form("isPrivate")));
            g.add("openId", me.get("openId"));
            g.add("schoolId", me.get("schoolId"));
            r.store().list("groups").add(g);
            return new JsonPrimitive("success");
        });
        server.post("/mrzy/mrzyapp/getTimetable", r -> {
            JsonObject me = r.user();
            return me.has("timetable") ? me.get("timetable") : new JsonArray();
        });
        server.post("/mrzy/mrzyapp/saveTimetable", r -> {
            JsonObject me = r.user();
            JsonArray cells = JsonParser.parseString(r.required("cells")).getAsJsonArray();
            if (cells.size() % 7 != 0) throw new MrzyBackend.Refusal(400, "课程表每节课须有七天");
            me.add("timetable", cells);
            return new JsonPrimitive("success");
        });
        server.post("/mrzy/mrzyapp/addReport", r -> {
            JsonObject me = r.user();
            if (!me.get("openId").getAsString().equals(r.form("openId"))) throw new MrzyBackend.Refusal(400, "用户不存在");
            if (r.store().find("users", "openId", r.required("reportOpenId")) == null) throw new MrzyBackend.Refusal(400, "被举报的用户不存在");
            JsonObject report = new JsonObject();
            report.addProperty("id", r.store().nextId("reports", "id"));
            for (String f : new String[] {"openId", "reportOpenId", "content", "cover", "type"}) report.addProperty(f, r.required(f));
            report.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            r.store().list("reports").add(report);
            return new JsonPrimitive("success");
        });
        // subject narrows to one subject; type1 and type2, when given, to files of those extensions.
        server.post("/mrzy/mrzyapp/getClassFile", r -> {
            JsonObject me = r.user();
            Store store = r.store();
            String classId = r.required("classId");
            if (!me.getAsJsonArray("classIds").contains(new JsonPrimitive(classId))) throw new MrzyBackend.Refusal(400, "不在该班级中");
            String type1 = r.form("type1");
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("classFiles")) {
                JsonObject f = e.getAsJsonObject();
                if (!f.get("classId").getAsString().equals(classId)) continue;
                if (r.form("subject") != null && !f.get("subject").getAsString().equals(r.form("subject"))) continue;
                if (type1 != null && !type1.isEmpty() && !f.get("type").getAsString().equals(type1) && !f.get("type").getAsString().equals(r.form("type2"))) continue;
                found.add(FileRoutes.shown(server, store, f));
            }
            return page(found, r);
        });
    }

    /** The page of list that the request's start and num ask for. */
    private static JsonArray page(JsonArray list, Request r) {
        int start = Integer.parseInt(r.required("start"));
        int end = Math.min(list.size(), start + Integer.parseInt(r.required("num")));
        JsonArray page = new JsonArray();
        for (int i = start; i < end; i++) page.add(list.get(i));
        return page;
    }
}
