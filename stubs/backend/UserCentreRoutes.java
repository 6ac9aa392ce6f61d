/*
 * Part of the backend stand-in (see BackendServer): what the user centre calls. The account
 * service's user profile (uams users/{id}: read and update the user kept in the "accounts" table)
 * and its password change (the old password checked); the file service's upload (the file's bytes
 * kept in memory, listed in the "files" table so that its getLink answers, and served at the
 * link); and one invitation of a message (the "invitations" table, tms). A message body kept in
 * the file service is a row of "files" with its bucket and key, a static file at <bucket>/<key>
 * (the path the file service's link by key names). The real service keeps a user's real name as
 * JSON text with its "zh" and "en" forms; the store keeps one name, sent in both.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import backend.BackendServer.Reply;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class UserCentreRoutes {

    private static final String UAMS = "/api_gateway/uams_msa/v0.1";
    private static final String AGGREGATE = "/api_gateway/aggregate/aggregate_msa/v0.1";
    private static final String TMS = "/api_gateway/tms/tms_msa/v0.1";

    private UserCentreRoutes() {
    }

    static void register(BackendServer s) {
        // The signed-in user's profile as the profile screens read it.
        s.route("GET", UAMS + "/users/{userId}", true, call -> {
            Reply refused = Rows.notYours(call, call.param("userId"));
            if (refused != null) return refused;
            JsonObject user = AccountRoutes.byUserId(s, call.userId).getAsJsonObject("user");
            JsonObject out = user.deepCopy();
            out.addProperty("id", str(user, "userId"));
            JsonObject realName = new JsonObject();
            realName.addProperty("zh", str(user, "realName"));
            realName.addProperty("en", str(user, "realName"));
            out.addProperty("realName", realName.toString());
            if (!out.has("graduations")) out.add("graduations", new JsonArray());
            if (!out.has("roleIds")) out.add("roleIds", new JsonArray());
            return ok(out);
        });

        // Saves the fields the request carries; the e-mail and mobile are the account's too.
        s.route("PUT", UAMS + "/users/{userId}", true, call -> {
            Reply refused = Rows.notYours(call, call.param("userId"));
            if (refused != null) return refused;
            JsonObject in = call.json();
            JsonObject account = AccountRoutes.byUserId(s, call.userId);
            JsonObject user = account.getAsJsonObject("user");
            if (in.has("nickname") && str(in, "nickname").trim().isEmpty()) return fail(200, "nickname is required");
            if (in.has("email") && !str(in, "email").contains("@")) return fail(200, "invalid email");
            for (String field : Arrays.asList("email", "mobile")) {
                JsonObject other = AccountRoutes.find(s, str(in, field));
                if (in.has(field) && other != null && other != account) return fail(200, field + " already in use");
            }
            if (in.has("portraitUrl") && Rows.find(s, "files", "id", str(in, "portraitUrl")) == null) {
                return fail(200, "file not found");
            }
            for (String field : Arrays.asList("nickname", "email", "mobile", "portraitUrl", "birthDate")) {
                if (!in.has(field) || in.get(field).isJsonNull()) continue;
                user.addProperty(field, str(in, field));
                if (field.equals("email") || field.equals("mobile")) account.addProperty(field, str(in, field));
            }
            return ok("");
        });

        s.route("POST", UAMS + "/accounts/commands/changepassword", true, call -> {
            JsonObject in = call.json();
            JsonObject account = AccountRoutes.byUserId(s, call.userId);
            if (!str(account, "password").equals(str(in, "oldPassword"))) return fail(200, "wrong old password");
            if (str(in, "newPassword").isEmpty() || !str(in, "newPassword").equals(str(in, "confirmPassword"))) {
                return fail(200, "passwords differ");
            }
            account.addProperty("password", str(in, "newPassword"));
            return ok("");
        });

        // A multipart upload: each file part is kept and answered as [{attachmentid, name}].
        s.route("POST", AGGREGATE + "/fileservice/upload", true, call -> {
            JsonArray out = new JsonArray();
            for (BackendServer.Part part : call.parts()) {
                if (part.fileName == null) continue;
                String id = "f-" + UUID.randomUUID();
                String path = "usercentre/uploads/" + id + "/" + part.fileName;
                s.uploads.put(path, part.bytes);
                JsonObject file = new JsonObject();
                file.addProperty("id", id);
                file.addProperty("path", path);
                file.addProperty("name", part.fileName);
                // Uploaded text (a note's body) is also kept readable in the store.
                file.addProperty("content", new String(part.bytes, StandardCharsets.UTF_8));
                file.addProperty("createdBy", call.userId);
                s.table("files").add(file);
                JsonObject attachment = new JsonObject();
                attachment.addProperty("attachmentid", id);
                attachment.addProperty("name", part.fileName);
                out.add(attachment);
            }
            return out.size() == 0 ? fail(200, "no file") : ok(out);
        });

        // One invitation (the app asks for it with an empty path segment before the id).
        s.route("GET", TMS + "/invitations//{id}", true, call -> {
            JsonObject invitation = Rows.find(s, "invitations", "id", call.param("id"));
            if (invitation == null || !call.userId.equals(str(invitation, "userId"))) return fail(200, "invitation not found");
            return ok(invitation);
        });
    }
}
