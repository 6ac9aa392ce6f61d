/*
 * Part of the backend stand-in (see BackendServer): dates in seed.json are written relative to the
 * day the server starts, so classes, tasks and trips stay current. A string value may hold tokens
 * like ${now-1d:yyyy/MM/dd} or ${now+3h:yyyy/MM/dd HH:mm:ss} (offset in days or hours, then a
 * java.time pattern); they are replaced by that moment, formatted, when the store is loaded.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SeedDates {

    private static final Pattern TOKEN = Pattern.compile("\\$\\{now(?:([+-]\\d+)([dh]))?:([^}]+)}");

    private SeedDates() {
    }

    /** Replaces every date token in the store's string values, relative to now. */
    static void resolve(JsonObject store) {
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (Map.Entry<String, JsonElement> e : store.entrySet()) {
            e.setValue(resolve(e.getValue(), now));
        }
    }

    private static JsonElement resolve(JsonElement e, LocalDateTime now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                f.setValue(resolve(f.getValue(), now));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i), now));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("${now")) {
            Matcher m = TOKEN.matcher(e.getAsString());
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                LocalDateTime t = now;
                if (m.group(1) != null) {
                    long n = Long.parseLong(m.group(1));
                    t = "d".equals(m.group(2)) ? now.plusDays(n) : now.plusHours(n);
                }
                m.appendReplacement(out, Matcher.quoteReplacement(t.format(DateTimeFormatter.ofPattern(m.group(3)))));
            }
            m.appendTail(out);
            return new JsonPrimitive(out.toString());
        }
        return e;
    }
}
