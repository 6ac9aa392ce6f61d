/*
 * Draw messages come in through drawContent, one at a time or as an array, and applyDraw parses
 * each one into the ordered strokes map while holding the view's lock. onDraw takes the same lock,
 * then paints every stroke in map order, scaling it from its page size to the view's current size.
 * setDocBackground clears the map at once when the doc id or page index changes, then posts the
 * image load to the UI thread. setHistoryData clears the strokes and nothing more, and
 * setWebViewData does nothing.
 */
package com.bokecc.ccdocview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bokecc.sskt.base.callback.IDocView;
import com.bokecc.sskt.base.doc.PageInfo;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;

/**
 * The whiteboard: shows the current page image and draws the strokes of "draw" messages on it.
 * A stroke (type 2) has "draw" points in page coordinates ("width" x "height"), a "color" and a
 * "thickness"; types 0 and 9 delete the stroke with that "drawid"; any other type clears the
 * page. Strokes are kept per page and cleared when another page is shown.
 */
public class DocView extends AppCompatImageView implements IDocView {

    /**
     * The only type that adds or replaces a stroke; applyDraw treats every other type as a delete
     * or a clear.
     */
    public static final int TYPE_STROKE = 2;

    /**
     * One stroke in page coordinates.
     */
    public static final class Stroke {
        /**
         * Flat x,y pairs: point i sits at 2i and 2i+1, so 3 points take 6 floats. An entry that is
         * not a JSON object leaves its pair at 0,0.
         */
        public final float[] points;
        public final int color;
        public final float thickness;
        /**
         * A size of 0 or less means no scaling on that axis, because onDraw then uses a factor of
         * 1.
         */
        public final float pageWidth;
        public final float pageHeight;

        public Stroke(float[] points, int color, float thickness, float pageWidth, float pageHeight) {
            this.points = points;
            this.color = color;
            this.thickness = thickness;
            this.pageWidth = pageWidth;
            this.pageHeight = pageHeight;
        }
    }

    /**
     * Keyed by drawid. Putting an existing id replaces the stroke but keeps its first insertion
     * position, so a redrawn stroke keeps its paint order. It is written by applyDraw and read by
     * onDraw, both under the lock on this view.
     */
    public final LinkedHashMap<String, Stroke> strokes = new LinkedHashMap<>();
    /**
     * Shared by all strokes; onDraw resets the color and width before each path.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds "docId#pageIndex" of the shown page and is null before the first page arrives.
     */
    public String pageKey;

    public DocView(Context context) {
        super(context);
        init();
    }

    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Scales the page image to fit the view while keeping its aspect ratio.
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setDocBackground(final PageInfo pageInfo) {
        // The strokes go with the page at once, before the drawings that follow it are applied.
        String key = pageInfo.getDocId() + "#" + pageInfo.getPageIndex();
        // Uses the same lock as applyDraw and onDraw, so a clear cannot interleave with a stroke
        // being added or painted. The same key, such as a reload of the same page, keeps its
        // strokes.
        synchronized (this) {
            if (!key.equals(pageKey)) {
                pageKey = key;
                strokes.clear();
            }
        }
        // Glide and setImageDrawable must run on the UI thread, so only the image is deferred; the
        // strokes were already cleared above.
        post(new Runnable() {
            @Override
            public void run() {
                // With no page URL the image is removed, and any strokes are still drawn over a
                // blank view.
                if (pageInfo.getPageUrl() == null || pageInfo.getPageUrl().length() == 0) {
                    setImageDrawable(null);
                } else {
                    Glide.with(getContext()).load(pageInfo.getPageUrl()).into(DocView.this);
                }
                invalidate();
            }
        });
    }

    @Override
    public void drawContent(JSONObject object) {
        // postInvalidate works from any thread, so messages can be delivered off the UI thread.
        applyDraw(object);
        postInvalidate();
    }

    @Override
    public void drawContent(JSONArray array) {
        // Entries that are not objects are skipped, and the whole batch is followed by a single
        // redraw.
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                applyDraw(object);
            }
        }
        postInvalidate();
    }

    @Override
    public void setHistoryData(JSONObject object) {
        // The history object is ignored: only the current strokes are dropped.
        synchronized (this) {
            strokes.clear();
        }
        postInvalidate();
    }

    @Override
    public void setWebViewData(JSONObject object) {
    }

    /**
     * Applies one draw message ({"value":{"data":{...}}}, or the data object itself).
     */
    private synchronized void applyDraw(JSONObject message) {
        // For {"value":{"data":{...}}} the inner data is used. If "value" exists but has no
        // "data", the message is ignored. With no "value", the message itself is taken as the
        // data.
        JSONObject value = message.optJSONObject("value");
        JSONObject data = value != null ? value.optJSONObject("data") : message;
        if (data == null) {
            return;
        }
        // A message with no "type" gets -1, which falls to the last branch and clears every
        // stroke.
        int type = data.optInt("type", -1);
        String drawId = data.optString("drawid");
        if (type == TYPE_STROKE) {
            JSONArray draw = data.optJSONArray("draw");
            if (draw == null) {
                return;
            }
            // Each point becomes two floats, so a "draw" array of 3 points gives a 6-float array.
            float[] points = new float[draw.length() * 2];
            for (int i = 0; i < draw.length(); i++) {
                JSONObject point = draw.optJSONObject(i);
                if (point != null) {
                    points[2 * i] = (float) point.optDouble("x");
                    points[2 * i + 1] = (float) point.optDouble("y");
                }
            }
            // The thickness defaults to 2, and width and height default to 0, which leaves the
            // points unscaled.
            strokes.put(drawId, new Stroke(points, parseColor(data.optString("color")),
                    (float) data.optDouble("thickness", 2), (float) data.optDouble("width", 0),
                    (float) data.optDouble("height", 0)));
        } else if (type == 0 || type == 9) {
            strokes.remove(drawId);
        } else {
            strokes.clear();
        }
    }

    /**
     * Accepts "#RRGGBB"-style strings through Color.parseColor, or a decimal integer. Any parse
     * error falls back to red.
     */
    private static int parseColor(String color) {
        try {
            if (color.startsWith("#")) {
                return Color.parseColor(color);
            }
            // Alpha is forced to opaque: "16711680" (0xFF0000) becomes 0xFFFF0000, which is red.
            return 0xFF000000 | Integer.parseInt(color);
        } catch (RuntimeException e) {
            return Color.RED;
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes.values()) {
            // Fewer than two floats means not even one point, so there is nothing to move to.
            if (stroke.points.length < 2) {
                continue;
            }
            // Example: pageWidth 1000 in a 500-pixel-wide view gives sx 0.5, so x 400 is drawn at
            // 200.
            float sx = stroke.pageWidth > 0 ? getWidth() / stroke.pageWidth : 1f;
            float sy = stroke.pageHeight > 0 ? getHeight() / stroke.pageHeight : 1f;
            Path path = new Path();
            path.moveTo(stroke.points[0] * sx, stroke.points[1] * sy);
            for (int i = 2; i + 1 < stroke.points.length; i += 2) {
                path.lineTo(stroke.points[i] * sx, stroke.points[i + 1] * sy);
            }
            paint.setColor(stroke.color);
            // The thickness is in view pixels and is not scaled with the page.
            paint.setStrokeWidth(stroke.thickness);
            canvas.drawPath(path, paint);
        }
    }
}
