// Stands in for the app's backend: pages scanned for marking (api/MrzyService). A scan's pages, uploaded to OSS, come
// in as URLs: an exam's through uploadScanImages (the JSON of ui.teacher.home.entity.ExamScanAnalyzerRequestEntity),
// a card template's through postAnalysisResult; each hand-in joins the state's "cards" of its template as RUNNING
// (marking takes its time). A template that is not there, or not of that kind, is refused. The "cards" of a template,
// the seed's too, are listed back newest first, a page at a time: getExmScanResult as papers (entity Paper), the
// template's GET cards as CardsEntity (entity CardDetail). Also a scan saved as a file of the user's ("userFiles":
// api/MrzyApi addUserFile) and the usage reports of the devices (addAction, kept in "actions").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class ScanRoutes {

    private final MrzyBackend server;

    ScanRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.post("/mrzy/v1/answer_sheet2/exam/scan/uploadImages", r -> {
            JsonObject task = r.json().getAsJsonObject().getAsJsonObject("scanTask");
            JsonArray urls = new JsonArray();
            for (JsonElement e : task.getAsJsonArray("images")) urls.addAll(e.getAsJsonObject().getAsJsonArray("imgUrls"));
            return handIn(r, "EXAM", task.get("templateId").getAsString(), urls);
        });
        server.post("/mrzy/v1/answer_sheet/template/{template}/cards", r -> {
            JsonArray urls = new JsonArray();
            for (String url : r.formAll("imgUrls[]")) urls.add(url);
            return handIn(r, "CARD", r.path("template"), urls);
        });
        server.get("/mrzy/v1/answer_sheet2/exam/scan/getScanResult", r -> {
            JsonObject answer = new JsonObject();
            answer.add("papers", scanned(r, r.query("examTemplateId"), true));
            return answer;
        });
        server.get("/mrzy/v1/answer_sheet/template/{template}/cards", r -> {
            JsonObject answer = new JsonObject();
            answer.add("cards", scanned(r, r.path("template"), false));
            answer.addProperty("total", answer.getAsJsonArray("cards").size());
            answer.addProperty("page", Integer.parseInt(r.query("page")));
            return answer;
        });
        server.post("/mrzy/mrzyapp/addUserFile", r -> {
            JsonObject file = new JsonObject();
            file.addProperty("id", Long.parseLong(r.store().nextId("userFiles", "id")));
            file.add("openId", r.user().get("openId"));
            file.addProperty("fileSpace", r.form("fileSpace"));
            file.addProperty("name", r.required("name"));
            file.addProperty("type", r.required("type"));
            file.addProperty("size", Long.parseLong(r.form("size") == null ? "0" : r.form("size")));
            file.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            file.addProperty("fileUrl", r.required("fileUrl"));
            r.store().list("userFiles").add(file);
            return new JsonPrimitive("1");
        });
        server.post("/mrzy/mrzyapp/addAction/", r -> {
            JsonObject action = new JsonObject();
            action.add("openId", r.user().get("openId"));
            for (String f : new String[] {"actionType", "action", "content", "device", "sub_action_type"}) action.addProperty(f, r.form(f));
            r.store().list("actions").add(action);
            return new JsonPrimitive("1");
        });
    }

    private static JsonObject handIn(Request r, String kind, String templateId, JsonArray urls) {
        JsonObject me = r.user();
        JsonObject template = r.store().find("templates", "templateId", templateId);
        if (template == null || !kind.equals(template.get("templateKind").getAsString())) throw new MrzyBackend.Refusal(400, "模板不存在");
        JsonObject card = new JsonObject();
        card.addProperty("id", r.store().list("cards").size() + 1);
        card.add("templateId", template.get("templateId"));
        card.add("imgUrls", urls);
        card.addProperty("state", "RUNNING");
        card.addProperty("createdAt", System.currentTimeMillis() / 1000);
        card.add("scannedBy", me.get("openId"));
        r.store().list("cards").add(card);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        return answer;
    }

    /** The cards of a template as papers (Paper) or as cards (CardDetail), newest first, the page asked for. */
    private static JsonArray scanned(Request r, String templateId, boolean papers) {
        r.user();
        JsonArray found = new JsonArray();
        JsonArray cards = r.store().list("cards");
        for (int i = cards.size() - 1; i >= 0; i--) {
            JsonObject c = cards.get(i).getAsJsonObject();
            if (!c.get("templateId").getAsString().equals(templateId)) continue;
            JsonObject student = c.has("openId") ? r.store().find("users", "openId", c.get("openId").getAsString()) : null;
            String name = student == null ? "" : student.get("userRealName").getAsString();
            JsonArray urls = c.has("imgUrls") ? c.getAsJsonArray("imgUrls") : new JsonArray();
            JsonObject shown = new JsonObject();
            shown.addProperty("id", c.has("id") ? c.get("id").getAsInt() : i + 1);
            shown.add("templateId", c.get("templateId"));
            shown.addProperty("state", c.has("state") ? c.get("state").getAsString() : "FINISHED");
            shown.addProperty("createdAt", c.has("createdAt") ? c.get("createdAt").getAsLong() : 0);
            shown.addProperty("message", "");
            if (papers) {
                shown.add("imgUrls", urls);
                shown.addProperty("name", name);
                shown.addProperty("notFound", student == null);
                shown.addProperty("paperNum", urls.size());
                if (student != null) {
                    JsonObject s = new JsonObject();
                    s.addProperty("name", name);
                    s.addProperty("classId", c.get("classId").getAsInt());
                    s.addProperty("avatar", Store.text(student, "userAvatar"));
                    shown.add("student", s);
                }
            } else {
                shown.addProperty("imgUrl", String.join("|", urls.asList().stream().map(JsonElement::getAsString).toList()));
                shown.addProperty("classId", c.has("classId") ? c.get("classId").getAsInt() : 0);
                shown.addProperty("totalScore", "");
                JsonObject user = new JsonObject();
                user.addProperty("openId", student == null ? "" : student.get("openId").getAsString());
                user.addProperty("userRealName", name);
                user.addProperty("userAvatar", student == null ? "" : Store.text(student, "userAvatar"));
                shown.add("user", user);
                for (String list : new String[] {"scoreDetails", "scoreAreasDetails", "commonAreasDetails", "tagResults"}) shown.add(list, new JsonArray());
            }
            found.add(shown);
        }
        int page = Integer.parseInt(r.query("page"));
        int pageSize = Integer.parseInt(r.query("pageSize"));
        JsonArray shownPage = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) shownPage.add(found.get(i));
        return shownPage;
    }
}
