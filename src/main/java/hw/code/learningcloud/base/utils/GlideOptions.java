/*
 * Stands in for the GlideOptions class that Glide's annotation processor generates beside the
 * app's AppGlideModule (the processor is not run in this build). GlideRequests keeps its default
 * options as this type; it adds nothing to RequestOptions because the app has no GlideExtension.
 */
package hw.code.learningcloud.base.utils;

import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
}
