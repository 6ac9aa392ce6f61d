package hw.code.learningcloud.f.headers;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points the app at one backend. The code keeps its https://*.example URLs; this interceptor
 * rewrites the scheme, host and port of every request whose host ends in ".example" to those of
 * the backend base URL, keeping path and query. The base URL is the one setting that chooses the
 * backend: setBaseUrl(..), or else the system property "learningcloud.backend"
 * (e.g. "http://localhost:8080"). With neither set, URLs are left as they are.
 * rewriteUrl(String) does the same for code that opens connections itself.
 */
public class LocalBackendInterceptor implements Interceptor {

    /** System property read when no base URL was set in code. */
    public static final String BACKEND_PROPERTY = "learningcloud.backend";
    /** Hosts under this suffix are rewritten. */
    public static final String REWRITTEN_HOST_SUFFIX = ".example";

    private static volatile String baseUrl;

    /** Sets the backend base URL (scheme://host[:port]); null falls back to the system property. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** The backend base URL in force, or null when none is set. */
    public static String getBaseUrl() {
        String url = baseUrl;
        if (url == null || url.isEmpty()) url = System.getProperty(BACKEND_PROPERTY);
        return url == null || url.isEmpty() ? null : url;
    }

    /** url moved onto the backend when its host ends in ".example"; otherwise url itself. */
    public static HttpUrl rewrite(HttpUrl url) {
        String base = getBaseUrl();
        if (base == null || url == null || !url.host().endsWith(REWRITTEN_HOST_SUFFIX)) return url;
        HttpUrl target = HttpUrl.parse(base);
        if (target == null) return url;
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /** The same rewrite for a URL string; a string that is not an http(s) URL is returned as is. */
    public static String rewriteUrl(String url) {
        if (url == null) return null;
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) return url;
        HttpUrl rewritten = rewrite(parsed);
        return rewritten == parsed ? url : rewritten.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl rewritten = rewrite(request.url());
        if (rewritten != request.url()) {
            request = request.newBuilder().url(rewritten).build();
        }
        return chain.proceed(request);
    }
}
