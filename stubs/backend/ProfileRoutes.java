// Stands in for the app's backend: what the Me tab's invitations load, api/MrzyApi getYourSchool (the signed-in
// teacher's school, the shape of common_ui.entity.SchoolInfoEntity). Profile edits go through IdentityRoutes'
// updateProfile, the avatar through OssRoutes, my classes and quitting one through SchoolRoutes.
package backend;

import com.google.gson.JsonObject;

final class ProfileRoutes {

    private final MrzyBackend server;

    ProfileRoutes(MrzyBackend server) {
        this.server = server;
    }

    void register() {
        server.post("/mrzy/mrzyapp/getYourSchool", r -> {
            JsonObject school = r.store().find("schools", "schoolId", Store.text(r.user(), "schoolId"));
            if (school == null) throw new MrzyBackend.Refusal(400, "未加入学校");
            JsonObject answer = new JsonObject();
            for (String f : new String[] {"schoolId", "schoolName", "schoolUrl", "province", "city", "county"}) answer.add(f, school.get(f));
            return answer;
        });
    }
}
