/*
 * Abstract data-binding base for a QR scanning screen. It keeps an image, the flashlight check box
 * (exposed as checkBox) and the ZXing scan view as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

abstract public class QrScanBinding extends ViewDataBinding {
    public QrScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , CheckBox flashlightCheckbox
        , ZXingView scanView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.checkBox = flashlightCheckbox;
        this.scanView = scanView;
    }
    public final ImageView imageView;
    public final CheckBox checkBox;
    public final ZXingView scanView;

}
