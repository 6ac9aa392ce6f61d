package hw.code.learningcloud;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.lzy.okgo.OkGo;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.f.headers.AuthHeaderInterceptor;
import hw.code.learningcloud.f.headers.LocalBackendInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Sets up what every screen relies on before the first one starts: preferences, the HTTP client
 * (every request goes to the configured backend and carries the signed-in user's token) and the
 * file downloader (its downloads go to the same backend).
 */
public class BaseApplication extends Application {

    /**
     * Name of the preference file behind PreferenceUtil.
     */
    public static final String SP_FILE_NAME = "learningcloud";

    /**
     * When true, video starts without first checking for a Wi-Fi connection.
     */
    public static boolean skipNetworkCheck;

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        PreferenceUtil.init(this, SP_FILE_NAME);

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .connectTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .addInterceptor(new LocalBackendInterceptor())
                .addInterceptor(new AuthHeaderInterceptor())
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);

        // Downloads open their own connections, so their URLs are moved to the backend here.
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(url -> new FileDownloadUrlConnection(LocalBackendInterceptor.rewriteUrl(url)))
                .commit();
    }
}
