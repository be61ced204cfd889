// Stands in for the file server the app downloads shared files from: GET /files/{name} serves one of the small
// sample files of stubs/backend/files (an image, a PDF, a Word document, an mp3 and an mp4) with its content type.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

final class DownloadRoutes {

    private static final Map<String, String> TYPES =
            Map.of("png", "image/png", "pdf", "application/pdf", "mp3", "audio/mpeg", "mp4", "video/mp4",
                    "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");

    private final MrzyBackend server;

    DownloadRoutes(MrzyBackend server) {
        this.server = server;
    }

    /** A file URL of the state: a path (/files/...) is one of this server's. */
    static String url(MrzyBackend server, String fileUrl) {
        return fileUrl.startsWith("/") ? server.baseUrl() + fileUrl : fileUrl;
    }

    void register() {
        server.get("/files/{name}", r -> {
            String name = r.path("name");
            String type = TYPES.get(name.substring(name.lastIndexOf('.') + 1));
            try (InputStream in = type == null ? null : DownloadRoutes.class.getResourceAsStream("files/" + name)) {
                if (in == null) throw new MrzyBackend.Refusal(404, "no such file: " + name);
                return new MrzyBackend.Page(type, in.readAllBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
