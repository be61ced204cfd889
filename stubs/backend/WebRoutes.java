// Stands in for the web pages of the portal that WebActivity opens (the URLs of its strings, on the base that
// mrzy.api.base sets): each answers with a small HTML page. The documents need no sign-in; the answer-card pages
// (/card/...) take the token of their query and show the page for the teacher it was issued to, and
// /card/sheet.png is a blank answer sheet the pages hand to the app to save or print.
package backend;

import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

final class WebRoutes {

    private final MrzyBackend server;

    WebRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        for (String doc : new String[] {"privacy", "agreement", "download", "welcome", "device-guide", "question"}) {
            server.get("/" + doc + ".html", r -> page(doc, ""));
        }
        for (String card : new String[] {"publish", "template", "analyse", "sort-code", "exam-detail", "detail", "scan-error", "marking"}) {
            server.get("/card/" + card, r -> {
                JsonObject me = r.store().userOfToken(r.query("token"));
                if (me == null) throw new MrzyBackend.Unauthorized("登录失效");
                String of = r.query("templateId") != null ? "templateId " + r.query("templateId") : "subject " + r.query("subject");
                return page(card, Store.text(me, "userRealName") + ", " + of);
            });
        }
        server.get("/card/sheet.png", r -> {
            BufferedImage sheet = new BufferedImage(210, 297, BufferedImage.TYPE_INT_RGB);
            sheet.getGraphics().fillRect(0, 0, 210, 297);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(sheet, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new MrzyBackend.Page("image/png", png.toByteArray());
        });
    }

    private static MrzyBackend.Page page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><title>" + title + "</title></head><body>" + body + "</body></html>";
        return new MrzyBackend.Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
