/*
 * Abstract binding base exposing the views of a WebView screen. These are a back image and an icon
 * image, a title layout and title text, three further text views, a loading layout and a progress
 * bar, a FrameLayout, and the WebView. It declares no variables or setters, so subclasses only
 * pass in the located views.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView imageBack;
    @androidx.annotation.NonNull
    public final LinearLayout loadingLayout;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final ImageView imageIcon;
    @androidx.annotation.NonNull
    public final TextView textFirst;
    @androidx.annotation.NonNull
    public final TextView textSecond;
    @androidx.annotation.NonNull
    public final TextView textThird;
    @androidx.annotation.NonNull
    public final FrameLayout frameLayout;
    @androidx.annotation.NonNull
    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerLayout
        , ImageView imageBack
        , LinearLayout loadingLayout
        , ProgressBar progressBar
        , RelativeLayout titleLayout
        , TextView titleText
        , ImageView imageIcon
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
        , FrameLayout frameLayout
        , WebView webView
    ) {
        // ViewDataBinding is built first, then each view is stored once in a final field.
        // Subclasses can read these references but cannot replace them.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.imageIcon = imageIcon;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.frameLayout = frameLayout;
        this.webView = webView;
    }
}
