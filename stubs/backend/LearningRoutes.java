/*
 * Part of the backend stand-in (see BackendServer): the signed-in learner's classes and what goes
 * with them (tms): the classes the user is a trainee of, one class's details, its training
 * location, timetable, the user's trips (arrival, return, hotel; a posted one is stored) and the
 * invitation task of a class; the static contents (mscms: a location's by id, the published list
 * such as the live page's banner); and the user's learning and
 * assessment reports (lms) and an organization's, for its members (a course report's sections
 * carry the learn and max positions, completion and time of the user's latest records of them,
 * the "behaviors" the course page posts; the first record of a course the user has no report of
 * makes one from the course's catalog); the user's exams with their
 * scores (eams: "examRecords", each joined with its plan from "examPlans" and the plan's scenes
 * from "examScenes") and certificates ("certificates").
 * Classes live in the store's "classes" table: the list entry (trainPlanConfigId, pictureUrl,
 * classRemark), its classInfoVO and the ids of its trainees.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Reply;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class LearningRoutes {

    private static final String TMS = "/api_gateway/tms/tms_msa";

    private LearningRoutes() {
    }

    static void register(BackendServer s) {
        // Registered before classes/{classId}, which would match it too.
        s.route("GET", TMS + "/v0.1/classes/forMyself", true, call -> {
            String userId = Rows.param(call, "userId");
            Reply refused = Rows.notYoursWhenGiven(call, userId);
            if (refused != null) return refused;
            // classStatus, when given, is a comma-separated list of the states asked for.
            List<String> states = java.util.Arrays.asList(Rows.param(call, "classStatus").split(","));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("classes")) {
                JsonObject c = e.getAsJsonObject();
                boolean asked = Rows.param(call, "classStatus").isEmpty() || states.contains(str(c.getAsJsonObject("classInfoVO"), "classStatus"));
                if (isTrainee(c, call.userId) && asked) mine.add(Rows.without(c.deepCopy(), "trainees"));
            }
            JsonObject page = Rows.pageOf(call, mine);
            JsonObject out = new JsonObject();
            out.add("list", page.get("list"));
            out.add("total", page.get("total"));
            return ok(out);
        });
        s.route("GET", TMS + "/v0.1/classes/{classId}", true, call -> {
            JsonObject c = classById(s, call.param("classId"));
            return c == null ? fail(200, "class not found") : ok(c.get("classInfoVO"));
        });

        // A training location; its tips, meals and shuttle-bus fields are JSON text naming files
        // of the tenant's bucket.
        s.route("GET", TMS + "/v0.1/TrainLocations/{id}", false, call -> {
            JsonObject location = Rows.find(s, "trainLocations", "id", call.param("id"));
            if (location == null) return fail(200, "training location not found");
            return ok(Rows.asText(location.deepCopy(), "descriptionUrl", "staticContentId", "ext0", "ext1"));
        });

        // The user's trips, optionally for one class: 1 arrival, 2 return, 4 hotel.
        s.route("GET", TMS + "/v0.1/trips", true, call -> {
            String userId = Rows.param(call, "userId");
            Reply refused = Rows.notYoursWhenGiven(call, userId);
            if (refused != null) return refused;
            String classId = Rows.param(call, "classId");
            List<JsonObject> trips = Rows.where(s, "trips", t -> call.userId.equals(str(t, "userId"))
                    && (classId.isEmpty() || classId.equals(str(t, "classId"))));
            for (JsonObject t : trips) Rows.asText(t, "pickupVehicle", "itineraryInformation");
            return ok(Rows.pageOf(call, trips));
        });

        // A trip the user books for a class of theirs (1 pickup on arrival, 2 drop-off on return):
        // stored as posted, with the pickup still to be arranged; the stored row is the reply.
        s.route("POST", TMS + "/v0.1/trips", true, call -> {
            JsonObject in = call.json();
            String userId = str(in, "userId");
            Reply refused = Rows.notYoursWhenGiven(call, userId);
            if (refused != null) return refused;
            JsonObject c = classById(s, str(in, "classId"));
            if (c == null) return fail(200, "class not found");
            if (!isTrainee(c, call.userId)) return fail(403, "forbidden");
            JsonObject row = in.deepCopy();
            row.addProperty("id", "trip" + (s.table("trips").size() + 1));
            row.addProperty("userId", call.userId);
            for (String field : new String[]{"pickupDate", "pickupLocation", "pickupName", "pickupPhone", "pickupVehicle"}) {
                row.addProperty(field, "");
            }
            s.table("trips").add(row);
            return ok(row);
        });

        // A class's timetable (sourceId is the class id), for its trainees and manager.
        s.route("GET", TMS + "/v0.2/timetables", true, call -> {
            String classId = Rows.param(call, "sourceId");
            JsonObject c = classById(s, classId);
            if (c == null) return fail(200, "class not found");
            if (!isTrainee(c, call.userId) && !call.userId.equals(str(c.getAsJsonObject("classInfoVO"), "classManagerId"))) {
                return fail(403, "forbidden");
            }
            List<JsonObject> rows = Rows.where(s, "timetables", t -> classId.equals(str(t, "sourceId")));
            Rows.sortBy(rows, "startTime", false);
            return ok(Rows.pageOf(call, rows));
        });

        // The user's invitation task of a class: its step (taskDefinitionKey) drives the home card.
        s.route("GET", TMS + "/v0.1/invitations/commands/queryInvitationToDoTasks", true, call -> {
            String userId = Rows.param(call, "userId");
            Reply refused = Rows.notYoursWhenGiven(call, userId);
            if (refused != null) return refused;
            String classId = Rows.param(call, "classId");
            return ok(Rows.array(Rows.where(s, "invitationTasks", t -> call.userId.equals(str(t, "userId"))
                    && (classId.isEmpty() || classId.equals(str(t, "classId"))))));
        });
        // Accepting an invitation (taskStatus 2) moves an unread invitation on to read.
        s.route("PUT", TMS + "/v0.1/invitations/commands/approveInvitation", true, call -> {
            JsonElement body = call.body == null || call.body.isEmpty() ? null : JsonParser.parseString(call.body);
            if (body == null || !body.isJsonArray()) return fail(200, "a list of approvals is expected");
            boolean changed = false;
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                if (!call.userId.equals(str(in, "userId"))) return fail(403, "forbidden");
                for (JsonElement t : s.table("invitationTasks")) {
                    JsonObject task = t.getAsJsonObject();
                    if (call.userId.equals(str(task, "userId")) && str(in, "classId").equals(str(task, "classId"))
                            && "2".equals(str(in, "taskStatus")) && "invitation_unread".equals(str(task, "taskDefinitionKey"))) {
                        task.addProperty("taskDefinitionKey", "invitation_read");
                        changed = true;
                    }
                }
            }
            return ok(changed);
        });

        // The published contents (the live page's banner): those whose type, space (nameLV1,
        // nameLV2), content code, status and language scope match what the request gives, paged.
        s.route("GET", "/api_gateway/mscms_msa/v0.1/staticcontents", false, call -> {
            List<JsonObject> contents = Rows.where(s, "staticContents", c -> {
                for (String field : new String[]{"type", "nameLV1", "nameLV2", "contentCode", "status", "scope"}) {
                    if (!Rows.param(call, field).isEmpty() && !Rows.param(call, field).equals(str(c, field))) return false;
                }
                return true;
            });
            return ok(Rows.pageOf(call, contents));
        });
        s.route("GET", "/api_gateway/mscms_msa/v0.1/staticcontents/{id}", false, call -> {
            JsonObject content = Rows.find(s, "staticContents", "id", call.param("id"));
            return content == null ? fail(200, "content not found") : ok(content);
        });

        // Learning reports of the signed-in user: reportType personnel (courses) or
        // abilityEvaluation (assessments), narrowed by context and status when given.
        s.route("GET", "/api_gateway/lms_msa/v0.1/learn_reports", true, call -> {
            String targetId = Rows.param(call, "targetId");
            // An organization's reports (targetType organization) are read by its members.
            boolean team = "organization".equals(Rows.param(call, "targetType"));
            if (!targetId.isEmpty() && !team) {
                Reply refused = Rows.notYours(call, targetId);
                if (refused != null) return refused;
            }
            String reportType = Rows.param(call, "reportType");
            String contextType = Rows.param(call, "contextType");
            String contextId = Rows.param(call, "contextId");
            String status = Rows.param(call, "status");
            List<JsonObject> reports = Rows.where(s, "learnReports", r -> (team ? targetId.equals(str(r, "targetId"))
                    && r.has("members") && r.getAsJsonArray("members").contains(new JsonPrimitive(call.userId)) : call.userId.equals(str(r, "targetId")))
                    && (reportType.isEmpty() || reportType.equals(str(r, "reportType")))
                    && (contextType.isEmpty() || contextType.equals(str(r, "contextType")))
                    && (contextId.isEmpty() || contextId.equals(str(r, "contextId")))
                    && (status.isEmpty() || status.equals(str(r, "status"))));
            Rows.sortBy(reports, "lastUpdateDate", true);
            for (JsonObject r : reports) {
                JsonElement data = r.get("learnReportData");
                if (data != null && data.isJsonObject()) {
                    learnt(s, call.userId, str(r, "contextId"), data.getAsJsonObject().getAsJsonArray("chapterList"));
                    Rows.asText(data.getAsJsonObject(), "targetDetail");
                }
                Rows.asText(r, "learnReportData", "classSatisfactoryReportData", "reportData");
                Rows.without(r, "members");
            }
            return ok(Rows.pageOf(call, reports));
        });

        // The exams the user signed up for, each with its plan (and the plan's scenes) and scores.
        s.route("GET", "/api_gateway/eams_msa/v0.1/exam_plans/exam_behaviour_records/{userId}", true, call -> {
            Reply refused = Rows.notYours(call, call.param("userId"));
            if (refused != null) return refused;
            List<JsonObject> exams = new ArrayList<>();
            for (JsonObject record : Rows.where(s, "examRecords", r -> call.userId.equals(str(r, "userId")))) {
                JsonObject plan = Rows.find(s, "examPlans", "id", str(record, "examPlanId"));
                if (plan == null) continue;
                JsonObject vo = plan.deepCopy();
                vo.add("scenelist", Rows.array(Rows.where(s, "examScenes", c -> str(plan, "id").equals(str(c, "examPlanId")))));
                JsonObject exam = new JsonObject();
                exam.add("examPlan4SearchVO", vo);
                exam.add("isSignUp", record.get("isSignUp"));
                exam.add("scores", record.get("scores"));
                exams.add(exam);
            }
            return ok(Rows.pageOf(call, exams));
        });

        // The user's certificates, newest first.
        s.route("GET", TMS + "/v0.1/electroniccertificate/mycertificate", true, call -> {
            List<JsonObject> mine = Rows.where(s, "certificates", c -> call.userId.equals(str(c, "userId")));
            Rows.sortBy(mine, "signTime", true);
            return ok(Rows.pageOf(call, mine));
        });
    }

    /** Sets the sections of the chapters (and their chapters) from the user's section records of the course. */
    static void learnt(BackendServer s, String userId, String courseId, JsonArray chapters) {
        if (chapters == null) return;
        for (JsonElement c : chapters) {
            learnt(s, userId, courseId, c.getAsJsonObject().getAsJsonArray("chapters"));
            if (!c.getAsJsonObject().has("sections")) continue;
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("sections")) {
                JsonObject section = e.getAsJsonObject();
                for (JsonObject b : Rows.where(s, "behaviors", b -> userId.equals(str(b, "userId")) && "RE_LEARN_SECTION".equals(str(b.getAsJsonObject("verb"), "id"))
                        && courseId.equals(str(b.getAsJsonObject("context").getAsJsonObject("contextActivities"), "id"))
                        && str(section, "id").equals(str(b.getAsJsonObject("object"), "id")))) {
                    JsonObject record = b.getAsJsonObject("result").getAsJsonObject("extensions");
                    section.addProperty("sectionLearnPosition", record.get("currentPosition").getAsInt());
                    section.addProperty("sectionMaxPosition", Math.max(number(section, "sectionMaxPosition"), record.get("maxPosition").getAsInt()));
                    section.addProperty("sectionCompleteFlag", Math.max(number(section, "sectionCompleteFlag"), record.get("sectionCompleteFlag").getAsInt()));
                    section.addProperty("startTime", str(b, "creationDate"));
                }
            }
        }
    }

    /**
     * Keeps the user's personnel report of a course the user learns: when there is none yet, it is
     * made from the course's catalog as the plan serves it to the course page.
     */
    static void keepReport(BackendServer s, String userId, String courseId) {
        if (!Rows.where(s, "learnReports", r -> userId.equals(str(r, "targetId")) && "personnel".equals(str(r, "reportType"))
                && courseId.equals(str(r, "contextId"))).isEmpty()) return;
        List<JsonObject> plans = Rows.where(s, "trainingPlans", p -> courseId.equals(str(p.getAsJsonObject("trainingPlanConfig"), "id")));
        if (plans.isEmpty()) return;
        JsonObject plan = plans.get(0).getAsJsonObject("trainingPlanConfig");
        JsonObject data = new JsonObject();
        data.addProperty("courseId", courseId);
        data.addProperty("courseName", str(plan, "planName"));
        data.addProperty("targetId", userId);
        data.add("chapterList", chapters(JsonParser.parseString(str(plan, "catalogConfig")).getAsJsonArray()));
        String now = CourseRoutes.now();
        JsonObject report = new JsonObject();
        report.addProperty("id", "lr-" + userId + "-" + courseId);
        report.addProperty("reportType", "personnel");
        report.addProperty("reportName", str(plan, "planName"));
        report.addProperty("targetType", "user");
        report.addProperty("targetId", userId);
        report.addProperty("contextType", "course");
        report.addProperty("contextId", courseId);
        report.addProperty("status", "0");
        report.addProperty("courseId", courseId);
        report.add("learnReportData", data);
        report.addProperty("creationDate", now);
        report.addProperty("lastUpdateDate", now);
        s.table("learnReports").add(report);
    }

    /** A report's chapters from catalog entries: an entry's entries that hold sections are its chapters, the others its sections. */
    private static JsonArray chapters(JsonArray catalog) {
        JsonArray chapters = new JsonArray();
        for (JsonElement e : catalog) {
            JsonObject entry = e.getAsJsonObject();
            JsonArray inner = new JsonArray();
            JsonArray sections = new JsonArray();
            if (entry.has("sections")) {
                for (JsonElement c : entry.getAsJsonArray("sections")) (c.getAsJsonObject().has("sections") ? inner : sections).add(c.deepCopy());
            }
            JsonObject chapter = new JsonObject();
            chapter.add("id", entry.get("id"));
            chapter.add("title", entry.get("title"));
            chapter.add("chapters", chapters(inner));
            chapter.add("sections", sections);
            chapters.add(chapter);
        }
        return chapters;
    }

    private static int number(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsInt() : 0;
    }

    static JsonObject classById(BackendServer s, String classId) {
        for (JsonElement e : s.table("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (classId != null && classId.equals(str(c.getAsJsonObject("classInfoVO"), "classId"))) return c;
        }
        return null;
    }

    static boolean isTrainee(JsonObject c, String userId) {
        JsonArray trainees = c.getAsJsonArray("trainees");
        for (JsonElement t : trainees) {
            if (t.getAsString().equals(userId)) return true;
        }
        return false;
    }
}
