// Stands in for the marking server as a phone's camera scan of answer cards (ScanCameraActivity, app/scan2/ScanVm)
// reaches it for a card template (api/MrzyService): its info, getCardInfo (the state's template); the upload of a
// card's picture, already on OSS, for marking, postAnalysisResult (a new card of the template, "RUNNING" until
// marked, in no class yet); and the template's cards a page at a time, getScanResult (CardsEntity: the seed's
// marked cards and the uploaded ones, latest first, with their total).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class CameraScanRoutes {

    private final MrzyBackend server;

    CameraScanRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.get("/mrzy/v1/answer_sheet/template/{template}", r -> template(r).deepCopy());
        server.post("/mrzy/v1/answer_sheet/template/{template}/cards", r -> {
            JsonObject card = new JsonObject();
            card.add("templateId", template(r).get("templateId"));
            card.addProperty("classId", "");
            card.addProperty("imgUrl", r.required("imgUrls[]"));
            card.addProperty("state", "RUNNING");
            card.addProperty("uploader", r.user().get("openId").getAsString());
            r.store().list("cards").add(card);
            JsonObject done = new JsonObject();
            done.addProperty("success", true);
            return done;
        });
        server.get("/mrzy/v1/answer_sheet/template/{template}/cards", r -> {
            JsonElement id = template(r).get("templateId");
            JsonArray all = r.store().list("cards");
            List<JsonObject> cards = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (!c.get("templateId").equals(id)) continue;
                JsonObject student = r.store().find("users", "openId", Store.text(c, "openId"));
                JsonObject user = new JsonObject();
                user.addProperty("openId", Store.text(c, "openId"));
                user.addProperty("userRealName", student == null ? "" : Store.text(student, "userRealName"));
                JsonObject card = new JsonObject();
                card.addProperty("id", i + 1);
                card.add("templateId", id);
                card.addProperty("imgUrl", Store.text(c, "imgUrl"));
                card.addProperty("state", c.has("state") ? Store.text(c, "state") : "DONE");
                card.addProperty("totalScore", Store.text(c, "totalScore"));
                card.add("user", user);
                cards.add(card);
            }
            int page = r.query("page") == null ? 1 : Integer.parseInt(r.query("page"));
            int size = r.query("pageSize") == null ? 10 : Integer.parseInt(r.query("pageSize"));
            JsonArray shown = new JsonArray();
            cards.stream().skip((long) (page - 1) * size).limit(size).forEach(shown::add);
            JsonObject answer = new JsonObject();
            answer.addProperty("total", cards.size());
            answer.addProperty("page", page);
            answer.add("cards", shown);
            return answer;
        });
    }

    /** The card template of the path, for a signed-in user; a template that is not there is refused. */
    private static JsonObject template(Request r) {
        r.user();
        JsonObject t = r.store().find("templates", "templateId", r.path("template"));
        if (t == null || !"CARD".equals(Store.text(t, "templateKind"))) throw new MrzyBackend.Refusal(404, "答题卡不存在");
        return t;
    }
}
