/*
 * Configures Glide so every GlideUrl image fetch goes through an OkHttp client built by
 * getOkHttpClient, limited to HTTP/1.1 and carrying LocalBackendInterceptor. Separately,
 * getInternalClient lazily builds one shared client from OkGo's client plus AuthHeaderInterceptor.
 * registerComponents does not use that static client, so Glide's loader and internalClient carry
 * different interceptors.
 */
package hw.code.learningcloud.base.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import com.lzy.okgo.OkGo;

import hw.code.learningcloud.f.headers.AuthHeaderInterceptor;
import hw.code.learningcloud.f.headers.LocalBackendInterceptor;

import java.io.InputStream;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class HttpGlideModule extends AppGlideModule {
    /**
     * Volatile so the double-checked lock in getInternalClient publishes a fully built client to
     * other threads.
     */
    public static volatile OkHttpClient internalClient = null;

    public static OkHttpClient getInternalClient() {
        if (internalClient == null) {
            synchronized (HttpGlideModule.class) {
                if (internalClient == null) {
                    // newBuilder keeps OkGo's client settings, including its connection pool, and
                    // adds the auth interceptor on top.
                    internalClient = OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(new AuthHeaderInterceptor()).build();
                }
            }
        }
        return internalClient;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }

    public OkHttpClient getOkHttpClient() {
        try {
            // Each call builds a new client; only HTTP/1.1 is offered, and any failure is rethrown
            // unchecked.
            return new OkHttpClient.Builder().addInterceptor(new LocalBackendInterceptor()).protocols(Arrays.asList(new Protocol[]{Protocol.HTTP_1_1})).hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Delegates to the platform default verifier, so hostname checks match those
                    // of HttpsURLConnection.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            }).build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Load GlideUrl models through the OkHttp client
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(getOkHttpClient()));
    }
}
