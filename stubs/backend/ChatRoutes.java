// Stands in for the app's backend: chat between users (api/MrzyService, the shapes of message.entity). A session is
// kept per user and partner in the state's "sessions" (code, openId, targetOpenId, times in seconds, last message,
// unread count); the messages in "messages", in the order they were sent. Sending stores the message and updates
// both sides' sessions (the partner's unread count grows); reading clears the reader's count; removing drops the
// remover's session only. History pages back from a message, the latest first; recent messages follow one.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ChatRoutes {

    private final MrzyBackend server;

    ChatRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        // The signed-in user's sessions, the latest first, one page of pageSize.
        server.get("/mrzy/v1/chat/getMySessions", r -> {
            String openId = r.user().get("openId").getAsString();
            int page = r.query("page") == null ? 1 : Integer.parseInt(r.query("page"));
            int pageSize = r.query("pageSize") == null ? 20 : Integer.parseInt(r.query("pageSize"));
            JsonArray mine = new JsonArray();
            for (JsonElement e : r.store().list("sessions")) {
                if (e.getAsJsonObject().get("openId").getAsString().equals(openId)) mine.add(e);
            }
            mine.asList().sort((a, b) -> Long.compare(b.getAsJsonObject().get("lastMessageAt").getAsLong(),
                    a.getAsJsonObject().get("lastMessageAt").getAsLong()));
            JsonArray sessions = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(mine.size(), page * pageSize); i++) {
                JsonObject session = mine.get(i).getAsJsonObject().deepCopy();
                JsonObject target = r.store().find("users", "openId", session.get("targetOpenId").getAsString());
                session.add("targetUser", user(r.store(), target));
                sessions.add(session);
            }
            JsonObject answer = new JsonObject();
            answer.add("sessions", sessions);
            return answer;
        });
        server.post("/mrzy/v1/chat/sendMessage", r -> {
            String me = r.user().get("openId").getAsString();
            JsonObject m = r.json().getAsJsonObject().getAsJsonObject("message").deepCopy();
            String to = m.get("receiver").getAsString();
            if (r.store().find("users", "openId", to) == null) throw new MrzyBackend.Refusal(400, "no such user");
            long now = System.currentTimeMillis() / 1000;
            JsonArray messages = r.store().list("messages");
            m.addProperty("code", "m" + (messages.size() + 1));
            m.addProperty("sender", me);
            m.addProperty("createdAt", now);
            messages.add(m);
            String text = m.get("kind").getAsString().equals("TXT") ? m.get("text").getAsString() : "[图片]";
            for (String[] side : new String[][] {{me, to}, {to, me}}) {
                JsonObject s = session(r.store(), side[0], side[1], now);
                s.addProperty("lastMessage", text);
                s.addProperty("lastMessageAt", now);
                if (side[0].equals(to)) s.addProperty("unreadCount", s.get("unreadCount").getAsInt() + 1);
            }
            JsonObject answer = new JsonObject();
            answer.add("code", m.get("code"));
            return answer;
        });
        server.post("/mrzy/v1/chat/updateSessionReadKey", r -> {
            String me = r.user().get("openId").getAsString();
            for (JsonElement to : r.json().getAsJsonObject().getAsJsonArray("targetOpenIds")) {
                JsonObject s = find(r.store(), me, to.getAsString());
                if (s == null) continue;
                s.addProperty("unreadCount", 0);
                s.addProperty("lastReadAt", System.currentTimeMillis() / 1000);
            }
            return new JsonObject();
        });
        server.post("/mrzy/v1/chat/removeSession", r -> {
            JsonObject s = find(r.store(), r.user().get("openId").getAsString(),
                    r.json().getAsJsonObject().get("targetOpenId").getAsString());
            if (s != null) r.store().list("sessions").remove(s);
            return new JsonObject();
        });
        // The messages after lastMessageCode, in the order sent.
        server.get("/mrzy/v1/chat/getRecentMessage", r -> {
            List<JsonObject> chat = chat(r);
            int from = index(chat, r.query("lastMessageCode")) + 1;
            return messages(chat.subList(from, chat.size()));
        });
        // A page of the messages before beforeMessageCode (or the latest), the latest first.
        server.get("/mrzy/v1/chat/getMessageHistory", r -> {
            List<JsonObject> chat = chat(r);
            String before = r.query("beforeMessageCode");
            int end = before == null ? chat.size() : index(chat, before);
            List<JsonObject> page = new ArrayList<>(chat.subList(Math.max(0, end - Integer.parseInt(r.query("pageSize"))), end));
            Collections.reverse(page);
            return messages(page);
        });
    }

    /** The signed-in user's messages with targetOpenId, in the order sent. */
    private static List<JsonObject> chat(Request r) {
        String me = r.user().get("openId").getAsString();
        String other = r.query("targetOpenId");
        List<JsonObject> chat = new ArrayList<>();
        for (JsonElement e : r.store().list("messages")) {
            JsonObject m = e.getAsJsonObject();
            String s = m.get("sender").getAsString();
            String to = m.get("receiver").getAsString();
            if (s.equals(me) && to.equals(other) || s.equals(other) && to.equals(me)) chat.add(m);
        }
        return chat;
    }

    private static int index(List<JsonObject> chat, String code) {
        for (int i = 0; i < chat.size(); i++) if (chat.get(i).get("code").getAsString().equals(code)) return i;
        throw new MrzyBackend.Refusal(400, "no such message: " + code);
    }

    private static JsonObject messages(List<JsonObject> list) {
        JsonArray messages = new JsonArray();
        list.forEach(messages::add);
        JsonObject answer = new JsonObject();
        answer.add("messages", messages);
        return answer;
    }

    private static JsonObject find(Store store, String openId, String targetOpenId) {
        for (JsonElement e : store.list("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("openId").getAsString().equals(openId) && s.get("targetOpenId").getAsString().equals(targetOpenId)) return s;
        }
        return null;
    }

    /** The session of openId with targetOpenId; a new one when there is none (a removed one comes back). */
    private static JsonObject session(Store store, String openId, String targetOpenId, long now) {
        JsonObject s = find(store, openId, targetOpenId);
        if (s != null) return s;
        s = new JsonObject();
        s.addProperty("code", "s-" + openId + "-" + targetOpenId);
        s.addProperty("openId", openId);
        s.addProperty("targetOpenId", targetOpenId);
        s.addProperty("createdAt", now);
        s.addProperty("lastReadAt", now);
        s.addProperty("unreadCount", 0);
        store.list("sessions").add(s);
        return s;
    }

    /** A chat partner as message.entity.User reads it (its school by name). */
    private static JsonObject user(Store store, JsonObject u) {
        JsonObject p = new JsonObject();
        for (String f : new String[] {"openId", "userRealName", "userAvatar", "userPhone", "unionId", "userSubject"}) {
            p.addProperty(f, Store.text(u, f));
        }
        for (String f : new String[] {"familyType", "userType", "mrid"}) p.add(f, u.get(f));
        JsonObject school = store.find("schools", "schoolId", Store.text(u, "schoolId"));
        p.addProperty("school", school == null ? "" : school.get("schoolName").getAsString());
        return p;
    }
}
