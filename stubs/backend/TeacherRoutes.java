/*
 * Part of the backend stand-in (see BackendServer): the trainer's side of the training service
 * (tms). Teaching plans live in the store's "teachingPlans" table, each assigned to a trainer with
 * a status: 1 waiting for the trainer to accept (a to-do task with a 24-hour deadline from its
 * createTime), 2 accepted and to be delivered, 3 ongoing, 4 rejected, 5 finished (with the
 * trainees' average rating). Accepting a task sets 2, rejecting it 4, as the app sends them.
 * A plan's detail adds its class's managers and timetable; its attachment (applyAttachmentKey) is an
 * object of the tms bucket, whose link the file service's getlinkbykey hands out.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class TeacherRoutes {

    private static final String TRAINERS = "/api_gateway/tms/tms_msa/v0.1/trainers";

    private TeacherRoutes() {
    }

    static void register(BackendServer s) {
        // The signed-in trainer's tasks waiting for acceptance.
        s.route("GET", TRAINERS + "/teachingPlanToDoTasks", true, call -> {
            List<JsonObject> plans = plansOf(s, call.userId, "1");
            JsonArray tasks = new JsonArray();
            for (JsonObject p : plans) {
                JsonObject t = new JsonObject();
                for (String f : new String[]{"taskId", "teachingPlanId", "courseName", "courseCode", "beginTime", "endTime",
                        "timePeriod", "locationNameCn", "locationNameEn", "traineeQuota", "customerNames", "createTime"}) {
                    if (p.has(f)) t.add(f, p.get(f));
                }
                t.addProperty("taskName", "Confirm teaching task");
                t.addProperty("taskDefinitionKey", "trainer_confirm");
                t.addProperty("processInstanceId", "proc-" + str(p, "teachingPlanId"));
                t.addProperty("teachingPlanStatus", 1);
                tasks.add(t);
            }
            JsonObject out = new JsonObject();
            out.add("list", tasks);
            out.addProperty("total", tasks.size());
            return ok(out);
        });

        // How many of the trainer's plans are in each status the app shows (2, 3 and 5).
        s.route("GET", TRAINERS + "/app/workplans/count", true, call -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (String status : new String[]{"2", "3", "5"}) counts.put(status, plansOf(s, call.userId, status).size());
            JsonArray out = new JsonArray();
            counts.forEach((status, number) -> {
                JsonObject o = new JsonObject();
                o.addProperty("status", Integer.parseInt(status));
                o.addProperty("number", number);
                out.add(o);
            });
            return ok(out);
        });

        // The list gives the days only; the app adds the hours from timePeriod.
        s.route("GET", TRAINERS + "/app/workplans", true, call -> {
            List<JsonObject> plans = plansOf(s, call.userId, Rows.param(call, "status"));
            Rows.sortBy(plans, "beginTime", false);
            for (JsonObject p : plans) {
                p.addProperty("beginTime", str(p, "beginTime").split(" ")[0]);
                p.addProperty("endTime", str(p, "endTime").split(" ")[0]);
            }
            return ok(Rows.pageOf(call, plans));
        });

        // One of the trainer's plans with what the detail page shows: status, room, mailing address,
        // the class's manager and receptionist, and the class's timetable. Its days are the list's.
        s.route("GET", TRAINERS + "/app/workplans/{id}", true, call -> {
            JsonObject plan = Rows.find(s, "teachingPlans", "teachingPlanId", call.param("id"));
            if (plan == null || !call.userId.equals(str(plan, "trainerId"))) return fail(200, "work plan not found");
            JsonObject out = plan.deepCopy();
            out.addProperty("beginTime", str(plan, "beginTime").split(" ")[0]);
            out.addProperty("endTime", str(plan, "endTime").split(" ")[0]);
            JsonObject cls = null;
            for (JsonElement e : s.table("classes")) {
                JsonObject info = e.getAsJsonObject().getAsJsonObject("classInfoVO");
                if (info != null && !str(plan, "classId").isEmpty() && str(plan, "classId").equals(str(info, "classId"))) cls = info;
            }
            if (cls != null) {
                if (!out.has("classroom")) out.addProperty("classroom", str(cls, "classroom"));
                copyPerson(cls.getAsJsonObject("managerInfo"), out, "classManager");
                copyPerson(cls.getAsJsonObject("receptionistInfo"), out, "receptionist");
            }
            List<JsonObject> timetable = Rows.where(s, "timetables", t -> !str(plan, "classId").isEmpty() && str(plan, "classId").equals(str(t, "sourceId")));
            Rows.sortBy(timetable, "startTime", false);
            out.add("timetableList", Rows.array(timetable));
            return ok(out);
        });

        // Accept ("2") or reject ("4", with a reason) one of the trainer's waiting tasks.
        s.route("POST", TRAINERS + "/commands/approveTeachingTask", true, call -> {
            JsonObject in = call.json();
            JsonObject plan = Rows.find(s, "teachingPlans", "taskId", str(in, "taskId"));
            if (plan == null || !call.userId.equals(str(plan, "trainerId"))) return fail(200, "task not found");
            if (!"1".equals(str(plan, "status"))) return fail(200, "task already handled");
            String decision = str(in, "teachingPlanStatus");
            if ("4".equals(decision)) {
                // Code 5 is "other": its reason is the text the trainer writes.
                if (str(in, "rejectReasonCode").isEmpty() || "5".equals(str(in, "rejectReasonCode")) && str(in, "rejectReasonMsg").trim().isEmpty()) {
                    return fail(200, "a reason is required");
                }
                plan.addProperty("rejectReasonCode", str(in, "rejectReasonCode"));
                plan.addProperty("rejectReasonMsg", str(in, "rejectReasonMsg"));
            } else if (!"2".equals(decision)) {
                return fail(200, "unknown decision");
            }
            plan.addProperty("status", Integer.parseInt(decision));
            return ok("");
        });

        // A trainer's average rating over the finished plans.
        s.route("GET", "/api_gateway/tms/tms_msa/v0.1/classification/commands/search/teacherEvalution", true, call -> {
            String trainerId = Rows.param(call, "userId").isEmpty() ? call.userId : Rows.param(call, "userId");
            JsonObject account = Rows.find(s, "accounts", "userId", trainerId);
            if (account == null) return fail(200, "trainer not found");
            double sum = 0;
            int n = 0;
            for (JsonObject p : plansOf(s, trainerId, "5")) {
                if (p.has("average")) {
                    sum += p.get("average").getAsDouble();
                    n++;
                }
            }
            JsonObject out = new JsonObject();
            String name = str(account.getAsJsonObject("user"), "realName");
            out.addProperty("trainerId", trainerId);
            out.addProperty("trainerNameCn", name);
            out.addProperty("trainerNameEn", name);
            out.addProperty("average", n == 0 ? "0" : String.format(Locale.ROOT, "%.1f", sum / n));
            return ok(out);
        });
    }

    private static void copyPerson(JsonObject person, JsonObject out, String prefix) {
        if (person == null) return;
        out.addProperty(prefix + "NameCn", str(person, "nameCn"));
        out.addProperty(prefix + "NameEn", str(person, "nameEn"));
        out.addProperty(prefix + "Phone", str(person, "phone"));
        out.addProperty(prefix + "Email", str(person, "email"));
    }

    private static List<JsonObject> plansOf(BackendServer s, String trainerId, String status) {
        return Rows.where(s, "teachingPlans", p -> trainerId.equals(str(p, "trainerId"))
                && (status.isEmpty() || status.equals(str(p, "status"))));
    }
}
