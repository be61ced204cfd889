// Stands in for the cloud that commands the users' smart devices (api/IotApi through api/PrintApiClient, on the base
// mrzy.api.base sets) and for the devices and their printers and scanners, as the cloud print and scan screens
// (iot/print, iot/scan) reach them. The devices are the state's "iotDevices" (deviceName, the openId it is bound to,
// online, the printers and scanners attached). A command (iot/device/command) is kept in "iotCommands" as the device's
// log, answered with its logId, and the device acts on it: UPDATE_DEVICE reports the named printer's or scanner's state
// and the printers' loaded media; PRINT queues a job (a PrintJobDetail) that each UPDATE_PRINT_JOB_STATE moves on
// (pending, processing, completed); SCAN scans a sheet of the asked size (two pages when duplex), whose page images
// (/iot/scan/page/{logId}/{n}) are the scan results of its template.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

final class IotRoutes {

    private static final List<String> JOB_STATES = List.of("pending", "processing", "completed");

    private final MrzyBackend server;

    IotRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.get("/iot/devices", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : r.store().list("iotDevices")) {
                JsonObject d = e.getAsJsonObject();
                if (!r.user().get("openId").equals(d.get("openId"))) continue;
                JsonObject item = new JsonObject();
                for (String f : new String[] {"deviceName", "remark", "createdTime"}) item.add(f, d.get(f));
                item.addProperty("state", d.get("online").getAsBoolean() ? "ONLINE" : "OFFLINE");
                mine.add(item);
            }
            return mine;
        });
        server.get("/iot/device/status", r -> {
            JsonObject d = mine(r, r.query("deviceName"));
            JsonObject status = new JsonObject();
            status.addProperty("status", d.get("online").getAsBoolean() ? 1 : 0);
            status.addProperty("printStatus", infos(d.get("printers")));
            status.addProperty("scanStatus", infos(d.get("scanners")));
            return status;
        });
        server.post("/iot/device/command", r -> {
            JsonObject d = mine(r, r.required("deviceName"));
            JsonObject log = new JsonObject();
            log.addProperty("logId", Long.parseLong(r.store().nextId("iotCommands", "logId")));
            for (String f : new String[] {"deviceName", "command", "json"}) log.addProperty(f, r.form(f));
            log.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            act(r, d, log, JsonParser.parseString(r.required("json")).getAsJsonObject());
            r.store().list("iotCommands").add(log);
            return new JsonPrimitive(log.get("logId").getAsString());
        });
        server.get("/iot/device/printer/state", r -> report(r, "printerState"));
        server.get("/iot/device/scanner/state", r -> report(r, "scannerState"));
        server.get("/iot/device/printers", r -> report(r, "printerList"));
        server.get("/iot/device/logs", r -> {
            mine(r, r.query("deviceName"));
            List<JsonObject> logs = new ArrayList<>();
            for (JsonElement e : r.store().list("iotCommands")) {
                JsonObject log = e.getAsJsonObject();
                if (log.get("deviceName").getAsString().equals(r.query("deviceName")) && log.get("command").getAsString().equals(r.query("type"))) logs.add(0, log);
            }
            JsonArray page = new JsonArray();
            int size = Integer.parseInt(r.query("size"));
            for (int i = Integer.parseInt(r.query("page")) * size; i < logs.size() && page.size() < size; i++) page.add(deviceLog(logs.get(i)));
            return page;
        });
        server.get("/iot/device/log", r -> {
            JsonObject log = r.store().find("iotCommands", "logId", r.query("logId"));
            if (log == null) throw new MrzyBackend.Refusal(404, "日志不存在");
            mine(r, log.get("deviceName").getAsString());
            return deviceLog(log);
        });
        server.get("/iot/scan/results", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject scan : scans(r)) {
                for (JsonElement url : pages(scan)) {
                    JsonObject item = new JsonObject();
                    item.add("id", scan.get("logId"));
                    item.addProperty("name", "DONE");
                    item.add("images", url);
                    item.addProperty("score", 0);
                    items.add(item);
                }
            }
            JsonObject page = new JsonObject();
            page.add("items", new JsonArray());
            int size = Integer.parseInt(r.query("size"));
            for (int i = Integer.parseInt(r.query("page")) * size; i < items.size() && page.getAsJsonArray("items").size() < size; i++) page.getAsJsonArray("items").add(items.get(i));
            return page;
        });
        server.get("/iot/scan/machine/results", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject scan : scans(r)) {
                JsonObject item = new JsonObject();
                item.add("id", scan.get("logId"));
                item.addProperty("name", "DONE");
                item.add("imageUrls", pages(scan));
                items.add(item);
            }
            JsonObject page = new JsonObject();
            page.add("items", items);
            return page;
        });
        server.get("/iot/scan/page/{logId}/{n}", r -> {
            JsonObject log = r.store().find("iotCommands", "logId", r.path("logId"));
            int n = Integer.parseInt(r.path("n"));
            if (log == null || !log.has("detail") || n < 1 || n > log.getAsJsonObject("detail").get("scanCount").getAsInt()) throw new MrzyBackend.Refusal(404, "页面不存在");
            JsonObject scan = log.getAsJsonObject("detail");
            boolean a5 = "a5".equals(Store.text(scan, "size"));
            // Each page image is drawn here, not scanned: a white PNG of 148 by 210 pixels when
            // the scan's size is a5 and 210 by 297 otherwise, carrying only n small black squares
            // for page n, whereas a real scanner returns the image of the sheet it read.
            BufferedImage image = new BufferedImage(a5 ? 148 : 210, a5 ? 210 : 297, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setColor(Color.BLACK);
            for (int i = 0; i < n; i++) g.fillRect(10 + 12 * i, 10, 8, 8); // the page's number, as marks
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new MrzyBackend.Page("image/png", png.toByteArray());
        });
    }

    /** What the device does on a command; the log gets its text and, for a job, the job (detail). */
    private void act(Request r, JsonObject device, JsonObject log, JsonObject json) {
        switch (log.get("command").getAsString()) {
            case "UPDATE_DEVICE" -> { // a DeviceInfo: report the named printer's or scanner's state
                boolean printer = "printer".equals(Store.text(json, "type"));
                JsonObject state = new JsonObject();
                state.addProperty("code", attached(device, printer ? "printers" : "scanners", Store.text(json, "deviceName")) == null ? 6006 : 200);
                if (!printer) state.addProperty("message", "scanner is ready");
                device.add(printer ? "printerState" : "scannerState", content(state, log));
                JsonObject list = new JsonObject();
                list.addProperty("code", 200);
                list.add("printers", new JsonArray());
                for (JsonElement p : device.getAsJsonArray("printers")) {
                    JsonObject item = new JsonObject();
                    item.add("name", p.getAsJsonObject().get("name"));
                    item.addProperty("mediaReady", p.getAsJsonObject().has("mediaReady") ? Store.text(p.getAsJsonObject(), "mediaReady") : "iso_a4_210x297mm");
                    list.getAsJsonArray("printers").add(item);
                }
                device.add("printerList", content(list, log));
                log.addProperty("log", "Idle");
            }
            case "PRINT" -> { // a PrintRequest with its PrintParam
                String printer = Store.text(json, "targetDeviceName");
                if (attached(device, "printers", printer) == null) throw new MrzyBackend.Refusal(404, "打印机不存在");
                JsonObject params = JsonParser.parseString(json.get("targetDeviceParams").getAsString()).getAsJsonObject();
                String[] files = Store.text(json, "url").split(",");
                int jobs = 1;
                for (JsonElement e : r.store().list("iotCommands")) jobs += e.getAsJsonObject().get("deviceName").equals(device.get("deviceName")) && e.getAsJsonObject().get("command").getAsString().equals("PRINT") ? 1 : 0;
                JsonObject job = new JsonObject();
                job.add("id", log.get("logId"));
                job.addProperty("jobId", jobs);
                job.addProperty("status", JOB_STATES.get(0));
                job.add("printTime", log.get("time"));
                job.addProperty("documentName", files[0].substring(files[0].lastIndexOf('/') + 1));
                job.addProperty("pageCount", files.length);
                job.add("copies", params.get("count"));
                job.add("fileType", json.get("mime"));
                job.add("fileUrl", json.get("url"));
                job.addProperty("printerName", printer);
                job.addProperty("sides", params.get("duplex").getAsBoolean() ? "2" : "1");
                job.add("paperSize", params.get("size"));
                log.add("detail", job);
                log.addProperty("log", JOB_STATES.get(0));
            }
            case "UPDATE_PRINT_JOB_STATE" -> { // a PrintJobStateRequest: each job one state on
                for (JsonElement asked : json.getAsJsonArray("jobs")) {
                    String id = JsonParser.parseString(asked.getAsString()).getAsJsonObject().get("id").getAsString();
                    JsonObject job = r.store().find("iotCommands", "logId", id);
                    if (job == null || !job.get("deviceName").equals(device.get("deviceName")) || !job.has("detail")) continue;
                    int at = JOB_STATES.indexOf(Store.text(job.getAsJsonObject("detail"), "status"));
                    if (at < 0 || at == JOB_STATES.size() - 1) continue;
                    job.getAsJsonObject("detail").addProperty("status", JOB_STATES.get(at + 1));
                    job.addProperty("log", JOB_STATES.get(at + 1));
                }
                log.addProperty("log", "Idle");
            }
            case "SCAN" -> { // a ServiceJson with its TargetDeviceParams
                if (attached(device, "scanners", Store.text(json, "targetDeviceName")) == null) throw new MrzyBackend.Refusal(404, "扫描仪不存在");
                JsonObject params = JsonParser.parseString(json.get("targetDeviceParams").getAsString()).getAsJsonObject();
                JsonObject template = r.store().find("templates", "templateId", json.get("templateId").getAsString());
                JsonObject room = r.store().find("classes", "classId", json.get("classId").getAsString());
                int pages = params.get("duplex").getAsBoolean() ? 2 : 1;
                JsonObject scan = new JsonObject();
                scan.add("taskId", log.get("logId"));
                scan.addProperty("card", template == null ? "" : Store.text(template, "desc"));
                scan.addProperty("room", room == null ? "" : Store.className(room));
                scan.addProperty("totalCount", pages);
                scan.addProperty("scanCount", pages);
                scan.addProperty("cardMode", "EXAM".equals(Store.text(json, "templateKind")) ? "1" : "0");
                scan.add("printTime", log.get("time"));
                scan.add("templateId", json.get("templateId"));
                scan.add("size", params.get("size"));
                log.add("detail", scan);
                log.addProperty("log", "Idle");
            }
            default -> log.addProperty("log", "Idle");
        }
    }

    /** The device named deviceName bound to the signed-in user; any other is refused. */
    static JsonObject mine(Request r, String deviceName) {
        JsonObject d = r.store().find("iotDevices", "deviceName", deviceName == null ? "" : deviceName);
        if (d == null || !r.user().get("openId").equals(d.get("openId"))) throw new MrzyBackend.Refusal(404, "设备不存在");
        return d;
    }

    /** The printer or scanner (kind "printers", "scanners") of the device named name, or null. */
    private static JsonObject attached(JsonObject device, String kind, String name) {
        for (JsonElement e : device.getAsJsonArray(kind)) if (Store.text(e.getAsJsonObject(), "name").equals(name)) return e.getAsJsonObject();
        return null;
    }

    /** A PrintStatus or ScantSatus of the attached printers or scanners, as JSON text. */
    private static String infos(JsonElement attached) {
        JsonObject report = new JsonObject();
        report.addProperty("code", 200);
        report.add("infos", attached);
        return report.toString();
    }

    /** A report of the device (a DeviceContent): the JSON text it sent and when. */
    private static JsonObject content(JsonObject report, JsonObject log) {
        JsonObject content = new JsonObject();
        content.addProperty("content", report.toString());
        content.add("time", log.get("time"));
        return content;
    }

    /** The device's last report under key; one without content while it has sent none. */
    private static JsonObject report(Request r, String key) {
        JsonObject d = mine(r, r.query("deviceName"));
        return d.has(key) ? d.getAsJsonObject(key) : new JsonObject();
    }

    /** A log as the app reads it (a DeviceLog), its job as the content's JSON text. */
    private static JsonObject deviceLog(JsonObject log) {
        JsonObject answer = new JsonObject();
        answer.add("id", log.get("logId"));
        answer.add("log", log.get("log"));
        answer.add("time", log.get("time"));
        answer.add("typeId", log.get("command"));
        if (log.has("detail")) answer.addProperty("content", log.get("detail").toString());
        return answer;
    }

    /** The scans of the template in the query, the latest first. */
    private static List<JsonObject> scans(Request r) {
        r.user();
        List<JsonObject> scans = new ArrayList<>();
        for (JsonElement e : r.store().list("iotCommands")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("command").getAsString().equals("SCAN") && log.getAsJsonObject("detail").get("templateId").getAsString().equals(r.query("templateId"))) scans.add(0, log);
        }
        return scans;
    }

    /** The URLs of a scan's page images. */
    private JsonArray pages(JsonObject scan) {
        JsonArray urls = new JsonArray();
        for (int n = 1; n <= scan.getAsJsonObject("detail").get("scanCount").getAsInt(); n++) {
            urls.add(server.baseUrl() + "/iot/scan/page/" + scan.get("logId").getAsString() + "/" + n);
        }
        return urls;
    }
}
