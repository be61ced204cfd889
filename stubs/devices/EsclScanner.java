// Stands in for a LAN scanner with a document feeder that speaks eSCL (the Mopria/AirPrint scan protocol) over HTTP
// and announces itself by DNS-SD as _uscan._tcp (serviceInfo(): what a resolve of it gives). An HTTP server on
// 127.0.0.1 (a free port). GET /eSCL/ScannerStatus: its state, the feeder's (loaded while sheets lie in it) and its
// jobs, newest first; POST /eSCL/ScanJobs (ScanSettings): a job of every sheet in the feeder, 201 with its Location
// (409 with the feeder empty); GET {job}/NextDocument: the job's next page, a JPEG of the region and resolution asked
// for, in colour (RGB24) or grey, one a side (two a sheet with Duplex), then 404; DELETE {job}: the job ends.
package devices;

import android.net.nsd.NsdServiceInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class EsclScanner {

    public static final String SERVICE_TYPE = "_uscan._tcp.";
    private static final String JOBS = "/eSCL/ScanJobs";

    private static final class Job {
        final String uuid = UUID.randomUUID().toString();
        final long created = System.currentTimeMillis();
        int width, height, left, done;
        boolean color;
        String state = "Processing";
    }

    private final String name;
    private final String uuid = UUID.randomUUID().toString();
    private final HttpServer server;
    private final Deque<Job> jobs = new ArrayDeque<>();
    private int sheets;

    private EsclScanner(String name) throws IOException {
        this.name = name;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/eSCL/", this::serve);
        server.start();
    }

    /** A scanner named name, its feeder empty, on a free port of 127.0.0.1. */
    public static EsclScanner start(String name) {
        try {
            return new EsclScanner(name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Lays sheets of paper in the feeder. */
    public synchronized void load(int sheets) {
        this.sheets += sheets;
    }

    /** The service as a DNS-SD resolve of the scanner gives it. */
    public NsdServiceInfo serviceInfo() {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType(SERVICE_TYPE);
        try {
            info.setHost(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        info.setPort(port());
        info.setAttribute("UUID", uuid);
        info.setAttribute("rs", "eSCL");
        return info;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (method.equals("GET") && path.equals("/eSCL/ScannerStatus")) {
            send(exchange, 200, "text/xml", status().getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("POST") && path.equals(JOBS)) {
            if (sheets == 0) {
                send(exchange, 409, "text/plain", new byte[0]);
                return;
            }
            Job job = new Job();
            int resolution = Integer.parseInt(setting(body, "XResolution", "300"));
            job.width = Integer.parseInt(setting(body, "Width", "2480")) * resolution / 300;
            job.height = Integer.parseInt(setting(body, "Height", "3508")) * resolution / 300;
            job.color = setting(body, "ColorMode", "RGB24").equals("RGB24");
            job.left = sheets * (setting(body, "Duplex", "false").equals("true") ? 2 : 1);
            sheets = 0;
            jobs.addFirst(job);
            exchange.getResponseHeaders().set("Location", "http://127.0.0.1:" + port() + JOBS + "/" + job.uuid);
            send(exchange, 201, "text/plain", new byte[0]);
        } else {
            Job job = null;
            for (Job j : jobs) if (path.startsWith(JOBS + "/" + j.uuid)) job = j;
            if (job == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else if (method.equals("DELETE")) {
                if (job.left > 0) job.state = "Canceled";
                job.left = 0;
                send(exchange, 200, "text/plain", new byte[0]);
            } else if (path.endsWith("/NextDocument") && job.left > 0) {
                job.left--;
                job.done++;
                if (job.left == 0) job.state = "Completed";
                send(exchange, 200, "image/jpeg", page(job));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        }
    }

    private String status() {
        boolean busy = false;
        StringBuilder list = new StringBuilder();
        for (Job job : jobs) {
            busy |= job.left > 0;
            list.append("<scan:JobInfo><pwg:JobUri>").append(JOBS).append('/').append(job.uuid)
                    .append("</pwg:JobUri><pwg:JobUuid>").append(job.uuid).append("</pwg:JobUuid><scan:Age>")
                    .append((System.currentTimeMillis() - job.created) / 1000).append("</scan:Age><pwg:ImagesCompleted>")
                    .append(job.done).append("</pwg:ImagesCompleted><pwg:JobState>").append(job.state)
                    .append("</pwg:JobState></scan:JobInfo>");
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><scan:ScannerStatus"
                + " xmlns:scan=\"http://schemas.hp.com/imaging/escl/2011/05/03\" xmlns:pwg=\"http://www.pwg.org/schemas/2010/12/sm\">"
                + "<pwg:Version>2.63</pwg:Version><pwg:State>" + (busy ? "Processing" : "Idle") + "</pwg:State><scan:AdfState>"
                + (sheets > 0 ? "ScannerAdfLoaded" : "ScannerAdfEmpty") + "</scan:AdfState>"
                + (jobs.isEmpty() ? "" : "<scan:Jobs>" + list + "</scan:Jobs>") + "</scan:ScannerStatus>";
    }

    /** A side of a sheet: white, with a band across its top so that its way up shows. */
    private static byte[] page(Job job) throws IOException {
        BufferedImage image = new BufferedImage(job.width, job.height, job.color ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, job.width, job.height);
        g.setColor(job.color ? Color.BLUE : Color.DARK_GRAY);
        g.fillRect(0, 0, job.width, job.height / 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** An element of the ScanSettings, whatever its namespace prefix; fallback when it is absent. */
    private static String setting(String xml, String element, String fallback) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + element + ">\\s*([^<]*?)\\s*</").matcher(xml);
        return m.find() ? m.group(1) : fallback;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
