/*
 * Part of the backend stand-in (see BackendServer): what the first page of the app (the "find"
 * tab: header, home, course list, eco-cooperation) reads. The tenant's spaces (pams), the training
 * plan catalogue with its categories and the home page's recommended list, the user's notices and
 * current to-dos, the file service's links, questionnaires, implementation plans and the
 * self-assessment (exam plan) list (eams), and the cooperation applications.
 *
 * Two "files" of the tenant's public bucket are computed from the store rather than kept as static
 * files, because the catalogue filters by them: the recommended plans and the category tree. The
 * app strips every literal space from the recommended list before parsing it (the feed was meant
 * for hand-edited files), so spaces inside its strings are sent as the JSON escape \u0020.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import backend.BackendServer.Reply;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class HomeRoutes {

    private static final String GW = "/api_gateway";
    private static final String AGGREGATE = GW + "/aggregate/aggregate_msa/v0.1";
    /** Where the file service's links point: the tenant's public bucket. */
    static final String FILES_HOST = "https://files.learning.example/";

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        // A tenant space and its child spaces (the app looks for the ones whose url is "live").
        s.route("GET", GW + "/pams_msa/v0.1/spaces/codes/{code}", false, call -> {
            JsonObject space = Rows.find(s, "spaces", "code", call.param("code"));
            if (space == null) return fail(200, "space not found");
            JsonObject out = space.deepCopy();
            out.remove("parentId");
            out.add("data", Rows.array(Rows.where(s, "spaces", c -> str(space, "id").equals(str(c, "parentId")))));
            return ok(out);
        });

        s.route("GET", "/sampleTenant_recommand_training_plan.json", false, call -> {
            JsonArray plans = Rows.array(Rows.where(s, "trainingPlans", p -> p.has("recommended") && p.get("recommended").getAsBoolean()));
            JsonArray out = new JsonArray();
            for (JsonElement p : plans) out.add(planForApp(p.getAsJsonObject()));
            // Compact JSON has spaces only inside strings.
            return new Reply(200, out.toString().replace(" ", "\\u0020"));
        });

        // The category tree, under both names the app asks for.
        BackendServer.Handler categories = call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("classifications")) {
                list.add(Rows.asText(e.getAsJsonObject().deepCopy(), "nodeName"));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            JsonObject out = new JsonObject();
            out.addProperty("status", 1);
            out.add("data", data);
            return BackendServer.raw(200, out);
        };
        s.route("GET", "/tenant_index_classification.json", false, categories);
        s.route("GET", "/demoTenant_index_classification.json", false, categories);

        // The catalogue: trainType is one code or several separated by commas, trainClassify a
        // comma-separated list of category ids (a plan matches when it is filed under any of
        // them), keywords a part of the plan's name, deliveryMode the delivery mode, enrollCode a
        // course activation code (the plans it unlocks, see ActivationRoutes), trainEndTimeStart and
        // trainEndTimeEnd the earliest and latest end (yyyy/MM/dd HH:mm:ss) of a plan that ends: a
        // live plan ends with its last live session (see LiveRoutes).
        s.route("GET", GW + "/tms/tms_msa/v0.1/classtrainingplan", false, call -> {
            Set<String> types = idSet(Rows.param(call, "trainType"));
            Set<String> classify = idSet(Rows.param(call, "trainClassify"));
            String keywords = Rows.param(call, "keywords").toLowerCase(Locale.ROOT);
            String deliveryMode = Rows.param(call, "deliveryMode");
            String enrollCode = Rows.param(call, "enrollCode");
            JsonObject code = enrollCode.isEmpty() ? null : ActivationRoutes.usable(s, enrollCode, "course");
            String endFrom = Rows.param(call, "trainEndTimeStart");
            String endTo = Rows.param(call, "trainEndTimeEnd");
            List<JsonObject> plans = Rows.where(s, "trainingPlans", p -> {
                JsonObject config = p.getAsJsonObject("trainingPlanConfig");
                if (!types.isEmpty() && !types.contains(str(config, "trainType"))) return false;
                if (!keywords.isEmpty() && !str(config, "planName").toLowerCase(Locale.ROOT).contains(keywords)) return false;
                if (!deliveryMode.isEmpty() && !deliveryMode.equals(str(p, "deliveryMode"))) return false;
                if (!enrollCode.isEmpty() && (code == null || !code.getAsJsonArray("planIds").contains(config.get("id")))) return false;
                if (!endFrom.isEmpty() || !endTo.isEmpty()) {
                    String end = Rows.where(s, "liveSessions", l -> str(config, "id").equals(str(l, "trainPlanId")))
                            .stream().map(l -> str(l, "endTime")).max(String::compareTo).orElse("");
                    if (end.isEmpty() || end.compareTo(endFrom) < 0 || (!endTo.isEmpty() && end.compareTo(endTo) > 0)) return false;
                }
                if (!classify.isEmpty()) {
                    boolean any = false;
                    for (JsonElement id : p.getAsJsonArray("trainClassify")) any |= classify.contains(id.getAsString());
                    if (!any) return false;
                }
                return true;
            });
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : plans) out.add(planForApp(p));
            return ok(Rows.pageOf(call, out));
        });

        // One plan of the catalogue by its id.
        s.route("GET", GW + "/tms/tms_msa/v0.1/classtrainingplan/{id}", false, call -> {
            List<JsonObject> plans = Rows.where(s, "trainingPlans", p -> call.param("id").equals(str(p.getAsJsonObject("trainingPlanConfig"), "id")));
            return plans.isEmpty() ? fail(200, "training plan not found") : ok(planForApp(plans.get(0)));
        });

        // The user's notices, newest first; classification narrows them to one kind.
        s.route("GET", AGGREGATE + "/notices/users/{userId}", true, call -> {
            Reply refused = Rows.notYours(call, call.param("userId"));
            if (refused != null) return refused;
            String classification = Rows.param(call, "classification");
            List<JsonObject> notices = Rows.where(s, "notices", n -> call.userId.equals(str(n, "receiverId"))
                    && (classification.isEmpty() || classification.equals(str(n, "classification"))));
            Rows.sortBy(notices, "receivedTime", true);
            JsonObject page = Rows.pageOf(call, notices);
            JsonObject out = new JsonObject();
            out.add("result", page.get("list"));
            out.add("total", page.get("total"));
            return ok(out);
        });
        // Marks one notice read (isreaded 1 is unread, 0 read).
        s.route("PUT", AGGREGATE + "/notices/{id}/user/{userId}/commands/readed", true, call -> {
            Reply refused = Rows.notYours(call, call.param("userId"));
            if (refused != null) return refused;
            JsonObject notice = Rows.find(s, "notices", "id", call.param("id"));
            if (notice == null || !call.userId.equals(str(notice, "receiverId"))) return fail(200, "notice not found");
            notice.addProperty("isreaded", 0);
            return ok(true);
        });

        s.route("GET", AGGREGATE + "/users/{userId}/todolist/commands/getcurrent", true, call -> {
            Reply refused = Rows.notYours(call, call.param("userId"));
            if (refused != null) return refused;
            List<JsonObject> todos = Rows.where(s, "todos", t -> call.userId.equals(str(t, "userId")) && !"done".equals(str(t, "status")));
            return ok(Rows.array(todos));
        });

        // A stored file's download link.
        s.route("GET", AGGREGATE + "/fileservice/{fileId}/command/getLink", false, call -> {
            JsonObject file = Rows.find(s, "files", "id", call.param("fileId"));
            if (file == null) return fail(200, "file not found");
            return ok(FILES_HOST + str(file, "path"));
        });

        s.route("GET", GW + "/eams_msa/v0.2/implements_plans/{id}", false, call -> {
            JsonObject plan = Rows.find(s, "implementsPlans", "id", call.param("id"));
            return plan == null ? fail(200, "implementation plan not found") : ok(plan);
        });
        // The published self-assessments: ext0 is the kind (0 standard, 1 enterprise), ext1 the
        // type (1-4), ext2 the level (1-2); an empty filter matches all.
        s.route("GET", GW + "/eams_msa/v0.1/exam_plans", false, call -> {
            String kind = Rows.param(call, "ext0");
            String type = Rows.param(call, "ext1");
            String level = Rows.param(call, "ext2");
            List<JsonObject> plans = Rows.where(s, "examPlans", p -> "1".equals(str(p, "status"))
                    && (kind.isEmpty() || kind.equals(str(p, "ext0")))
                    && (type.isEmpty() || type.equals(str(p, "ext1")))
                    && (level.isEmpty() || level.equals(str(p, "ext2"))));
            JsonObject page = Rows.pageOf(call, plans);
            JsonObject out = new JsonObject();
            out.add("list", page.get("list"));
            out.add("total", page.get("total"));
            return ok(out);
        });
        s.route("GET", GW + "/eams_msa/v0.1/exam_plans/{id}/commands/detail", false, call -> {
            JsonObject plan = Rows.find(s, "examPlans", "id", call.param("id"));
            return plan == null ? fail(200, "exam plan not found") : ok(plan);
        });

        // Questionnaires whose code or name contains the key word.
        s.route("POST", GW + "/eams_msa/v0.1/questionnaire/commands/menu_search", false, call -> {
            String keyWord = str(call.json(), "keyWord").toLowerCase(Locale.ROOT);
            List<JsonObject> found = Rows.where(s, "questionnaires", q -> keyWord.isEmpty()
                    || str(q, "code").toLowerCase(Locale.ROOT).contains(keyWord)
                    || str(q, "name").toLowerCase(Locale.ROOT).contains(keyWord));
            JsonObject page = Rows.pageOf(call, found);
            JsonObject out = new JsonObject();
            out.add("list", page.get("list"));
            out.add("total", page.get("total"));
            return ok(out);
        });

        // An application for cooperation or training consultation, kept with the sender: it
        // names the organisation and gives a phone number or an e-mail address to answer.
        s.route("POST", GW + "/mscms_msa/v0.1/cooperations", false, call -> {
            JsonObject in = call.json();
            if (str(in, "departmentName").trim().isEmpty()) return fail(200, "departmentName is required");
            if (str(in, "phone").trim().isEmpty() && str(in, "email").trim().isEmpty()) return fail(200, "phone or email is required");
            if (!str(in, "email").isEmpty() && !str(in, "email").matches("[^@\\s]+@[^@\\s]+")) return fail(200, "invalid email");
            JsonObject row = in.deepCopy();
            row.addProperty("id", "coop" + (s.table("cooperations").size() + 1));
            row.addProperty("userId", call.userId == null ? "" : call.userId);
            row.addProperty("creationDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            s.table("cooperations").add(row);
            return ok("");
        });
    }

    /** A catalogue row as the app reads it: its description and objective are JSON text. */
    static JsonObject planForApp(JsonObject row) {
        JsonObject out = new JsonObject();
        out.add("trainingPlanConfig", Rows.asText(row.getAsJsonObject("trainingPlanConfig").deepCopy(), "description", "trainObjective"));
        out.add("classInfo", row.has("classInfo") ? row.get("classInfo").deepCopy() : new JsonObject());
        if (row.has("liveDetailList")) out.add("liveDetailList", row.get("liveDetailList").deepCopy());
        return out;
    }

    private static Set<String> idSet(String commaSeparated) {
        Set<String> out = new HashSet<>();
        for (String id : commaSeparated.split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }
}
