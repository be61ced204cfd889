// Stands in for a LAN printer that speaks IPP over HTTP (RFC 8010, 8011), as the app finds it through NSD
// (serviceInfo(): _ipp._tcp., answering at /ipp/print). A plain HTTP server on 127.0.0.1 on a free port: it
// answers Get-Printer-Attributes, accepts Print-Job (keeping the job's attributes, its document and the
// document's page count) and reports a job's state by Get-Job-Attributes; it prints a job at once, so a job it
// accepted is completed. stop() switches it off (nothing listens on its port any more).
package devices;

import android.net.nsd.NsdServiceInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IppPrinter {

    /** A job the printer accepted: its operation and job attributes (first values), its document and pages. */
    public record Job(int id, Map<String, String> attributes, byte[] document, int pages) {}

    private static final int KEYWORD = 0x44, ENUM = 0x23, INTEGER = 0x21;
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final String name;
    private final HttpServer server;
    private final List<Job> jobs = new CopyOnWriteArrayList<>();

    private IppPrinter(String name) throws IOException {
        this.name = name;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ipp/print", this::serve);
        server.start();
    }

    /** A printer named name, switched on. */
    public static IppPrinter start(String name) {
        try {
            return new IppPrinter(name);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public List<Job> jobs() {
        return jobs;
    }

    public void stop() {
        server.stop(0);
    }

    /** What the printer announces on the LAN (DNS-SD), as NSD resolves it. */
    public NsdServiceInfo serviceInfo() throws IOException {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType("_ipp._tcp.");
        info.setHost(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}));
        info.setPort(port());
        return info;
    }

    private void serve(HttpExchange exchange) throws IOException {
        DataInputStream in = new DataInputStream(exchange.getRequestBody());
        // The request's version number is read and ignored, whereas a real IPP printer answers one
        // it does not support with server-error-version-not-supported.
        in.readUnsignedShort();
        int operation = in.readUnsignedShort();
        int requestId = in.readInt();
        Map<String, String> attributes = new HashMap<>();
        for (int tag = in.readUnsignedByte(); tag != 0x03; tag = in.readUnsignedByte()) {
            if (tag <= 0x0F) continue;
            String attribute = new String(in.readNBytes(in.readUnsignedShort()), StandardCharsets.UTF_8);
            byte[] value = in.readNBytes(in.readUnsignedShort());
            // Extra values of a multi-valued attribute come with an empty name and are dropped
            // here, and all groups share one map, so a later attribute of the same name replaces
            // an earlier one.
            if (attribute.isEmpty()) continue;
            attributes.put(attribute, tag == INTEGER || tag == ENUM ? String.valueOf(ByteBuffer.wrap(value).getInt())
                    : new String(value, StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        Job job = null;
        int status = 0;
        // Any requested-attributes list is ignored; the same fixed set is always returned.
        if (operation == 0x000B) {
            // Get-Printer-Attributes
        } else if (operation == 0x0002) {
            byte[] document = in.readAllBytes();
            job = new Job(jobs.size() + 1, attributes, document, pages(document));
            jobs.add(job);
        } else if (operation == 0x0009) {
            String uri = attributes.getOrDefault("job-uri", "");
            for (Job j : jobs) if (uri.equals(jobUri(j))) job = j;
            if (job == null) status = 0x0406; // client-error-not-found
        } else {
            // Operations IPP requires of every printer, such as Validate-Job, Cancel-Job and
            // Get-Jobs, get this error from the stub.
            status = 0x0501; // server-error-operation-not-supported
        }
        out.writeShort(0x0101);
        out.writeShort(status);
        out.writeInt(requestId);
        out.writeByte(0x01);
        attribute(out, 0x47, "attributes-charset", "utf-8");
        attribute(out, 0x48, "attributes-natural-language", "en");
        if (operation == 0x000B) {
            out.writeByte(0x04);
            attribute(out, 0x42, "printer-name", name);
            attribute(out, ENUM, "printer-state", 3);
            attribute(out, KEYWORD, "media-default", "iso_a4_210x297mm");
            attribute(out, KEYWORD, "media-supported", "iso_a4_210x297mm", "iso_a5_148x210mm", "iso_a3_297x420mm");
            attribute(out, KEYWORD, "media-ready", "iso_a4_210x297mm");
            attribute(out, KEYWORD, "media-source-supported", "auto");
            attribute(out, ENUM, "orientation-requested-supported", 3, 4);
            attribute(out, KEYWORD, "sides-supported", "one-sided", "two-sided-long-edge", "two-sided-short-edge");
            attribute(out, 0x49, "document-format-supported", "application/pdf");
        } else if (job != null) {
            int copies = Integer.parseInt(job.attributes.getOrDefault("copies", "1"));
            boolean twoSided = job.attributes.getOrDefault("sides", "one-sided").startsWith("two-sided");
            out.writeByte(0x02);
            attribute(out, 0x45, "job-uri", jobUri(job));
            attribute(out, INTEGER, "job-id", job.id);
            attribute(out, 0x45, "job-uuid", "urn:uuid:00000000-0000-0000-0000-" + String.format("%012d", job.id));
            // Every job is completed (9) from its first query, where a real printer first reports
            // it pending or processing.
            attribute(out, ENUM, "job-state", 9);
            attribute(out, KEYWORD, "job-state-reasons", "job-completed-successfully");
            attribute(out, INTEGER, "job-media-sheets-completed", copies * (twoSided ? (job.pages + 1) / 2 : job.pages));
        }
        out.writeByte(0x03);
        exchange.getResponseHeaders().set("Content-Type", "application/ipp");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream body = exchange.getResponseBody()) {
            bytes.writeTo(body);
        }
    }

    private String jobUri(Job job) {
        return "ipp://127.0.0.1:" + port() + "/ipp/print/" + job.id;
    }

    /** The pages of a PDF document: its page objects. */
    private static int pages(byte[] document) {
        Matcher m = PAGE.matcher(new String(document, StandardCharsets.ISO_8859_1));
        int pages = 0;
        while (m.find()) pages++;
        return pages;
    }

    private static void attribute(DataOutputStream out, int tag, String name, Object... values) throws IOException {
        for (int i = 0; i < values.length; i++) {
            out.writeByte(tag);
            byte[] n = (i == 0 ? name : "").getBytes(StandardCharsets.UTF_8);
            out.writeShort(n.length);
            out.write(n);
            if (values[i] instanceof Integer v) {
                out.writeShort(4);
                out.writeInt(v);
            } else {
                byte[] v = values[i].toString().getBytes(StandardCharsets.UTF_8);
                out.writeShort(v.length);
                out.write(v);
            }
        }
    }
}
