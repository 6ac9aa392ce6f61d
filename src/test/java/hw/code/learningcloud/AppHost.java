package hw.code.learningcloud;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import hw.code.learningcloud.f.headers.LocalBackendInterceptor;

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
