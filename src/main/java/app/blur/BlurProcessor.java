/*
 * Blurs bitmaps in place with the RenderScript intrinsic Gaussian blur. Each call copies the
 * bitmap into a temporary input allocation and runs the blur into an output allocation kept
 * between calls. It then copies the result back over the same bitmap, which it returns. The output
 * is rebuilt only when the bitmap size differs from the previous one, and destroy() releases the
 * script, the context and that output.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import ui.blur.BlurAlgorithm;

public final class BlurProcessor implements BlurAlgorithm {

    public final RenderScript renderScript;
    public final ScriptIntrinsicBlur blurScript;
    /**
     * Cached output buffer; width and height record the size it was made for and start at -1, so
     * the first blur always allocates.
     */
    public Allocation outputAllocation;

    public int width = -1;
    public int height = -1;

    public BlurProcessor(Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(
                renderScript, Element.U8_4(renderScript));
    }

    /**
     * ARGB_8888 matches the U8_4 element the blur script was created with.
     */
    @Override
    public Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    public boolean isSameSize(Bitmap image) {
        return image.getHeight() == height &&
                image.getWidth() == width;
    }

    @Override
    public void destroy() {
        blurScript.destroy();
        renderScript.destroy();
        if (outputAllocation != null) {
            outputAllocation.destroy();
        }
    }

    /**
     * The input bitmap is overwritten, and the returned bitmap is that same object.
     */
    @Override
    public Bitmap blur(final Bitmap image, float radius) {
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, image);

        if (!isSameSize(image)) {
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            outputAllocation = Allocation.createTyped(renderScript, tmpIn.getType());
            width = image.getWidth();
            height = image.getHeight();
        }

        // ScriptIntrinsicBlur accepts radii above 0 and up to 25; other values make it throw.
        blurScript.setRadius(radius);
        blurScript.setInput(tmpIn);
        blurScript.forEach(outputAllocation);

        outputAllocation.copyTo(image);

        // The input allocation is made fresh on every call, so it is released here while the
        // output allocation is kept.
        tmpIn.destroy();
        return image;
    }
}
