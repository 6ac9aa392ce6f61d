/*
 * Part of the backend stand-in (see BackendServer): the course page (the training plan's player
 * screen). The user's sign-ups to a plan (tms sign_records), the recharge records that tell
 * whether a paid plan's goods were bought (mscms rechargerecords), the learner's own
 * bookmarks of a course (lms courses/{courseId}/bookmarks), and the course discussions: the
 * tenant's discussion space (communications), one article scope per plan in it (made when a plan
 * is first asked for), the articles posted in a scope and their replies. Only an article's author
 * may delete it.
 *
 * Notes: a note is filed under one of the user's cloud-disk resources (lcms myresources), and the
 * note's body is a file uploaded to the file service and listed in that resource's directory
 * (fileDirecStructures, newest first). The note takes the id of the resource its post names. A
 * deleted note is kept with delFlag 1, so those who collected it (lms favorites) see it deleted.
 * The file service's upload (UserCentreRoutes) keeps a note's text in the store's "files" table.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Reply;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class CourseRoutes {

    private static final String GW = "/api_gateway";
    private static final String LMS = GW + "/lms_msa/v0.1";
    private static final String LCMS = GW + "/lcms_msa/v0.1";

    private CourseRoutes() {
    }

    static void register(BackendServer s) {
        // The user's sign-ups, narrowed to one plan and to enabled (disableFlag 0) ones when asked.
        s.route("GET", GW + "/tms/tms_msa/v0.1/sign_records", true, call -> {
            String userId = Rows.param(call, "userId");
            Reply refused = Rows.notYoursWhenGiven(call, userId);
            if (refused != null) return refused;
            String planId = Rows.param(call, "planId");
            String disableFlag = Rows.param(call, "disableFlag");
            List<JsonObject> signUps = Rows.where(s, "signRecords", r -> call.userId.equals(str(r, "userId"))
                    && (planId.isEmpty() || planId.equals(str(r, "planId")))
                    && (disableFlag.isEmpty() || disableFlag.equals(str(r, "disableFlag"))));
            return ok(Rows.pageOf(call, signUps));
        });
        // Signs the user up to a plan of the catalogue; signing up twice keeps the first record.
        s.route("POST", GW + "/tms/tms_msa/v0.1/sign_records", true, call -> {
            JsonObject in = call.json();
            String userId = str(in, "userId");
            Reply refused = Rows.notYoursWhenGiven(call, userId);
            if (refused != null) return refused;
            String planId = str(in, "planId");
            if (Rows.where(s, "trainingPlans", p -> planId.equals(str(p.getAsJsonObject("trainingPlanConfig"), "id"))).isEmpty()) {
                return fail(200, "training plan not found");
            }
            for (JsonObject r : Rows.where(s, "signRecords", r -> call.userId.equals(str(r, "userId")) && planId.equals(str(r, "planId")))) {
                return ok(r);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", "sr" + (s.table("signRecords").size() + 1));
            row.addProperty("userId", call.userId);
            row.addProperty("planId", planId);
            row.addProperty("signStatus", 1);
            row.addProperty("disableFlag", 0);
            row.addProperty("creationDate", now());
            s.table("signRecords").add(row);
            return ok(row);
        });

        // What the user bought (paid for or activated with a code): content is a goods id.
        s.route("GET", GW + "/mscms_msa/v0.1/rechargerecords", true, call -> {
            String userId = Rows.param(call, "userId");
            Reply refused = Rows.notYoursWhenGiven(call, userId);
            if (refused != null) return refused;
            String content = Rows.param(call, "content");
            List<JsonObject> records = Rows.where(s, "rechargeRecords", r -> call.userId.equals(str(r, "userId"))
                    && (content.isEmpty() || content.equals(str(r, "content"))));
            return ok(Rows.pageOf(call, records));
        });

        // The user's bookmarks of a course, newest first.
        s.route("GET", LMS + "/courses/{courseId}/bookmarks", true, call -> {
            List<JsonObject> marks = Rows.where(s, "bookmarks", b -> call.userId.equals(str(b, "createdBy"))
                    && call.param("courseId").equals(str(b, "courseId")));
            Rows.sortBy(marks, "creationDate", true);
            return ok(Rows.pageOf(call, marks));
        });
        // A new bookmark, stored as posted with its owner and date; the stored row is the reply.
        s.route("POST", LMS + "/courses/{courseId}/bookmarks", true, call -> {
            JsonObject row = call.json().deepCopy();
            if (str(row, "contentIndex").isEmpty() || str(row, "courseIndexPath").isEmpty()) return fail(200, "contentIndex and courseIndexPath are required");
            row.addProperty("id", "bm" + (s.table("bookmarks").size() + 1) + "-" + BackendServer.newCode());
            row.addProperty("courseId", call.param("courseId"));
            row.addProperty("createdBy", call.userId);
            row.addProperty("creationDate", now());
            s.table("bookmarks").add(row);
            return ok(row);
        });
        s.route("DELETE", LMS + "/courses/{courseId}/bookmarks/{id}", true, call -> {
            JsonObject mark = Rows.find(s, "bookmarks", "id", call.param("id"));
            if (mark == null || !call.param("courseId").equals(str(mark, "courseId"))) return fail(200, "bookmark not found");
            if (!call.userId.equals(str(mark, "createdBy"))) return fail(403, "forbidden");
            s.table("bookmarks").remove(mark);
            return ok(true);
        });

        discussions(s);
        notes(s);
    }

    private static void notes(BackendServer s) {
        // A course's notes: the public ones and the user's own (courseId); or the user's own notes
        // (queryType 0) or the notes the user collected (queryType 1). Each carries the user's
        // favorite id when collected, and its author's name and picture.
        s.route("GET", LMS + "/notes", true, call -> {
            String userId = Rows.param(call, "userId");
            Reply refused = Rows.notYoursWhenGiven(call, userId);
            if (refused != null) return refused;
            String courseId = Rows.param(call, "courseId");
            String queryType = Rows.param(call, "queryType");
            List<JsonObject> notes;
            if (!courseId.isEmpty()) {
                notes = Rows.where(s, "notes", n -> courseId.equals(str(n, "courseId")) && !"1".equals(str(n, "delFlag"))
                        && ("1".equals(str(n, "isPublic")) || call.userId.equals(str(n, "createdBy"))));
            } else if ("1".equals(queryType)) {
                notes = Rows.where(s, "notes", n -> favoriteOf(s, call.userId, str(n, "id")) != null);
            } else {
                notes = Rows.where(s, "notes", n -> call.userId.equals(str(n, "createdBy")) && !"1".equals(str(n, "delFlag")));
            }
            Rows.sortBy(notes, "creationDate", true);
            for (JsonObject n : notes) {
                JsonObject favorite = favoriteOf(s, call.userId, str(n, "id"));
                n.addProperty("favoriteId", favorite == null ? "" : str(favorite, "id"));
                n.addProperty("authorNickname", nickname(s, str(n, "createdBy")));
                JsonObject account = Rows.find(s, "accounts", "userId", str(n, "createdBy"));
                n.addProperty("portraitUrl", account == null ? "" : str(account.getAsJsonObject("user"), "portraitUrl"));
            }
            return ok(Rows.pageOf(call, notes));
        });
        // A note on a course section, filed under the user's resource that the post names.
        s.route("POST", LMS + "/notes", true, call -> {
            JsonObject in = call.json();
            JsonObject resource = null;
            for (Map.Entry<String, JsonElement> field : in.entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    JsonObject r = Rows.find(s, "myResources", "id", field.getValue().getAsString());
                    if (r != null && call.userId.equals(str(r, "createdBy"))) resource = r;
                }
            }
            if (resource == null) return fail(200, "resource not found");
            if (str(in, "courseId").isEmpty()) return fail(200, "courseId is required");
            if (Rows.find(s, "notes", "id", str(resource, "id")) != null) return fail(200, "the resource already holds a note");
            JsonObject row = in.deepCopy();
            row.addProperty("id", str(resource, "id"));
            row.addProperty("createdBy", call.userId);
            row.addProperty("delFlag", "0");
            row.addProperty("creationDate", now());
            s.table("notes").add(row);
            return ok(row);
        });
        s.route("DELETE", LMS + "/notes/{id}", true, call -> {
            JsonObject note = Rows.find(s, "notes", "id", call.param("id"));
            if (note == null || "1".equals(str(note, "delFlag"))) return fail(200, "note not found");
            if (!call.userId.equals(str(note, "createdBy"))) return fail(403, "forbidden");
            note.addProperty("delFlag", "1");
            return ok(true);
        });

        s.route("POST", LMS + "/favorites", true, call -> {
            JsonObject in = call.json();
            String resourceId = str(in, "resourceId");
            if (Rows.find(s, "notes", "id", resourceId) == null) return fail(200, "resource not found");
            JsonObject favorite = favoriteOf(s, call.userId, resourceId);
            if (favorite != null) return ok(favorite);
            JsonObject row = new JsonObject();
            row.addProperty("id", "fav" + (s.table("favorites").size() + 1) + "-" + BackendServer.newCode());
            row.addProperty("userId", call.userId);
            row.addProperty("resourceId", resourceId);
            row.addProperty("resourceType", str(in, "resourceType"));
            row.addProperty("creationDate", now());
            s.table("favorites").add(row);
            return ok(row);
        });
        s.route("DELETE", LMS + "/favorites/{id}", true, call -> {
            JsonObject favorite = Rows.find(s, "favorites", "id", call.param("id"));
            if (favorite == null || !call.userId.equals(str(favorite, "userId"))) return fail(200, "favorite not found");
            s.table("favorites").remove(favorite);
            return ok(true);
        });

        // The user's cloud-disk resources.
        s.route("POST", LCMS + "/myresources", true, call -> {
            JsonObject row = call.json().deepCopy();
            row.addProperty("id", "res" + (s.table("myResources").size() + 1) + "-" + BackendServer.newCode());
            row.addProperty("createdBy", call.userId);
            row.addProperty("creationDate", now());
            s.table("myResources").add(row);
            return ok(row);
        });
        s.route("DELETE", LCMS + "/myresources", true, call -> {
            JsonElement list = call.json().get("list");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return fail(200, "list is required");
            for (JsonElement id : list.getAsJsonArray()) {
                JsonObject r = Rows.find(s, "myResources", "id", id.getAsString());
                if (r == null || !call.userId.equals(str(r, "createdBy"))) return fail(200, "resource not found: " + id.getAsString());
            }
            for (JsonElement id : list.getAsJsonArray()) s.table("myResources").remove(Rows.find(s, "myResources", "id", id.getAsString()));
            return ok(true);
        });
        // A file kept in one of the user's resource directories.
        s.route("POST", LCMS + "/fileDirecStructures", true, call -> {
            JsonObject in = call.json();
            JsonObject directory = Rows.find(s, "myResources", "id", str(in, "fileDirectoryId"));
            if (directory == null || !call.userId.equals(str(directory, "createdBy"))) return fail(200, "directory not found");
            if (Rows.find(s, "files", "id", str(in, "storageKey")) == null) return fail(200, "file not found");
            JsonObject row = in.deepCopy();
            row.addProperty("id", "fds" + (s.table("fileStructures").size() + 1) + "-" + BackendServer.newCode());
            row.addProperty("createdBy", call.userId);
            row.addProperty("creationDate", now());
            s.table("fileStructures").add(row);
            return ok(row);
        });
        s.route("GET", LCMS + "/fileDirectories/{id}/fileDirecStructures", true, call -> {
            List<JsonObject> files = Rows.where(s, "fileStructures", f -> call.param("id").equals(str(f, "fileDirectoryId")));
            Rows.sortBy(files, "creationDate", true);
            JsonObject out = new JsonObject();
            out.add("list", Rows.array(files));
            out.addProperty("total", files.size());
            return ok(out);
        });
    }

    /** The user's favorite of a resource, or null. */
    static JsonObject favoriteOf(BackendServer s, String userId, String resourceId) {
        for (JsonElement e : s.table("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (userId.equals(str(f, "userId")) && resourceId.equals(str(f, "resourceId"))) return f;
        }
        return null;
    }

    private static void discussions(BackendServer s) {
        s.route("GET", LMS + "/communications", true, call -> {
            JsonArray spaces = s.table("communications");
            return spaces.size() == 0 ? fail(200, "no discussion space") : ok(spaces.get(0));
        });
        // The plan's scope in a discussion space.
        s.route("GET", LMS + "/article_scopes", true, call -> {
            String communicationId = Rows.param(call, "communicationId");
            String planId = Rows.param(call, "trainingPlanId");
            if (Rows.find(s, "communications", "id", communicationId) == null) return fail(200, "discussion space not found");
            if (Rows.where(s, "trainingPlans", p -> planId.equals(str(p.getAsJsonObject("trainingPlanConfig"), "id"))).isEmpty()) {
                return fail(200, "training plan not found");
            }
            for (JsonObject scope : Rows.where(s, "articleScopes", a -> communicationId.equals(str(a, "communicationId")) && planId.equals(str(a, "trainingPlanId")))) {
                return ok(scope);
            }
            JsonObject scope = new JsonObject();
            scope.addProperty("id", "as-" + planId);
            scope.addProperty("communicationId", communicationId);
            scope.addProperty("trainingPlanId", planId);
            s.table("articleScopes").add(scope);
            return ok(scope);
        });
        // The articles of a scope, newest first; hasReply tells whether any reply exists.
        s.route("GET", LMS + "/articles", true, call -> {
            String scopeId = Rows.param(call, "articleScopeId");
            String communicationId = Rows.param(call, "communicationId");
            List<JsonObject> articles = Rows.where(s, "articles", a -> scopeId.equals(str(a, "articleScopeId"))
                    && (communicationId.isEmpty() || communicationId.equals(str(a, "communicationId"))));
            Rows.sortBy(articles, "creationDate", true);
            for (JsonObject a : articles) {
                a.addProperty("hasReply", Rows.where(s, "articleReplies", r -> str(a, "id").equals(str(r, "articleId"))).isEmpty() ? 0 : 1);
            }
            return ok(Rows.pageOf(call, articles));
        });
        // A new article in a scope: title and content are required; a content that starts with a
        // picture is marked isFirstImg 1.
        s.route("POST", LMS + "/articles", true, call -> {
            JsonObject row = call.json().deepCopy();
            if (str(row, "title").trim().isEmpty() || str(row, "content").trim().isEmpty()) return fail(200, "title and content are required");
            JsonObject scope = Rows.find(s, "articleScopes", "id", str(row, "articleScopeId"));
            if (scope == null || !str(scope, "communicationId").equals(str(row, "communicationId"))) return fail(200, "article scope not found");
            row.addProperty("id", "art" + (s.table("articles").size() + 1) + "-" + BackendServer.newCode());
            row.addProperty("createdBy", call.userId);
            row.addProperty("author", call.userId);
            row.addProperty("authorNickname", nickname(s, call.userId));
            row.addProperty("isFirstImg", str(row, "content").trim().startsWith("<figure") ? 1 : 0);
            row.addProperty("creationDate", now());
            s.table("articles").add(row);
            return ok(row);
        });
        s.route("DELETE", LMS + "/articles/{id}", true, call -> {
            JsonObject article = Rows.find(s, "articles", "id", call.param("id"));
            if (article == null || !Rows.param(call, "articleScopeId").equals(str(article, "articleScopeId"))) return fail(200, "article not found");
            if (!call.userId.equals(str(article, "createdBy"))) return fail(403, "forbidden");
            s.table("articles").remove(article);
            for (java.util.Iterator<JsonElement> it = s.table("articleReplies").iterator(); it.hasNext(); ) {
                if (call.param("id").equals(str(it.next().getAsJsonObject(), "articleId"))) it.remove();
            }
            return ok(true);
        });
        // The replies to an article, oldest first.
        s.route("GET", LMS + "/articles/{id}/replys", true, call -> {
            List<JsonObject> replies = Rows.where(s, "articleReplies", r -> call.param("id").equals(str(r, "articleId")));
            Rows.sortBy(replies, "creationDate", false);
            return ok(Rows.pageOf(call, replies));
        });
        s.route("POST", LMS + "/articles/{id}/replys", true, call -> {
            if (Rows.find(s, "articles", "id", call.param("id")) == null) return fail(200, "article not found");
            JsonObject row = call.json().deepCopy();
            if (str(row, "content").trim().isEmpty()) return fail(200, "content is required");
            row.addProperty("id", "rep" + (s.table("articleReplies").size() + 1) + "-" + BackendServer.newCode());
            row.addProperty("articleId", call.param("id"));
            row.addProperty("createdBy", call.userId);
            row.addProperty("authorNickname", nickname(s, call.userId));
            row.addProperty("isFirstImg", 0);
            row.addProperty("creationDate", now());
            s.table("articleReplies").add(row);
            return ok(row);
        });
    }

    /** The nickname of a user of the store, "" when it has none. */
    static String nickname(BackendServer s, String userId) {
        JsonObject account = Rows.find(s, "accounts", "userId", userId);
        if (account == null || !account.has("user") || !account.get("user").isJsonObject()) return "";
        return str(account.getAsJsonObject("user"), "nickname");
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
