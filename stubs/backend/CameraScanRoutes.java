// Stands in for the marking server as a phone's camera scan of answer cards (ScanCameraActivity, app/scan2/ScanVm)
// reaches it for a card template (api/MrzyService): its info, getCardInfo (the state's template). The upload of a
// card for marking and the template's cards are ScanRoutes', which the device scans share.
package backend;

import com.google.gson.JsonObject;

final class CameraScanRoutes {

    private final MrzyBackend server;

    CameraScanRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.get("/mrzy/v1/answer_sheet/template/{template}", r -> template(r).deepCopy());
    }

    /** The card template of the path, for a signed-in user; a template that is not there is refused. */
    private static JsonObject template(Request r) {
        r.user();
        JsonObject t = r.store().find("templates", "templateId", r.path("template"));
        if (t == null || !"CARD".equals(Store.text(t, "templateKind"))) throw new MrzyBackend.Refusal(404, "答题卡不存在");
        return t;
    }
}
