/*
 * Copies a WebRTC I420 frame's Y, U and V planes into byte arrays, optionally cropping the centre
 * square, and later converts them to an ARGB Bitmap turned by the frame's rotation. fromI420Frame
 * fills the planes through copyFrame or cropFrame. getBitmap picks one of four converters, each of
 * which reads 2×2 luma blocks sharing one chroma pair and calls yuvToArgb. Plane and size fields
 * are guarded by lock, and the nested synchronized blocks work because Java monitors are
 * reentrant. Plane arrays are reused when their sizes already match.
 */
package com.bokecc.sskt.base.renderer;

import android.graphics.Bitmap;
import android.util.Log;

import java.nio.ByteBuffer;

import org.webrtc.VideoRenderer;

public class YuvFrame {

    /**
     * The converters index yPlane as rows of width bytes and the chroma planes as rows of width/2
     * bytes.
     */
    public byte[] yPlane;
    public byte[] vPlane;
    public byte[] uPlane;

    public int[] yuvStrides;
    /**
     * getBitmap handles 0, ±90, ±180 and ±270; any other value is drawn without rotation.
     */
    public int rotationDegree;

    /**
     * These describe the stored planes, so after a square crop both equal the shorter side.
     */
    public int width;
    public int height;
    public long timestamp;

    // 辅助锁
    public final Object lock = new Object();

    // ====================  构造方法和常量  ====================

    public static final int PROCESSING_NONE = 0;
    /**
     * Tested as a bit of processingFlags, so any odd flags value requests the crop.
     */
    public static final int PROCESSING_CROP_TO_SQUARE = 1;

    public static final int FLAG_NONE = 0;
    public static final int FLAG_CROP_TO_SQUARE = 1;
    public static final int FLAG_SCALE = 2;

    /**
     * The timestamp defaults to System.nanoTime(), a monotonic reading rather than wall-clock
     * time.
     */
    public YuvFrame(VideoRenderer.I420Frame frame) { fromI420Frame(frame, PROCESSING_NONE, System.nanoTime()); }

    public YuvFrame(VideoRenderer.I420Frame frame, int processingType) { fromI420Frame(frame, processingType, System.nanoTime()); }

    public YuvFrame(VideoRenderer.I420Frame frame, int processingType, long timestamp) { fromI420Frame(frame, processingType, timestamp); }

    // ====================  方法  ====================

    private byte[] copyPlane(byte[] dst, ByteBuffer src) {
        // dst is reused when its length equals the buffer's capacity. The bulk get reads
        // dst.length bytes from the buffer's current position and throws BufferUnderflowException
        // if fewer remain.
        if (dst == null || dst.length != src.capacity()) {
            dst = new byte[src.capacity()];
        }
        src.get(dst);
        return dst;
    }

    /**
     * 根据长宽裁切一个Plane
     * 会将原始数据复制到成员中
     */
    private byte[] cropPlane(byte[] dst, ByteBuffer src, int width, int height, byte[] buffer) {
        // Landscape case: each of the height rows is read separately, skipping (width−height)/2
        // bytes on the left. For example, at 640×480 the offset is 80 and row i starts at i·640+80
        // and keeps 480 bytes, giving 480×480. The row buffer must hold at least height bytes.
        if (width > height) {
            if (buffer == null) {
                throw new java.lang.NullPointerException("YuvFrame.cropByteBffer: Need row buffer array, and the array provided was null.");
            }

            int resultSize = height * height;
            if (dst == null || dst.length != resultSize) {
                dst = new byte[resultSize];
            }

            int offset = (width - height) / 2;
            for (int i = 0; i < height; i++) {
                src.position(i * width + offset);
                src.get(buffer, 0, height);
                System.arraycopy(buffer, 0, dst, i*height, height);
            }
        } else {
            // Portrait or square case: rows are already width bytes long, so the square is one
            // contiguous block starting (height−width)/2 rows down. For example, at 480×640 the
            // read starts at 80·480 = 38400 and takes 230400 bytes; a square plane starts at 0.
            int resultSize = width * width;
            if (dst == null || dst.length != resultSize) {
                dst = new byte[resultSize];
            }

            src.position((height - width) / 2 * width);
            src.get(dst, 0,resultSize);
        }

        return dst;
    }

    private void copyFrame(VideoRenderer.I420Frame frame) {

        synchronized (lock) {
            yPlane = copyPlane(yPlane, frame.yuvPlanes[0]);
            vPlane = copyPlane(vPlane, frame.yuvPlanes[1]);
            uPlane = copyPlane(uPlane, frame.yuvPlanes[2]);
            // Width and height are set only after all three planes are copied, so an exception
            // keeps the previous size.
            width  = frame.width;
            height = frame.height;
        }
    }

    /**
     * 裁成正方形
     */
    private void cropFrame(VideoRenderer.I420Frame frame) {

        synchronized (lock) {


            int temFrameWidth = frame.width;
            int temFrameHeight = frame.height;

            // 宽度大于高度
            if (temFrameWidth > temFrameHeight) {
                // 检查宽高差是否为4的倍数
                if ((temFrameWidth - temFrameHeight) % 4 == 0) {
                    // A difference divisible by 4 makes the luma offset (w−h)/2 even and the
                    // chroma offset (w−h)/4 exactly half of it, so the cropped chroma stays
                    // aligned with the luma. For example, 640×480 gives offsets 80 and 40. The
                    // height-sized row buffer also serves the half-height chroma rows.
                    byte[] buffer = new byte[temFrameHeight];
                    yPlane = cropPlane(yPlane, frame.yuvPlanes[0], temFrameWidth, temFrameHeight, buffer);
                    vPlane = cropPlane(vPlane, frame.yuvPlanes[1], temFrameWidth / 2, temFrameHeight / 2, buffer);
                    uPlane = cropPlane(uPlane, frame.yuvPlanes[2], temFrameWidth / 2, temFrameHeight / 2, buffer);

                    this.width = temFrameHeight;
                    this.height = temFrameHeight;

                } else {
                    // The fallback keeps the full rectangle, so width and height stay unequal for
                    // this frame.
                    copyFrame(frame);
                }
            } else {        // 宽度不大于高度
                // The same divisibility rule applies here, and no row buffer is needed because
                // cropPlane copies this case in one read.
                if ((temFrameHeight - temFrameWidth) % 4 == 0) {
                    yPlane = cropPlane(yPlane, frame.yuvPlanes[0], temFrameWidth, temFrameHeight, null);
                    vPlane = cropPlane(vPlane, frame.yuvPlanes[1], temFrameWidth / 2, temFrameHeight / 2, null);
                    uPlane = cropPlane(uPlane, frame.yuvPlanes[2], temFrameWidth / 2, temFrameHeight / 2, null);

                    this.height = temFrameWidth;
                    this.width = temFrameWidth;
                } else {
                    copyFrame(frame);
                }
            }

        }

    }

    /**
     * 从VideoRenderer.I420Frame创建一个对象
     */
    public void fromI420Frame(VideoRenderer.I420Frame frame, int processingFlags, long timestamp) {

        synchronized (lock) {
            try {
                // Timestamp and rotation are set before processing, so they change even if the
                // copy fails.
                this.timestamp = timestamp;

                // 拷贝一份步长，以一致性
                yuvStrides = new int[frame.yuvStrides.length];
                System.arraycopy(frame.yuvStrides, 0, yuvStrides, 0, frame.yuvStrides.length);

                rotationDegree = frame.rotationDegree;

                // 处理帧
                if (PROCESSING_CROP_TO_SQUARE == (processingFlags&PROCESSING_CROP_TO_SQUARE)) {
                    cropFrame(frame);
                } else {
                    copyFrame(frame);
                }
            } catch (Throwable t) {
                // Any Throwable, such as a buffer underflow, leaves the object without plane data,
                // and hasData then reports false.
                dispose();
            }
        }

    }

    /* 把三个Plane数据设为null */
    /**
     * 意味着这个对象已经无效了
     */
    public void dispose(){
        yPlane = null;
        vPlane = null;
        uPlane = null;
    }

    /**
     * 获得这一帧的Bitmap
     */
    public Bitmap getBitmap() {

        synchronized (lock) {
        Log.e("YuvFrame", "getBitmap: [ "+width+"-"+height+" ]");
        // A frame that was never filled has zero size, so no Bitmap is built.
        if (width == 0 || height == 0) {
            return null;
        }
        int[] argb = new int[width * height];

        switch (rotationDegree) {
            case 180:
            case -180:
                // 旋转180度
                convertRotated180(argb);
                return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
            case 270:
            case -90:
                // 旋转270度，宽高互换
                convertRotated270(argb);
                return Bitmap.createBitmap(argb, height, width, Bitmap.Config.ARGB_8888);
            case 90:
            case -270:
                // 旋转90度，宽高互换
                convertRotated90(argb);
                return Bitmap.createBitmap(argb, height, width, Bitmap.Config.ARGB_8888);
            default:
                // 无旋转
                convertNoRotation(argb);
                return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        }
        }
    }

    /**
     * 是否可用
     */
    public boolean hasData(){
        // False before any successful fill and after dispose.
        return yPlane != null && vPlane != null && uPlane != null;
    }

    private void convertNoRotation(int[] argb) {
        synchronized (lock) {
            // One chroma sample covers a 2×2 luma block, so the loop runs size/4 times. remain
            // adds a full row whenever i starts a new chroma row, which skips the odd luma row
            // already written. For example, at width 4 and height 4, i = 0, 1, 2, 3 give top-left
            // positions 0, 2, 8 and 10.
            int size = width * height;
            int quarter = size / 4;
            int linePixels = width / 2;
            int remain = 0;
            for (int i = 0; i < quarter; i++) {
                if (i != 0 && i % linePixels == 0) {
                    remain += width;
                }
                int yPos = i * 2 + remain;
                int posX = yPos + 1;
                int posY = yPos + width;
                int posW = posY + 1;

                // Chroma is stored offset by 128, so subtracting gives signed values around zero.
                int u = (uPlane[i] & 0xff) - 128;
                int v = (vPlane[i] & 0xff) - 128;

                int y1 = yPlane[yPos] & 0xff;
                int y2 = yPlane[posX] & 0xff;
                int y3 = yPlane[posY] & 0xff;
                int y4 = yPlane[posW] & 0xff;

                argb[yPos] = yuvToArgb(y1, u, v);
                argb[posX] = yuvToArgb(y2, u, v);
                argb[posY] = yuvToArgb(y3, u, v);
                argb[posW] = yuvToArgb(y4, u, v);
            }
        }
    }

    private void convertRotated90(int[] argb) {

        synchronized (lock) {

            // The output is height pixels wide and width rows tall: source pixel (r, c) moves to
            // index c·height + (height−1−r).
            int hafW = width / 2;
            int hafH = height / 2;

            for (int i = 0; i < hafH; i++) {
                int tmpi = hafH - 1 - i;
                for (int j = 0; j < hafW; j++) {
                    int posi = i * 2 * width + j*2;
                    int posSum = posi + width;
                    int u = (uPlane[i * hafW + j] & 0xFF) - 128;
                    int v = (vPlane[i * hafW + j] & 0xFF) - 128;
                    int y1 = yPlane[posi] & 0xff;
                    int y2 = yPlane[posi + 1] & 0xff;
                    int y3 = yPlane[posSum] & 0xff;
                    int y4 = yPlane[posSum + 1] & 0xff;

                    /**
                     * 顺时针
                     1   2   3

                     4   5   6

                     7   8   9

                     7   4   1
                     8   5   2
                     9   6   3
                     */
                    int insertBasePos = height * j * 2 + tmpi * 2 + 1;   // 基础插入位置
                    // For y1 at (2i, 2j) the target column is height−1−2i = 2·tmpi+1, which gives
                    // insertBasePos. y2, one source column right, lands one output row down
                    // (+height), and y3, one source row down, lands one output column left (−1).
                    // For example, at width 4 and height 2, i = 0 and j = 0 put y1 at index 1.
                    int subAddPos = height + insertBasePos;
                    int topYPos = insertBasePos - 1;
                    int subTopPos = topYPos + height;

                    // 直接输出，不做插值
                    argb[insertBasePos] = yuvToArgb(y1, u, v);
                    argb[subAddPos    ] = yuvToArgb(y2, u, v);
                    argb[topYPos      ] = yuvToArgb(y3, u, v);
                    argb[subTopPos    ] = yuvToArgb(y4, u, v);
                }
            }
        }


    }

    private void convertRotated180(int[] argb) {

        // 倒序写入，即旋转180度
        synchronized (lock) {
            // This uses the same 2×2 block walk as convertNoRotation, but each pixel is written at
            // lastIndex − pos, which reverses both row and column order. For example, in a 4×4
            // frame position 0 lands at 15 and position 5 at 10.
            int quarter = (width * height) / 4;
            int linePixels = width / 2;
            int remain = 0;
            int lastIndex = width * height - 1;
            for (int i = 0; i < quarter; i++) {
                if (i != 0 && i % linePixels == 0) {
                    remain += width;
                }
                int yPos = i * 2 + remain;
                int posX = yPos + 1;
                int posY = yPos + width;
                int posW = posY + 1;

                int u = (uPlane[i] & 0xff) - 128;
                int v = (vPlane[i] & 0xff) - 128;

                int y1 = yPlane[yPos] & 0xff;
                int y2 = yPlane[posX] & 0xff;
                int y3 = yPlane[posY] & 0xff;
                int y4 = yPlane[posW] & 0xff;

                argb[lastIndex - yPos] = yuvToArgb(y1, u, v);
                argb[lastIndex - posX] = yuvToArgb(y2, u, v);
                argb[lastIndex - posY] = yuvToArgb(y3, u, v);
                argb[lastIndex - posW] = yuvToArgb(y4, u, v);
            }
        }

    }

    private void convertRotated270(int[] argb) {
        synchronized (lock) {
            int size = width * height;
            // lastIndex − p turns the 90-degree layout by a further 180 degrees, so the bitmap
            // stays height pixels wide and width tall.
            int lastIndex = size - 1;

            int hafW = width / 2;
            int hafH = height / 2;

            for (int i = 0; i < hafH; i++) {
                int tmpi = hafH - 1 - i;
                for (int j = 0; j < hafW; j++) {
                    int posi = i * 2 * width + j * 2;
                    int posSum = posi + width;
                    int u = (uPlane[i * hafW + j] & 0xFF) - 128;
                    int v = (vPlane[i * hafW + j] & 0xFF) - 128;
                    int y1 = yPlane[posi] & 0xff;
                    int y2 = yPlane[posi + 1] & 0xff;
                    int y3 = yPlane[posSum] & 0xff;
                    int y4 = yPlane[posSum + 1] & 0xff;

                    // 按顺时针90度的位置计算，再倒序写入
                    int insertBasePos = height * j * 2 + tmpi * 2 + 1;   // 基础插入位置
                    int subAddPos = height + insertBasePos;
                    int topYPos = insertBasePos - 1;
                    int subTopPos = topYPos + height;

                    // 直接输出，不做插值
                    argb[lastIndex - insertBasePos] = yuvToArgb(y1, u, v);
                    argb[lastIndex - subAddPos    ] = yuvToArgb(y2, u, v);
                    argb[lastIndex - topYPos      ] = yuvToArgb(y3, u, v);
                    argb[lastIndex - subTopPos    ] = yuvToArgb(y4, u, v);
                }
            }
        }
    }

    private int yuvToArgb(int y, int u, int v) {

        int r,g,b;
        r = y + (int) (1.772f*v);
        g = y - (int) (0.344f*v +0.714f*u);
        b = y + (int) (1.402f*u);
        // Each channel is truncated toward zero after scaling and then clamped to 0–255. For
        // example, y = 250 with a scaled term of +35 gives 285, which is stored as 255.
        r = r>255? 255 : r<0 ? 0 : r;
        g = g>255? 255 : g<0 ? 0 : g;
        b = b>255? 255 : b<0 ? 0 : b;

        // vPlane is filled from yuvPlanes[1] (U) and uPlane from yuvPlanes[2] (V), so v carries U
        // and u carries V. That mapping goes together with r in the low byte and b in bits 16–23;
        // changing either one alone swaps red and blue.
        return 0xff000000 | (b<<16) | (g<<8) | r;
    }

}
