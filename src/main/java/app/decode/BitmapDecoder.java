/*
 * Reads a barcode or 2D code from an Android Bitmap with ZXing and returns its text. The static
 * block builds seven hint maps once, at class load. Each map names the formats to look for and
 * turns on TRY_HARDER and UTF-8. Only allFormatHints is used here; the other six are exposed as
 * public fields. decodeBitmap copies the pixels into an ARGB array and wraps them as a luminance
 * source. It decodes at most twice, first with a locally thresholding HybridBinarizer and then
 * with a GlobalHistogramBinarizer over the same source, and returns null when neither pass finds a
 * code.
 */
package app.decode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Bitmap解码
 *
 */
public class BitmapDecoder {
    /**
     * The references are final but the EnumMaps are mutable and shared by every caller, so a put
     * on one map changes every later decode that passes it.
     */
    public static final Map<DecodeHintType, Object> allFormatHints;
    public static final Map<DecodeHintType, Object> linearFormatHints;
    public static final Map<DecodeHintType, Object> twoDFormatHints;
    public static final Map<DecodeHintType, Object> qrHints;
    public static final Map<DecodeHintType, Object> code128Hints;
    public static final Map<DecodeHintType, Object> ean13Hints;
    public static final Map<DecodeHintType, Object> mixedHints;
    /**
     * Set as each map's CHARACTER_SET hint, which tells ZXing which text encoding to assume for
     * byte content it cannot identify on its own.
     */
    private static final String CHARACTER_SET = "utf-8";

    static {
        //探测全部条码
        allFormatHints = new EnumMap<>(DecodeHintType.class);
        // allFormatHints lists 17 formats, one for each symbology added below, so a decode with it
        // tries every reader in this list.
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.AZTEC);
        formats.add(BarcodeFormat.CODABAR);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.CODE_93);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.ITF);
        formats.add(BarcodeFormat.MAXICODE);
        formats.add(BarcodeFormat.PDF_417);
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.RSS_14);
        formats.add(BarcodeFormat.RSS_EXPANDED);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.UPC_E);
        formats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        allFormatHints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // TRY_HARDER makes ZXing spend more time searching the image, which costs speed but finds
        // codes that a quick scan misses.
        allFormatHints.put(DecodeHintType.TRY_HARDER, true);
        allFormatHints.put(DecodeHintType.CHARACTER_SET, CHARACTER_SET);

        //一维码
        linearFormatHints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats1 = new ArrayList<>();
        formats1.add(BarcodeFormat.CODABAR);
        formats1.add(BarcodeFormat.CODE_39);
        formats1.add(BarcodeFormat.CODE_93);
        formats1.add(BarcodeFormat.CODE_128);
        formats1.add(BarcodeFormat.EAN_8);
        formats1.add(BarcodeFormat.EAN_13);
        formats1.add(BarcodeFormat.ITF);
        formats1.add(BarcodeFormat.PDF_417);
        formats1.add(BarcodeFormat.RSS_14);
        formats1.add(BarcodeFormat.RSS_EXPANDED);
        formats1.add(BarcodeFormat.UPC_A);
        formats1.add(BarcodeFormat.UPC_E);
        formats1.add(BarcodeFormat.UPC_EAN_EXTENSION);
        linearFormatHints.put(DecodeHintType.POSSIBLE_FORMATS, formats1);
        linearFormatHints.put(DecodeHintType.TRY_HARDER, true);
        linearFormatHints.put(DecodeHintType.CHARACTER_SET, CHARACTER_SET);

        //二维码
        twoDFormatHints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats2 = new ArrayList<>();
        formats2.add(BarcodeFormat.AZTEC);
        formats2.add(BarcodeFormat.DATA_MATRIX);
        formats2.add(BarcodeFormat.MAXICODE);
        formats2.add(BarcodeFormat.QR_CODE);
        twoDFormatHints.put(DecodeHintType.POSSIBLE_FORMATS, formats2);
        twoDFormatHints.put(DecodeHintType.TRY_HARDER, true);
        twoDFormatHints.put(DecodeHintType.CHARACTER_SET, CHARACTER_SET);

        // The single-format maps use Collections.singletonList, which cannot be changed, unlike
        // the ArrayList format lists above.
        qrHints = new EnumMap<>(DecodeHintType.class);
        qrHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        qrHints.put(DecodeHintType.TRY_HARDER, true);
        qrHints.put(DecodeHintType.CHARACTER_SET, CHARACTER_SET);

        //128码
        code128Hints = new EnumMap<>(DecodeHintType.class);
        code128Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        code128Hints.put(DecodeHintType.TRY_HARDER, true);
        code128Hints.put(DecodeHintType.CHARACTER_SET, CHARACTER_SET);

        //ean13码
        ean13Hints = new EnumMap<>(DecodeHintType.class);
        ean13Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        ean13Hints.put(DecodeHintType.TRY_HARDER, true);
        ean13Hints.put(DecodeHintType.CHARACTER_SET, CHARACTER_SET);

        //混合类
        mixedHints = new EnumMap<>(DecodeHintType.class);
        // Limits decoding to QR_CODE, EAN_13 and CODE_128, so other symbologies in the image are
        // ignored when this map is used.
        List<BarcodeFormat> formats4 = new ArrayList<>();
        formats4.add(BarcodeFormat.QR_CODE);
        formats4.add(BarcodeFormat.EAN_13);
        formats4.add(BarcodeFormat.CODE_128);
        mixedHints.put(DecodeHintType.POSSIBLE_FORMATS, formats4);
        mixedHints.put(DecodeHintType.TRY_HARDER, true);
        mixedHints.put(DecodeHintType.CHARACTER_SET, CHARACTER_SET);
    }

    /**
     * 解析Bitmap
     *
     * @param bitmap 待解析的图片
     * @return 解析出的文本，失败时返回null
     */
    public static String decodeBitmap(Bitmap bitmap) {
        RGBLuminanceSource source = null;
        try {
            // A null bitmap throws here and is caught below; source is then still null, the second
            // pass is skipped, and the method returns null.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 获取像素
            int[] pixels = new int[width * height];
            // Offset 0 and stride equal to width pack the rows back to back in row-major order,
            // which is the layout RGBLuminanceSource expects.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            // The source turns each ARGB pixel into one luminance byte; both binarizers below read
            // this same data.
            source = new RGBLuminanceSource(width, height, pixels);
            // When no code is found, decode throws rather than returning null; the exception is
            // caught and the global pass gets a chance.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), BitmapDecoder.allFormatHints).getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 混合二值化失败时改用全局直方图二值化重试
        if (source != null) {
            try {
                // The global histogram binarizer uses one threshold for the whole image, which can
                // succeed on evenly lit images where local thresholds fail.
                return new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), BitmapDecoder.allFormatHints).getText();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // Reached when both passes fail or the bitmap could not be read.
        return null;
    }
}
