// Stands in for the cloud that commands the users' smart devices (api/IotApi, through api/PrintApiClient): the
// devices are the state's "iotDevices" (deviceId, the code its QR shows; deviceName; the openId it is bound to;
// remark; online; the printers and scanners attached to it). A user binds one by its code and unbinds it
// (iot/device/bind, unbind), renames it (rename: its remark), lists the bound ones (iot/devices, the shape of
// smartIot.model.DeviceItem), reads one's state (state, a DeviceState as JSON text) and attached printers and
// scanners (status, a DeviceStatus), and sends it commands (command: kept in the state's "iotCommands", answered
// with the command's log id).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class DeviceRoutes {

    private final MrzyBackend server;

    DeviceRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.get("/iot/devices", r -> {
            JsonElement me = r.user().get("openId");
            JsonArray mine = new JsonArray();
            for (JsonElement e : r.store().list("iotDevices")) {
                JsonObject d = e.getAsJsonObject();
                if (!me.equals(d.get("openId"))) continue;
                JsonObject item = new JsonObject();
                for (String f : new String[] {"deviceName", "remark", "createdTime"}) item.add(f, d.get(f));
                item.addProperty("state", state(d));
                mine.add(item);
            }
            return mine;
        });
        server.get("/iot/device/state", r -> {
            JsonObject state = new JsonObject();
            state.addProperty("success", true);
            state.addProperty("status", state(mine(r, r.query("deviceName"))));
            return new JsonPrimitive(state.toString());
        });
        server.get("/iot/device/status", r -> {
            JsonObject d = mine(r, r.query("deviceName"));
            JsonObject status = new JsonObject();
            status.addProperty("status", d.get("online").getAsBoolean() ? 1 : 0);
            status.addProperty("printStatus", infos(d, "printers"));
            status.addProperty("scanStatus", infos(d, "scanners"));
            return status;
        });
        server.post("/iot/device/command", r -> {
            mine(r, r.required("deviceName"));
            JsonObject command = new JsonObject();
            String id = r.store().nextId("iotCommands", "logId");
            command.addProperty("logId", Long.parseLong(id));
            for (String f : new String[] {"deviceName", "command", "json"}) command.addProperty(f, r.form(f));
            r.store().list("iotCommands").add(command);
            return new JsonPrimitive(id);
        });
        server.post("/iot/device/bind", r -> {
            JsonElement me = r.user().get("openId");
            JsonObject d = r.store().find("iotDevices", "deviceId", r.required("deviceId"));
            if (d == null) throw new MrzyBackend.Refusal(404, "设备不存在");
            if (d.has("openId") && !me.equals(d.get("openId"))) throw new MrzyBackend.Refusal(409, "设备已被其他用户绑定");
            d.add("openId", me);
            return d.get("deviceName");
        });
        server.post("/iot/device/unbind", r -> {
            JsonObject d = r.store().find("iotDevices", "deviceId", r.required("deviceId"));
            if (d == null || !r.user().get("openId").equals(d.get("openId"))) throw new MrzyBackend.Refusal(404, "未绑定该设备");
            d.remove("openId");
            d.addProperty("remark", "");
            return d.get("deviceName");
        });
        server.post("/iot/device/rename", r -> {
            JsonObject d = mine(r, r.required("deviceName"));
            d.addProperty("remark", r.required("remark"));
            return d.get("remark");
        });
    }

    /** The device named deviceName bound to the signed-in user; any other is refused. */
    static JsonObject mine(Request r, String deviceName) {
        JsonObject d = r.store().find("iotDevices", "deviceName", deviceName == null ? "" : deviceName);
        if (d == null || !r.user().get("openId").equals(d.get("openId"))) throw new MrzyBackend.Refusal(404, "设备不存在");
        return d;
    }

    private static String state(JsonObject d) {
        return d.get("online").getAsBoolean() ? "ONLINE" : "OFFLINE";
    }

    /** The device's last report of its printers or scanners (a PrintStatus or ScantSatus) as JSON text. */
    private static String infos(JsonObject d, String kind) {
        JsonObject report = new JsonObject();
        report.addProperty("code", 200);
        report.add("infos", d.get(kind));
        return report.toString();
    }
}
