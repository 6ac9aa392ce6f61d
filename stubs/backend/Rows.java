/*
 * Part of the backend stand-in (see BackendServer): small helpers the route classes share for
 * reading the in-memory store: finding and filtering rows, copying a row before it is shaped into
 * a reply, turning nested objects into the JSON text fields the app expects, and paging.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

public final class Rows {

    private Rows() {
    }

    /** The first row of the table whose field equals value, or null. */
    public static JsonObject find(BackendServer s, String table, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : s.table(table)) {
            if (value.equals(BackendServer.str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Deep copies of the rows that pass the test, in table order. */
    static List<JsonObject> where(BackendServer s, String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (test.test(row)) out.add(row.deepCopy());
        }
        return out;
    }

    /** Sorts rows by a string field, newest (largest) first when descending. */
    static void sortBy(List<JsonObject> rows, String field, boolean descending) {
        Comparator<JsonObject> c = Comparator.comparing(o -> BackendServer.str(o, field));
        rows.sort(descending ? c.reversed() : c);
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /**
     * Replaces the named fields, where they hold an object or array, by their JSON text: the app
     * reads these fields as strings and parses them a second time itself.
     */
    static JsonObject asText(JsonObject o, String... fields) {
        if (o == null) return null;
        for (String f : fields) {
            JsonElement v = o.get(f);
            if (v != null && (v.isJsonObject() || v.isJsonArray())) o.add(f, new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** Removes the store's own bookkeeping fields before a row is sent. */
    static JsonObject without(JsonObject o, String... fields) {
        for (String f : fields) o.remove(f);
        return o;
    }

    /** The request value as a trimmed string, "" when absent. */
    static String param(Call call, String name) {
        String v = call.param(name);
        return v == null ? "" : v.trim();
    }

    /** The page of rows the request asks for, with total and the flags some screens read. */
    static JsonObject pageOf(Call call, List<JsonObject> all) {
        int pageNo = BackendServer.intParam(call, 1, "pageNo", "pageNum", "page", "curPage");
        int pageSize = BackendServer.intParam(call, 10, "pageSize", "size", "limit");
        JsonArray list = new JsonArray();
        int from = (pageNo - 1) * pageSize;
        int to = Math.min(all.size(), pageNo * pageSize);
        for (int i = from; i < to; i++) list.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", all.size());
        data.addProperty("pageNo", pageNo);
        data.addProperty("pageSize", pageSize);
        data.addProperty("hasNextPage", to < all.size());
        data.addProperty("isLastPage", to >= all.size());
        return data;
    }

    /** Refuses a request for another user's data. */
    static Reply notYours(Call call, String userId) {
        return call.userId.equals(userId) ? null : BackendServer.fail(403, "forbidden");
    }

    /** Refuses a request that names another user; one that names no user is let through. */
    static Reply notYoursWhenGiven(Call call, String userId) {
        return userId.isEmpty() ? null : notYours(call, userId);
    }
}
