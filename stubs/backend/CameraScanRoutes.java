// Stands in for the marking server as a phone's camera scan of answer cards (ScanCameraActivity, app/scan2/ScanVm)
// reaches it for a template (api/MrzyService): a card's info, getCardInfo (the state's template), and an exam's,
// getExamTemplateInfo (the state's template under "examTemplate"). The upload of a
// card for marking and the template's cards are ScanRoutes', which the device scans share.
package backend;

import com.google.gson.JsonObject;

final class CameraScanRoutes {

    private final MrzyBackend server;

    CameraScanRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.get("/mrzy/v1/answer_sheet/template/{template}", r -> template(r, r.path("template"), "CARD", "答题卡不存在").deepCopy());
        server.get("/mrzy/v1/answer_sheet2/exam/getExamTemplateInfo", r -> {
            JsonObject info = new JsonObject();
            info.add("examTemplate", template(r, r.query("examTemplateId"), "EXAM", "考试不存在").deepCopy());
            return info;
        });
    }

    /** The template of that id and kind, for a signed-in user; a template that is not there is refused. */
    private static JsonObject template(Request r, String id, String kind, String missing) {
        r.user();
        JsonObject t = r.store().find("templates", "templateId", id);
        if (t == null || !kind.equals(Store.text(t, "templateKind"))) throw new MrzyBackend.Refusal(404, missing);
        return t;
    }
}
