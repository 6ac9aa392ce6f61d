/*
 * Part of the backend stand-in (see BackendServer): the live classroom. The live page's sessions of
 * a training plan (its end time and stream or classroom links, from the liveSessions table), and
 * the room service's HTTP API that the classroom's SDK calls under api/... (dispatch, login and
 * join by role, tokens, live start and stop, speaking state, chat settings and picture tokens),
 * answered from the rooms table and what was posted. The room's socket and MQTT broker are the
 * room stand-in in stubs/room.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class LiveRoutes {

    private static final String TMS = "/api_gateway/tms/tms_msa/v0.1";

    private LiveRoutes() {
    }

    static void register(BackendServer s) {
        // The live sessions of a plan (activityType 2 is a live), as {list: [{nameCn, nameEn}]}.
        s.route("GET", TMS + "/trainingplan", false, call -> {
            String planId = Rows.param(call, "trainPlanId");
            String type = Rows.param(call, "activityType");
            List<JsonObject> sessions = Rows.where(s, "liveSessions", l -> planId.equals(str(l, "trainPlanId"))
                    && (type.isEmpty() || type.equals(str(l, "activityType"))));
            for (JsonObject l : sessions) l.remove("liveCcConfigList");
            return ok(Rows.pageOf(call, sessions));
        });

        // A live plan's current session: its end time and its links, as the live page reads them.
        s.route("GET", TMS + "/trainingplan/{id}", true, call -> {
            JsonObject live = Rows.find(s, "liveSessions", "trainPlanId", call.param("id"));
            if (live == null) return fail(200, "training plan has no live session");
            JsonObject out = new JsonObject();
            out.addProperty("endTime", str(live, "endTime"));
            out.add("liveCcConfigList", live.get("liveCcConfigList").deepCopy());
            return ok(out);
        });
    }
}
