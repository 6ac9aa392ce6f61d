/*
 * Document-service endpoint URLs built on Config.HOST, and a shared map of Bitmaps keyed by
 * integer.
 */
package app.doc;

import android.graphics.Bitmap;

import com.bokecc.sskt.base.config.Config;

import java.util.HashMap;
import java.util.Map;

public class DocUrls {

    public static String host = Config.HOST;
    /**
     * These URLs are built once when the class loads, so reassigning host later does not change
     * them.
     */
    public final static String authListUrl = host + "api/v1/serve/doc/auth/list";
    public final static String unrelateUrl = host + "api/v1/serve/doc/unrelate";

    public static final Map<Integer, Bitmap> bitmapCache = new HashMap<>();

}
