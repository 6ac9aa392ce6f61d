/*
 * Part of the backend stand-in (see BackendServer): the face-to-face class's own records (tms)
 * beyond the class, trips, timetable and location that LearningRoutes answers: the user's
 * electronic class cards. Cards live in the store's "electronicCards" table, one row a trainee and
 * class (userId, classId, traineeName, classCode, validityStart, validityEnd, picture).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;

import backend.BackendServer.Reply;

import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class FaceClassRoutes {

    private static final String TMS = "/api_gateway/tms/tms_msa";

    private FaceClassRoutes() {
    }

    static void register(BackendServer s) {
        // The user's class cards, optionally those of one class, paged (curPage from 1).
        s.route("GET", TMS + "/v0.1/electroniccards", true, call -> {
            String userId = Rows.param(call, "userId");
            Reply refused = Rows.notYoursWhenGiven(call, userId);
            if (refused != null) return refused;
            String classId = Rows.param(call, "classId");
            List<JsonObject> cards = Rows.where(s, "electronicCards", c -> call.userId.equals(str(c, "userId"))
                    && (classId.isEmpty() || classId.equals(str(c, "classId"))));
            return ok(Rows.pageOf(call, cards));
        });
    }
}
