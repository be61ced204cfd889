// Stands in for the app's backend: what the home screens load: the rolling notice for a role (api/MrzyApi
// getRoll, from the seed's settings) and the template lists of the home cards (api/MrzyService getAllTemplates,
// getPigaiTemplates, getAllAssistantTemplates, the shape of ui.teacher.home.entity.Template/TemplateId), from the
// state's "templates" (with creatorOpenId and classIds) and the "cards" scanned for them in each class.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class HomeRoutes {

    private final MrzyBackend server;

    HomeRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.post("/mrzy/mrzyapp/getRoll", r -> {
            r.user();
            JsonObject rolls = r.store().object("settings").getAsJsonObject("rolls");
            String type = r.required("type");
            return rolls.has(type) ? rolls.get(type) : new JsonPrimitive("");
        });
        server.get("/mrzy/v1/answer_sheet2/exam/getAllTemplates", r -> templates(r, "CARD", r.query("kind")));
        server.get("/mrzy/v1/answer_sheet2/exam/getPigaiTemplates", r -> templates(r, "EXAM", null));
        server.get("/mrzy/v1/answer_sheet2/exam/getAllAssistantTemplates", r -> templates(r, "CARD", "CREATED_BY_OTHERS"));
    }

    // Templates of templateKind (CARD when unset). kind CREATED_BY_ADMIN_AND_ME: the caller's own; CREATED_BY_OTHERS:
    // those of others in the caller's classes; none: both. classIds (comma-separated), subject and endAt (created
    // before, in seconds) narrow the list; the latest come first, a page of pageSize; each class with its cards.
    private JsonObject templates(Request r, String templateKind, String kind) {
        JsonObject me = r.user();
        List<String> wanted = r.query("classIds") == null ? null : Arrays.asList(r.query("classIds").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.store().list("templates")) {
            JsonObject t = e.getAsJsonObject();
            if (!templateKind.equals(t.has("templateKind") ? t.get("templateKind").getAsString() : "CARD")) continue;
            boolean mine = t.get("creatorOpenId").equals(me.get("openId"));
            boolean shared = false;
            boolean inWanted = wanted == null;
            for (JsonElement id : t.getAsJsonArray("classIds")) {
                shared |= me.getAsJsonArray("classIds").contains(id);
                inWanted |= wanted != null && wanted.contains(id.getAsString());
            }
            if ("CREATED_BY_ADMIN_AND_ME".equals(kind) ? !mine : "CREATED_BY_OTHERS".equals(kind) ? mine || !shared : !mine && !shared) continue;
            if (!inWanted) continue;
            if (r.query("subject") != null && t.get("subject").getAsInt() != Integer.parseInt(r.query("subject"))) continue;
            if (r.query("endAt") != null && t.get("createdAt").getAsLong() >= Long.parseLong(r.query("endAt"))) continue;
            found.add(t);
        }
        found.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
        int page = Integer.parseInt(r.query("page"));
        int pageSize = Integer.parseInt(r.query("pageSize"));
        JsonArray templates = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            JsonObject t = found.get(i).deepCopy();
            if (t.has("imgUrls")) { // its pages' images, kept as paths on this server
                JsonArray pages = new JsonArray();
                for (JsonElement u : t.getAsJsonArray("imgUrls")) pages.add(server.baseUrl() + u.getAsString());
                t.add("imgUrls", pages);
            }
            JsonObject creator = r.store().find("users", "openId", t.get("creatorOpenId").getAsString());
            t.add("creator", r.store().profile(creator));
            JsonArray groups = new JsonArray();
            for (JsonElement id : t.getAsJsonArray("classIds")) {
                JsonObject g = r.store().classOf(r.store().find("classes", "classId", id.getAsString()), 2);
                int cards = 0;
                for (JsonElement c : r.store().list("cards")) {
                    cards += c.getAsJsonObject().get("templateId").equals(t.get("templateId")) && id.equals(c.getAsJsonObject().get("classId")) ? 1 : 0;
                }
                g.addProperty("cardsCount", cards);
                groups.add(g);
            }
            t.add("groups", groups);
            templates.add(t);
        }
        JsonObject answer = new JsonObject();
        answer.add("templates", templates);
        return answer;
    }
}
