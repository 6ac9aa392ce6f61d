/*
 * Part of the backend stand-in (see BackendServer): the face-to-face class's own records (tms)
 * beyond the class, trips, timetable and location that LearningRoutes answers: the user's
 * electronic class cards. Cards live in the store's "electronicCards" table, one row a trainee and
 * class (userId, classId, traineeName, classCode, validityStart, validityEnd, picture). The
 * part's seed also gets student01's 1,003 ended classes, made here (addPastClasses) as it loads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import backend.BackendServer.Reply;

import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class FaceClassRoutes {

    private static final String TMS = "/api_gateway/tms/tms_msa";

    private FaceClassRoutes() {
    }

    /**
     * Adds to this part's seed (seed-faceclass.json, as the server loads it) student01's 1,003
     * ended classes, two days each and two days apart, so that the past classes fill a second page
     * of 1000.
     */
    static void addPastClasses(JsonObject seed) {
        String[] names = {"Data Storage Essentials", "Network Security Basics", "Database Fundamentals", "Container Platform Workshop",
                "Project Management Basics", "Big Data Foundations", "Service Desk Practice", "Linux Administration Workshop"};
        JsonArray classes = new JsonArray();
        for (int i = 1; i <= 1003; i++) {
            classes.add(JsonParser.parseString(String.format("{\"trainPlanConfigId\": \"tp-mooc-network\", \"pictureUrl\": \"\", \"trainees\": [\"u1\"], "
                    + "\"classInfoVO\": {\"classId\": \"c-past-%1$04d\", \"className\": \"%2$s - Cohort %1$04d\", \"classCode\": \"PC%1$04d\", "
                    + "\"classroom\": \"Room A-101\", \"trainStartTime\": \"${now-%3$dd:yyyy/MM/dd} 09:00:00\", \"trainEndTime\": \"${now-%4$dd:yyyy/MM/dd} 17:00:00\", "
                    + "\"trainLocationId\": \"loc1\", \"locationNameCn\": \"Riverside Training Center\", \"locationNameEn\": \"Riverside Training Center\", "
                    + "\"classStatus\": \"4\", \"classType\": \"1\", \"deliveryMode\": \"1\", \"trainClassPlanId\": \"tp-mooc-network\", \"tenantId\": \"t1\"}}",
                    i, names[(i - 1) % names.length], 61 + 2 * i, 60 + 2 * i)));
        }
        seed.add("classes", classes);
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
