/*
 * Stands in for the GlideRequest class that Glide's annotation processor generates beside the
 * app's AppGlideModule (the processor is not run in this build). GlideRequests creates its
 * builders as this type; it adds nothing to RequestBuilder because the app has no GlideExtension.
 */
package hw.code.learningcloud.base.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
