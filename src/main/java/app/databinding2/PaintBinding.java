/*
 * Abstract binding for a drawing screen. After passing the base arguments to ViewDataBinding, the
 * constructor stores five ImageViews and the PaintView in public final fields under new names, for
 * example ivEraser as eraserImage and pvPaint as paintView.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.PaintView;

public abstract class PaintBinding extends ViewDataBinding {
    public final ImageView eraserImage;
    public final ImageView paintBackImage;
    public final ImageView penImage;
    public final ImageView redoImage;
    public final ImageView saveImage;
    public final PaintView paintView;
    public PaintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEraser
        , ImageView ivPaintBack
        , ImageView ivPen
        , ImageView ivRedo
        , ImageView ivSave
        , PaintView pvPaint
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eraserImage = ivEraser;
        this.paintBackImage = ivPaintBack;
        this.penImage = ivPen;
        this.redoImage = ivRedo;
        this.saveImage = ivSave;
        this.paintView = pvPaint;
    }
}
