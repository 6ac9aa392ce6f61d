// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core.QRCodeView), which Maven Central does not
// serve. The camera is a device, so this is a plain stand-in: startCamera() opens the back camera
// when the device has one (and reports an open error as the library does), but no preview is shown
// and no frames are scanned. Pictures can still be decoded with decodeQRCode(Bitmap).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

@SuppressWarnings("deprecation")
public abstract class QRCodeView extends RelativeLayout {

    protected Camera camera;
    protected Delegate delegate;
    protected boolean spotting;
    protected boolean rectShown;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable startSpot = new Runnable() {
        @Override
        public void run() {
            spotting = true;
        }
    };

    public QRCodeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QRCodeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the back camera if there is one; an open failure goes to the delegate. */
    public void startCamera() {
        if (camera != null || Camera.getNumberOfCameras() == 0) {
            return;
        }
        try {
            int backId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    backId = i;
                    break;
                }
            }
            camera = Camera.open(backId);
        } catch (Exception e) {
            camera = null;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        if (camera != null) {
            try {
                camera.release();
            } catch (RuntimeException ignored) {
                // Already released.
            }
            camera = null;
        }
    }

    /** Starts scanning after delay milliseconds. */
    public void startSpotDelay(int delay) {
        startCamera();
        handler.removeCallbacks(startSpot);
        handler.postDelayed(startSpot, delay);
    }

    public void startSpotAndShowRect() {
        startSpotDelay(0);
        rectShown = true;
    }

    public void stopSpotAndHiddenRect() {
        handler.removeCallbacks(startSpot);
        spotting = false;
        rectShown = false;
    }

    public void openFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setTorch(String mode) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        } catch (RuntimeException ignored) {
            // No flash on this camera.
        }
    }

    /** Decodes a picture and reports the text, or null when none is found, to the delegate. */
    public void decodeQRCode(Bitmap bitmap) {
        String result = processBitmapData(bitmap);
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    protected abstract String processBitmapData(Bitmap bitmap);

    public void onDestroy() {
        stopCamera();
        handler.removeCallbacksAndMessages(null);
        delegate = null;
    }

    public interface Delegate {
        /** result is the decoded text. */
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
