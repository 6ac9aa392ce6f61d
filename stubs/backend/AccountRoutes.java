/*
 * Part of the backend stand-in (see BackendServer): the account service (uams) and the company
 * sign-on's token service. Accounts live in the store's "accounts" table; each has a userId,
 * an accountId (login name), email, mobile, password, activated flag and the user's profile.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class AccountRoutes {

    private static final String UAMS = "/api_gateway/uams_msa/v0.1";

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", UAMS + "/tenants/commands/loadingbykey", false, call -> {
            for (JsonElement t : s.table("tenants")) {
                if (str(t.getAsJsonObject(), "tenantKey").equals(call.param("tenantKey"))) return ok(t);
            }
            return fail(200, "tenant not found");
        });
        s.route("GET", UAMS + "/verifications/commands/loadingimagecode", false, call -> ok(s.newCaptcha()));
        s.route("GET", UAMS + "/verifications/commands/checkout", false,
                call -> ok(call.param("code") != null && call.param("code").equals(s.captchas.get(call.param("key")))));
        s.route("POST", UAMS + "/accounts/commands/check", false,
                call -> ok(find(s, str(call.json(), "accountId")) != null));
        // A refused sign-in is answered with an HTTP error status: the app reads a sign-in reply
        // only for its tokens and handles a refusal in its error path. Method 2 signs in with the
        // code that sendsmscode sent to the mobile; the code is used up.
        s.route("POST", UAMS + "/accounts/commands/login", false, call -> {
            JsonObject in = call.json();
            JsonObject account = find(s, str(in, "accountId"));
            boolean bySms = "2".equals(str(in, "method"));
            String secret = bySms ? "code" : "password";
            if (account == null || !account.has(secret) || !str(account, secret).equals(str(in, bySms ? "smsCode" : "password"))) {
                return fail(500, bySms ? "wrong verification code" : "wrong account or password");
            }
            if (!account.get("activated").getAsBoolean()) return fail(500, "邮箱未激活");
            if (bySms) account.remove("code");
            return ok(signIn(s, account));
        });
        s.route("GET", UAMS + "/accounts/commands/loadinguser", true,
                call -> ok(byUserId(s, call.userId).get("user")));
        s.route("POST", UAMS + "/accounts/commands/register", false, call -> {
            JsonObject in = call.json();
            String email = str(in, "email");
            if (!s.captchas.containsKey(str(in, "imageCodeKey"))) return fail(200, "captcha expired");
            if (email.isEmpty() || !email.contains("@")) return fail(200, "invalid email");
            JsonObject known = find(s, email);
            if (known != null) {
                return fail(200, known.get("activated").getAsBoolean() ? "email already registered" : "邮箱未激活");
            }
            if (str(in, "password").isEmpty() || !str(in, "password").equals(str(in, "confirmPassword"))) {
                return fail(200, "passwords differ");
            }
            JsonObject account = new JsonObject();
            String userId = "u" + (s.table("accounts").size() + 1);
            account.addProperty("userId", userId);
            account.addProperty("accountId", email);
            account.addProperty("email", email);
            account.addProperty("mobile", "");
            account.addProperty("password", str(in, "password"));
            account.addProperty("activated", false);
            JsonObject user = new JsonObject();
            user.addProperty("userId", userId);
            user.addProperty("userName", email);
            user.addProperty("nickname", str(in, "nickname"));
            user.addProperty("email", email);
            user.add("roleNames", new JsonArray());
            account.add("user", user);
            s.table("accounts").add(account);
            return ok("");
        });
        s.route("POST", UAMS + "/verifications/commands/sendemail", false, call -> {
            JsonObject in = call.json();
            String email = str(in, "email");
            JsonObject account = find(s, email);
            if (account == null) return fail(200, "email not registered");
            String code = BackendServer.newCode();
            account.addProperty("code", code);
            if ("activateEmail".equals(str(in, "emailType"))) {
                s.send(email, "Activate your account: " + str(in, "url") + code);
            } else {
                s.send(email, "Your verification code: " + code);
            }
            return ok("");
        });
        s.route("POST", UAMS + "/verifications/commands/sendsmscode", false, call -> {
            JsonObject in = call.json();
            String mobile = str(in, "mobile");
            if (!s.captchas.containsKey(str(in, "imageCodeKey"))) return fail(200, "captcha expired");
            JsonObject account = find(s, mobile);
            if (account == null) return fail(200, "mobile not registered");
            String code = BackendServer.newCode();
            account.addProperty("code", code);
            s.send(mobile, "Your verification code: " + code);
            return ok("");
        });
        s.route("POST", UAMS + "/accounts/commands/resetpassword", false, call -> {
            JsonObject in = call.json();
            JsonObject account = find(s, str(in, "accountId"));
            if (account == null || !account.has("code") || !str(account, "code").equals(str(in, "smsCode"))) {
                return fail(200, "wrong verification code");
            }
            if (str(in, "newPassword").isEmpty() || !str(in, "newPassword").equals(str(in, "confirmPassword"))) {
                return fail(200, "passwords differ");
            }
            account.addProperty("password", str(in, "newPassword"));
            account.remove("code");
            return ok("");
        });
        // The company sign-on's token service: a password gives a token, the token gives the user.
        s.route("POST", "/uniportal/rest/token", false, call -> {
            JsonObject in = call.json();
            JsonObject account = find(s, str(in, "uid"));
            JsonObject out = new JsonObject();
            if (account == null || !str(account, "password").equals(str(in, "password"))) {
                out.addProperty("errorMessage", "wrong account or password");
                return BackendServer.raw(401, out);
            }
            String token = BackendServer.newToken();
            s.tokens.put("sso:" + token, str(account, "userId"));
            out.addProperty("token", token);
            return BackendServer.raw(200, out);
        });
        s.route("PUT", "/uniportal/rest/token", false, call -> {
            String userId = s.tokens.get("sso:" + str(call.json(), "token"));
            JsonObject out = new JsonObject();
            if (userId == null) {
                out.addProperty("errorMessage", "invalid token");
                return BackendServer.raw(401, out);
            }
            JsonObject account = byUserId(s, userId);
            JsonObject user = new JsonObject();
            user.addProperty("uid", str(account, "accountId"));
            user.addProperty("cn", str(account.getAsJsonObject("user"), "realName"));
            user.addProperty("uuid", userId);
            JsonArray email = new JsonArray();
            email.add(str(account, "email"));
            user.add("email", email);
            out.add("user", user);
            return BackendServer.raw(200, out);
        });
        // The app sends the company user it got for its token, as JSON text in userInfo, and reads
        // the reply as BaseBean<String>: the tokens come back as JSON text.
        s.route("POST", UAMS + "/domains/uniportal/commands/applogin", false, call -> {
            JsonObject user = JsonParser.parseString(str(call.json(), "userInfo")).getAsJsonObject();
            JsonObject account = find(s, str(user, "uid"));
            if (account == null) return fail(200, "unknown company user");
            return ok(signIn(s, account).toString());
        });
    }

    private static JsonObject signIn(BackendServer s, JsonObject account) {
        String token = BackendServer.newToken();
        s.tokens.put(token, str(account, "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.addProperty("refresh", BackendServer.newToken());
        return data;
    }

    /** The account whose login name, e-mail or mobile is the given id. */
    static JsonObject find(BackendServer s, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonElement e : s.table("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals(str(a, "accountId")) || id.equals(str(a, "email")) || id.equals(str(a, "mobile"))) return a;
        }
        return null;
    }

    static JsonObject byUserId(BackendServer s, String userId) {
        for (JsonElement e : s.table("accounts")) {
            if (str(e.getAsJsonObject(), "userId").equals(userId)) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no user " + userId);
    }
}
