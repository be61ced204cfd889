// Stands in for the smart-device cloud as "my devices" reaches it beside IotRoutes (api/IotApi through
// api/PrintApiClient): a user binds a device of the state's "iotDevices" by deviceId, the code its QR shows
// (iot/device/bind), unbinds it (unbind), renames it (rename: its remark) and reads whether it is online (state, a
// DeviceState as JSON text).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class DeviceRoutes {

    private final MrzyBackend server;

    DeviceRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.get("/iot/device/state", r -> {
            JsonObject state = new JsonObject();
            state.addProperty("success", true);
            state.addProperty("status", IotRoutes.mine(r, r.query("deviceName")).get("online").getAsBoolean() ? "ONLINE" : "OFFLINE");
            return new JsonPrimitive(state.toString());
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
            JsonObject d = IotRoutes.mine(r, r.required("deviceName"));
            d.addProperty("remark", r.required("remark"));
            return d.get("remark");
        });
    }
}
