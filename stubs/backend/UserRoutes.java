/*
 * Part of the backend stand-in (see BackendServer): the member and points services (mscms) behind
 * the user centre and member centre. A user's membership is a row of the store's "vipUsers" table
 * (none means not a member, answered with an empty data string, as the app expects). Points are
 * the "integralRecords" table: each record adds (isAdd 1) or spends points, and every record
 * carries the balance after it (sourceTotal), computed here in date order.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;

import backend.BackendServer.Reply;

import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class UserRoutes {

    private static final String MSCMS = "/api_gateway/mscms_msa/v0.1";

    private UserRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", MSCMS + "/vipusers/{userId}", true, call -> {
            Reply refused = Rows.notYours(call, call.param("userId"));
            if (refused != null) return refused;
            JsonObject vip = Rows.find(s, "vipUsers", "userId", call.userId);
            if (vip == null) return ok("");
            JsonObject out = vip.deepCopy();
            out.addProperty("isVip", true);
            return ok(out);
        });

        // The user's point changes, newest first, each with the balance after it.
        s.route("GET", MSCMS + "/integrals/{userId}/changerecords", true, call -> {
            Reply refused = Rows.notYours(call, call.param("userId"));
            if (refused != null) return refused;
            List<JsonObject> records = Rows.where(s, "integralRecords", r -> call.userId.equals(str(r, "userId")));
            Rows.sortBy(records, "creationDate", false);
            int balance = 0;
            for (JsonObject r : records) {
                int points = r.get("integral").getAsInt();
                balance += r.get("isAdd").getAsInt() == 1 ? points : -points;
                r.addProperty("sourceTotal", balance);
            }
            Rows.sortBy(records, "creationDate", true);
            return ok(Rows.pageOf(call, records));
        });
    }
}
