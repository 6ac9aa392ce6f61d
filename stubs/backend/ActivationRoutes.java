/*
 * Part of the backend stand-in (see BackendServer): the activation codes the home tab's search
 * box, ActiveCourseActivity and MembersActivity redeem (mscms). A code is a row of the store's
 * "activationCodes" table: a course code ("C" and five characters) unlocks the training plans it
 * lists (planIds), a membership code ("V" and five characters) adds its days to the user's
 * membership and can be redeemed once. A redeemed course code is kept in "activationRecords"
 * (the plan ids as the JSON text the app reads), and each activated plan's goods becomes one of
 * the user's "rechargeRecords", where the course page looks whether a plan was bought; a redeemed
 * membership code creates or extends the user's row of "vipUsers" and is marked used.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Reply;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class ActivationRoutes {

    private static final String MSCMS = "/api_gateway/mscms_msa/v0.1";

    private ActivationRoutes() {
    }

    static void register(BackendServer s) {
        // The user's redemptions of one code (or of all codes when none is given).
        s.route("GET", MSCMS + "/activationrecords", true, call -> {
            String userId = Rows.param(call, "userId");
            Reply refused = Rows.notYoursWhenGiven(call, userId);
            if (refused != null) return refused;
            String code = Rows.param(call, "activateCode").toUpperCase();
            List<JsonObject> records = Rows.where(s, "activationRecords", r -> call.userId.equals(str(r, "userId"))
                    && (code.isEmpty() || code.equals(str(r, "activateCode"))));
            JsonObject page = Rows.pageOf(call, records);
            JsonObject out = new JsonObject();
            out.add("list", page.get("list"));
            out.add("total", page.get("total"));
            return ok(out);
        });

        // Redeems a course code for the plans it unlocks that this user has not activated yet.
        s.route("POST", MSCMS + "/activationrecords", true, call -> {
            JsonObject in = call.json();
            Reply refused = Rows.notYours(call, str(in, "userId"));
            if (refused != null) return refused;
            JsonObject code = usable(s, str(in, "activateCode"), "course");
            if (code == null) return fail(200, "invalid activation code");
            JsonArray wanted = in.has("planId") && in.get("planId").isJsonArray() ? in.getAsJsonArray("planId") : new JsonArray();
            if (wanted.size() == 0) return fail(200, "no course to activate");
            List<String> done = activatedPlans(s, call.userId, str(code, "code"));
            for (JsonElement plan : wanted) {
                if (!code.getAsJsonArray("planIds").contains(plan)) return fail(200, "the code does not unlock " + plan.getAsString());
                if (done.contains(plan.getAsString())) return fail(200, plan.getAsString() + " is already activated");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", "ar" + (s.table("activationRecords").size() + 1));
            row.addProperty("activateCode", str(code, "code"));
            row.addProperty("userId", call.userId);
            row.addProperty("planId", wanted.toString());
            row.addProperty("remark", str(in, "remark"));
            row.addProperty("creationDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            s.table("activationRecords").add(row);
            for (JsonElement plan : wanted) {
                for (JsonObject p : Rows.where(s, "trainingPlans", t -> plan.getAsString().equals(str(t.getAsJsonObject("trainingPlanConfig"), "id")))) {
                    JsonObject record = new JsonObject();
                    record.addProperty("id", "rr-" + BackendServer.newToken().substring(0, 12));
                    record.addProperty("userId", call.userId);
                    record.addProperty("content", str(p.getAsJsonObject("trainingPlanConfig"), "goodsId"));
                    record.addProperty("activateCode", str(code, "code"));
                    record.addProperty("creationDate", str(row, "creationDate"));
                    s.table("rechargeRecords").add(record);
                }
            }
            return ok(row);
        });

        // Redeems a membership code: the user's membership runs its days longer (from today when
        // it has lapsed or never existed).
        s.route("POST", MSCMS + "/vipusers", true, call -> {
            JsonObject in = call.json();
            Reply refused = Rows.notYours(call, str(in, "userId"));
            if (refused != null) return refused;
            JsonObject code = usable(s, str(in, "vipCode"), "vip");
            if (code == null || !str(code, "usedBy").isEmpty()) return fail(200, "invalid membership code");
            LocalDate today = LocalDate.now();
            JsonObject vip = Rows.find(s, "vipUsers", "userId", call.userId);
            if (vip == null) {
                vip = new JsonObject();
                vip.addProperty("id", "vip" + (s.table("vipUsers").size() + 1));
                vip.addProperty("userId", call.userId);
                vip.addProperty("vipLevel", 1);
                vip.addProperty("delFlag", 0);
                vip.addProperty("disableFlag", 0);
                s.table("vipUsers").add(vip);
            }
            LocalDate from = str(vip, "vipExpireDate").isEmpty() ? today : LocalDate.parse(str(vip, "vipExpireDate"));
            if (from.isBefore(today)) from = today;
            vip.addProperty("userName", str(in, "userName"));
            vip.addProperty("vipCode", str(code, "code"));
            vip.addProperty("vipExpireDate", from.plusDays(code.get("days").getAsLong()).toString());
            vip.addProperty("vipLastActiveDate", today.toString());
            code.addProperty("usedBy", call.userId);
            return ok(vip);
        });
    }

    /** The code of that kind, when it exists and has not expired; else null. */
    static JsonObject usable(BackendServer s, String code, String kind) {
        JsonObject row = Rows.find(s, "activationCodes", "code", code.trim().toUpperCase());
        if (row == null || !kind.equals(str(row, "type"))) return null;
        if (!str(row, "expireDate").isEmpty() && LocalDate.parse(str(row, "expireDate")).isBefore(LocalDate.now())) return null;
        return row;
    }

    /** The plan ids this user has already activated with the code. */
    static List<String> activatedPlans(BackendServer s, String userId, String code) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : Rows.where(s, "activationRecords", r -> userId.equals(str(r, "userId")) && code.equals(str(r, "activateCode")))) {
            for (JsonElement id : com.google.gson.JsonParser.parseString(str(r, "planId")).getAsJsonArray()) out.add(id.getAsString());
        }
        return out;
    }
}
