// Stands in for the app's backend: the class album (api/MrzyApi): a class's albums (getMyBelreBexSpace, add, update
// and deleteMyBelreBexSpace, the shape of common_ui.entity.AlbumFold, kept in the state's "albums"), the photos and
// videos uploaded to it (addBelreBexJson, the shape of common_ui.entity.PhotoUpload, kept in "albumItems", an item
// without spaceId in the class's default album) with their name labels (kept in "albumLabels", each tagging the
// openIds it names), and what the album screens read back in the shape of common_ui.entity.AlbumPhoto: an album's
// items (getMyBelreBex), a person's items, uploaded by or showing them (getAllAlbum: "mine" and a growth album), the
// items uploaded by them (getMyAlbum), a label's users (getAlbumLabelUser); moving (updateBelreBex) and deleting
// (deleteAlbum) an item. Lists are newest first.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.function.Predicate;

final class AlbumRoutes {

    private final MrzyBackend server;

    AlbumRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.post("/mrzy/mrzyapp/getMyBelreBexSpace", r -> {
            String classId = inClass(r);
            JsonArray found = new JsonArray();
            for (JsonElement e : r.store().list("albums")) {
                if (e.getAsJsonObject().get("classId").getAsString().equals(classId)) found.add(e);
            }
            return found;
        });
        server.post("/mrzy/mrzyapp/addBelreBexSpace/", r -> {
            String classId = teaching(r);
            JsonObject album = new JsonObject();
            album.addProperty("id", Integer.parseInt(r.store().nextId("albums", "id")));
            album.addProperty("classId", Integer.parseInt(classId));
            album.add("openId", r.user().get("openId"));
            album.addProperty("spaceName", name(r));
            album.addProperty("createTime", now());
            r.store().list("albums").add(album);
            return album.get("id").getAsString();
        });
        server.post("/mrzy/mrzyapp/updateBelreBexSpace/", r -> {
            album(r, teaching(r)).addProperty("spaceName", name(r));
            return new JsonPrimitive("success");
        });
        server.post("/mrzy/mrzyapp/deleteMyBelreBexSpace/", r -> {
            JsonObject album = album(r, teaching(r));
            r.store().list("albums").remove(album);
            r.store().list("albumItems").asList().removeIf(i -> i.getAsJsonObject().get("spaceId") != null && i.getAsJsonObject().get("spaceId").equals(album.get("id")));
            return new JsonPrimitive("success");
        });
        server.post("/mrzy/mrzyapp/addBelreBexJson", r -> {
            JsonObject up = r.json().getAsJsonObject();
            JsonObject me = r.user();
            if (!me.get("openId").equals(up.get("openId"))) throw new MrzyBackend.Refusal(400, "用户不存在");
            if (!me.getAsJsonArray("classIds").contains(new JsonPrimitive(up.get("classId").getAsString()))) throw new MrzyBackend.Refusal(400, "不在该班级中");
            if (up.has("spaceId")) album(r, up.get("classId").getAsString(), up.get("spaceId").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("albumId", Integer.parseInt(r.store().nextId("albumItems", "albumId")));
            for (String f : new String[] {"classId", "openId", "albumUrl", "content", "type", "spaceId"}) if (up.has(f)) item.add(f, up.get(f));
            item.addProperty("time", now());
            r.store().list("albumItems").add(item);
            if (up.has("coverLabel")) {
                for (JsonElement e : up.getAsJsonArray("coverLabel")) {
                    JsonObject label = e.getAsJsonObject().deepCopy();
                    JsonArray openIds = new JsonArray();
                    for (String id : label.remove("openIds").getAsString().split(",")) openIds.add(id);
                    label.add("openIds", openIds);
                    label.addProperty("coverLabelId", Integer.parseInt(r.store().nextId("albumLabels", "coverLabelId")));
                    label.add("albumId", item.get("albumId"));
                    r.store().list("albumLabels").add(label);
                }
            }
            return new JsonPrimitive("success");
        });
        server.post("/mrzy/mrzyapp/getMyBelreBex", r -> {
            String classId = inClass(r);
            String spaceId = r.form("spaceId");
            return items(r, i -> i.get("classId").getAsString().equals(classId)
                    && (spaceId == null ? !i.has("spaceId") : i.has("spaceId") && i.get("spaceId").getAsString().equals(spaceId)));
        });
        server.post("/mrzy/mrzyapp/getAllAlbum", r -> {
            r.user();
            JsonPrimitive person = new JsonPrimitive(r.required("openId"));
            return items(r, i -> i.get("openId").equals(person) || tags(r.store(), i).contains(person));
        });
        server.post("/mrzy/mrzyapp/getMyAlbum", r -> {
            r.user();
            JsonPrimitive person = new JsonPrimitive(r.required("openId"));
            return items(r, i -> i.get("openId").equals(person));
        });
        server.post("/mrzy/mrzyapp/getAlbumLabelUser", r -> {
            r.user();
            JsonObject label = r.store().find("albumLabels", "coverLabelId", r.required("coverLabelId"));
            if (label == null) throw new MrzyBackend.Refusal(400, "标签不存在");
            JsonArray users = new JsonArray();
            for (JsonElement id : label.getAsJsonArray("openIds")) users.add(simple(r.store(), id.getAsString()));
            return users;
        });
        server.post("/mrzy/mrzyapp/updateBelreBex", r -> {
            JsonObject item = item(r);
            if (r.form("spaceId") == null) item.remove("spaceId");
            else item.addProperty("spaceId", album(r, item.get("classId").getAsString(), r.form("spaceId")).get("id").getAsInt());
            return new JsonPrimitive("success");
        });
        server.post("/mrzy/mrzyapp/deleteAlbum", r -> {
            JsonObject item = item(r);
            r.store().list("albumItems").remove(item);
            r.store().list("albumLabels").asList().removeIf(l -> l.getAsJsonObject().get("albumId").equals(item.get("albumId")));
            return new JsonPrimitive("success");
        });
    }

    /** The class of the request, which the signed-in user must be in. */
    private static String inClass(Request r) {
        String classId = r.required("classId");
        if (!r.user().getAsJsonArray("classIds").contains(new JsonPrimitive(classId))) throw new MrzyBackend.Refusal(400, "不在该班级中");
        return classId;
    }

    /** The class of the request, which the signed-in user must teach: only its teachers manage its albums. */
    private static String teaching(Request r) {
        String classId = inClass(r);
        if (r.user().get("userType").getAsInt() != 2) throw new MrzyBackend.Refusal(201, "您没有权限");
        return classId;
    }

    private static String name(Request r) {
        String name = r.form("spaceName") == null ? "" : r.form("spaceName").trim();
        if (name.isEmpty()) throw new MrzyBackend.Refusal(400, "请输入相册名称");
        return name;
    }

    private static JsonObject album(Request r, String classId) {
        return album(r, classId, r.required("id"));
    }

    private static JsonObject album(Request r, String classId, String id) {
        JsonObject album = r.store().find("albums", "id", id);
        if (album == null || !album.get("classId").getAsString().equals(classId)) throw new MrzyBackend.Refusal(400, "相册不存在");
        return album;
    }

    /** The item of the request: its uploader or a teacher of its class may change it. */
    private static JsonObject item(Request r) {
        JsonObject me = r.user();
        JsonObject item = r.store().find("albumItems", "albumId", r.required("albumId"));
        if (item == null) throw new MrzyBackend.Refusal(400, "内容不存在");
        boolean teacher = me.get("userType").getAsInt() == 2 && me.getAsJsonArray("classIds").contains(new JsonPrimitive(item.get("classId").getAsString()));
        if (!teacher && !item.get("openId").equals(me.get("openId"))) throw new MrzyBackend.Refusal(201, "您没有权限");
        return item;
    }

    /** The page (start, num) of the items that fit, newest first, as AlbumPhoto reads them. */
    private static JsonArray items(Request r, Predicate<JsonObject> fits) {
        Store store = r.store();
        JsonArray all = store.list("albumItems");
        JsonArray found = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject item = all.get(i).getAsJsonObject();
            if (fits.test(item)) found.add(item);
        }
        int start = Integer.parseInt(r.required("start"));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + Integer.parseInt(r.required("num"))); i++) {
            JsonObject item = found.get(i).getAsJsonObject();
            JsonObject photo = item.deepCopy();
            JsonObject up = simple(store, item.get("openId").getAsString());
            photo.add("upOpenId", item.get("openId"));
            photo.add("userRealName", up.get("userRealName"));
            photo.add("userAvatar", up.get("userAvatar"));
            photo.add("upUser", up);
            photo.addProperty("config", "");
            photo.addProperty("remark", "");
            photo.addProperty("status", 1);
            JsonArray tagged = new JsonArray();
            for (JsonElement id : tags(store, item)) tagged.add(simple(store, id.getAsString()));
            photo.add("tagUser", tagged);
            JsonArray labels = new JsonArray();
            for (JsonElement e : store.list("albumLabels")) {
                JsonObject label = e.getAsJsonObject();
                if (!label.get("albumId").equals(item.get("albumId"))) continue;
                JsonObject l = label.deepCopy();
                l.addProperty("openId", String.join(",", label.getAsJsonArray("openIds").asList().stream().map(JsonElement::getAsString).toList()));
                l.addProperty("userAvatar", "");
                l.addProperty("userRealName", "");
                labels.add(l);
            }
            photo.add("coverLabel", labels);
            page.add(photo);
        }
        return page;
    }

    /** The openIds the item's labels tag, each once. */
    private static JsonArray tags(Store store, JsonObject item) {
        JsonArray tags = new JsonArray();
        for (JsonElement e : store.list("albumLabels")) {
            JsonObject label = e.getAsJsonObject();
            if (!label.get("albumId").equals(item.get("albumId"))) continue;
            for (JsonElement id : label.getAsJsonArray("openIds")) if (!tags.contains(id)) tags.add(id);
        }
        return tags;
    }

    /** A user as SimpleUser and LabelUser read it. */
    private static JsonObject simple(Store store, String openId) {
        JsonObject u = store.find("users", "openId", openId);
        JsonObject s = new JsonObject();
        s.addProperty("openId", openId);
        s.addProperty("userRealName", u == null ? "" : Store.text(u, "userRealName"));
        s.addProperty("userAvatar", u == null ? "" : Store.text(u, "userAvatar"));
        return s;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
