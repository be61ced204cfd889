// Stands in for the app's backend: the chat sessions that the Messages tab lists (api/MrzyService
// getMySessions, the shape of message.entity.ConversationList). A session is kept per user and partner in the
// state's "sessions" list (code, openId, targetOpenId, times, last message, unread count); the seed has none.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
