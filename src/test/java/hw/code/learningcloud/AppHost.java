package hw.code.learningcloud;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.lzy.okgo.OkGo;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.f.headers.LocalBackendInterceptor;
import hw.code.learningcloud.pojo.sso.LoginData;
import hw.code.learningcloud.pojo.sso.UserData;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the backend stand-in (started once per JVM, with the app pointed at it
 * through its one setting), waiting until the requests in flight have come back and been handled
 * on the main thread, and reading what a screen shows.
 */
public final class AppHost {

    private static BackendServer server;

    private AppHost() {
    }

    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = new BackendServer(Paths.get("stubs/backend/seed.json"), Paths.get("stubs/backend/static").toAbsolutePath());
                System.setProperty(LocalBackendInterceptor.BACKEND_PROPERTY, server.start(0));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        LocalBackendInterceptor.setBaseUrl(System.getProperty(LocalBackendInterceptor.BACKEND_PROPERTY));
        return server;
    }

    /**
     * Signs a seeded user in at the backend stand-in (password Passw0rd!) and stores what the
     * app's sign-in stores: the encrypted tokens, the user in ACache "UserInfo", is_login, user_id.
     */
    public static UserData signIn(String accountId) {
        String base = backend().baseUrl() + "/api_gateway/uams_msa/v0.1/accounts/commands/";
        JsonObject body = new JsonObject();
        body.addProperty("accountId", accountId);
        body.addProperty("password", "Passw0rd!");
        OkHttpClient http = new OkHttpClient();
        Gson gson = new Gson();
        try {
            LoginData login = gson.fromJson(data(http.newCall(new Request.Builder().url(base + "login")
                    .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build()).execute().body().string()), LoginData.class);
            UserData user = gson.fromJson(data(http.newCall(new Request.Builder().url(base + "loadinguser")
                    .header("Authorization", "Bearer " + login.getAccessToken()).build()).execute().body().string()), UserData.class);
            PreferenceUtil.commitString("access_token_n", AES.encrypt(login.getAccessToken(), "YOUR_16_BYTE_KEY"));
            PreferenceUtil.commitString("refresh_token_n", AES.encrypt(login.getRefresh(), "YOUR_16_BYTE_KEY"));
            PreferenceUtil.commitString("tokenTime", "" + System.currentTimeMillis());
            ACache.get(RuntimeEnvironment.getApplication()).put("UserInfo", user);
            PreferenceUtil.commitBoolean("is_login", true);
            PreferenceUtil.commitString("user_id", user.getUserId());
            return user;
        } catch (Exception e) {
            throw new IllegalStateException("sign-in of " + accountId + " failed", e);
        }
    }

    private static JsonElement data(String envelope) {
        return JsonParser.parseString(envelope).getAsJsonObject().get("data");
    }

    /** Puts a table of the stand-in's store back to the rows kept before a test changed it. */
    public static void restore(String table, com.google.gson.JsonArray rows) {
        com.google.gson.JsonArray now = backend().table(table);
        while (now.size() > 0) now.remove(0);
        now.addAll(rows);
    }

    /** Taps the view and returns the screen it started, or null (what earlier steps started is dropped). */
    public static android.content.Intent tap(View view) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what earlier steps started
        }
        view.performClick();
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that from started, which must be of the given type. */
    public static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> type) {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return screen;
    }

    /** Runs the main looper until no request is in flight and nothing more is queued. */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = OkGo.getInstance().getOkHttpClient() != null
                    && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (some screens fetch on their own threads). */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            settle();
        }
    }

    /**
     * Lets the file downloader reach its download service, as the device would start it:
     * Robolectric binds no service by itself. The downloader is one per JVM, so a connection kept
     * from an earlier test's application is dropped first.
     */
    public static void connectDownloader() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            com.liulishuo.filedownloader.FileDownloader.getImpl().unBindService();
        } catch (RuntimeException e) {
            // Nothing was bound yet.
        }
        for (Class<? extends FileDownloadService> service : java.util.Arrays.asList(
                FileDownloadService.SeparateProcessService.class, FileDownloadService.SharedMainProcessService.class)) {
            FileDownloadService created = Robolectric.buildService(service).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, service),
                    created.onBind(new android.content.Intent(app, service)));
        }
        // Service and app share this process here: the service's news goes straight to the app's
        // side of the downloader (a new service had taken the one flow over for itself).
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** Unbinds the file downloader from this test's service, which ends with the test. */
    public static void disconnectDownloader() {
        com.liulishuo.filedownloader.FileDownloader.getImpl().unBindService();
    }

    /** The texts of the shown TextViews under view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown TextView under view whose text is exactly text, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
