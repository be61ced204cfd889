// Stands in for the app's backend: a teacher's folders and files (api/MrzyApi): the user's folders ("fileSpaces":
// getMyFileSpace, addUserFileSpace, updateFileSpace, deleteMyFileSpace, the shape of model.FolderItem), the user's
// files ("userFiles", in a folder or the default one, ""): findAllFile, updateUserFile (move), updateFileName,
// deleteFile; their shares to a class ("classFiles": shareClassFile, deleteClassFile) and to the school
// ("schoolFiles": shareSchoolFile, getSchoolFile, deleteSchoolFile), in the shape of common_ui.entity.TeacherClassFile.
// fileId names the user's file: a share's is the file it was made from, a user's file's its own id. A fileUrl
// kept as a path is answered on baseUrl().
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.function.Predicate;

final class FileRoutes {

    private static final JsonPrimitive DONE = new JsonPrimitive("1");

    private final MrzyBackend server;

    FileRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.post("/mrzy/mrzyapp/getMyFileSpace", r -> {
            JsonObject me = r.user();
            JsonArray mine = new JsonArray();
            for (JsonElement e : r.store().list("fileSpaces")) if (e.getAsJsonObject().get("openId").equals(me.get("openId"))) mine.add(e);
            return mine;
        });
        server.post("/mrzy/mrzyapp/addUserFileSpace", r -> {
            JsonObject me = r.user();
            JsonObject folder = new JsonObject();
            folder.addProperty("id", r.store().nextId("fileSpaces", "id"));
            folder.addProperty("name", name(r, "spaceName"));
            folder.add("openId", me.get("openId"));
            folder.addProperty("createTime", now());
            folder.addProperty("extraData", r.form("extraData"));
            r.store().list("fileSpaces").add(folder);
            return DONE;
        });
        server.post("/mrzy/mrzyapp/updateFileSpace", r -> {
            String name = name(r, "spaceName");
            mine(r, "fileSpaces").addProperty("name", name);
            return DONE;
        });
        server.post("/mrzy/mrzyapp/deleteMyFileSpace", r -> {
            r.store().list("fileSpaces").remove(mine(r, "fileSpaces"));
            return DONE;
        });
        server.post("/mrzy/mrzyapp/findAllFile", r -> {
            JsonElement openId = r.user().get("openId");
            String space = r.form("fileSpace") == null ? "" : r.form("fileSpace");
            return list(r, "userFiles", f -> f.get("openId").equals(openId) && Store.text(f, "fileSpace").equals(space));
        });
        server.post("/mrzy/mrzyapp/updateUserFile", r -> {
            String space = r.form("fileSpace") == null ? "" : r.form("fileSpace");
            if (!space.isEmpty() && r.store().find("fileSpaces", "id", space) == null) throw new MrzyBackend.Refusal(400, "文件夹不存在");
            mine(r, "userFiles").addProperty("fileSpace", space);
            return DONE;
        });
        server.post("/mrzy/mrzyapp/updateFileName", r -> {
            String name = name(r, "name");
            mine(r, "userFiles").addProperty("name", name);
            return DONE;
        });
        server.post("/mrzy/mrzyapp/deleteFile", r -> {
            r.store().list("userFiles").remove(mine(r, "userFiles"));
            return DONE;
        });
        server.post("/mrzy/mrzyapp/shareClassFile", r -> {
            JsonObject me = r.user();
            String classId = r.required("classId");
            if (!me.getAsJsonArray("classIds").contains(new JsonPrimitive(classId))) throw new MrzyBackend.Refusal(400, "不在该班级中");
            return share(r, "classFiles", "classId", new JsonPrimitive(Integer.parseInt(classId)));
        });
        server.post("/mrzy/mrzyapp/shareSchoolFile", r -> {
            if (!r.required("schoolId").equals(Store.text(r.user(), "schoolId"))) throw new MrzyBackend.Refusal(400, "不在该学校中");
            return share(r, "schoolFiles", "schoolId", new JsonPrimitive(r.form("schoolId")));
        });
        server.post("/mrzy/mrzyapp/getSchoolFile", r -> {
            String schoolId = Store.text(r.user(), "schoolId");
            return list(r, "schoolFiles", f -> f.get("schoolId").getAsString().equals(schoolId));
        });
        server.post("/mrzy/mrzyapp/deleteClassFile", r -> cancel(r, "classFiles"));
        server.post("/mrzy/mrzyapp/deleteSchoolFile", r -> cancel(r, "schoolFiles"));
    }

    /** A file as TeacherClassFile reads it: with its owner's name and avatar, and its URL on this server. */
    static JsonObject shown(MrzyBackend server, Store store, JsonObject f) {
        JsonObject file = f.deepCopy();
        JsonObject owner = store.find("users", "openId", f.get("openId").getAsString());
        file.add("userRealName", owner.get("userRealName"));
        file.addProperty("userAvatar", Store.text(owner, "userAvatar"));
        file.addProperty("fileUrl", DownloadRoutes.url(server, Store.text(f, "fileUrl")));
        return file;
    }

    /** The files of list that keep, of the extensions type1 and type2 when given, the page start and num ask for. */
    private JsonArray list(Request r, String list, Predicate<JsonObject> keep) {
        String type1 = r.form("type1");
        JsonArray found = new JsonArray();
        for (JsonElement e : r.store().list(list)) {
            JsonObject f = e.getAsJsonObject();
            String type = f.get("type").getAsString();
            if (!keep.test(f) || (type1 != null && !type1.isEmpty() && !type.equals(type1) && !type.equals(r.form("type2")))) continue;
            JsonObject file = shown(server, r.store(), f);
            if (!file.has("fileId")) file.add("fileId", f.get("id")); // a user's own file
            found.add(file);
        }
        int start = Integer.parseInt(r.required("start"));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + Integer.parseInt(r.required("num"))); i++) page.add(found.get(i));
        return page;
    }

    /** A share of the caller's file fileId to the class or school at key. */
    private static JsonPrimitive share(Request r, String list, String key, JsonPrimitive at) {
        JsonObject me = r.user();
        JsonObject file = r.store().find("userFiles", "id", r.required("fileId"));
        if (file == null || !file.get("openId").equals(me.get("openId"))) throw new MrzyBackend.Refusal(400, "文件不存在");
        JsonObject shared = new JsonObject();
        shared.addProperty("id", Long.parseLong(r.store().nextId(list, "id")));
        shared.add("fileId", file.get("id"));
        shared.add(key, at);
        shared.addProperty("subject", Integer.parseInt(r.required("subject")));
        for (String f : new String[] {"openId", "name", "type", "size", "fileUrl"}) shared.add(f, file.get(f));
        shared.addProperty("time", now());
        shared.addProperty("courseware", 0);
        r.store().list(list).add(shared);
        return DONE;
    }

    /** Cancels the share id of list; only the teacher who shared it may. */
    private static JsonPrimitive cancel(Request r, String list) {
        r.store().list(list).remove(mine(r, list));
        return DONE;
    }

    /** The entry of list named by the form's id, which the caller must own. */
    private static JsonObject mine(Request r, String list) {
        JsonObject me = r.user();
        JsonObject found = r.store().find(list, "id", r.required("id"));
        if (found == null || !found.get("openId").equals(me.get("openId"))) throw new MrzyBackend.Refusal(400, "文件不存在");
        return found;
    }

    /** A name the form gives under field; an empty one is refused. */
    private static String name(Request r, String field) {
        String name = r.form(field) == null ? "" : r.form(field).trim();
        if (name.isEmpty()) throw new MrzyBackend.Refusal(400, "名称不能为空");
        return name;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
