/*
 * Abstract binding base for a web page layout: a FrameLayout, an included title bar binding and a
 * WebView are kept as final fields. The title bar binding is nested in this one, and setTitleData
 * is left to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class WebTitleBinding extends ViewDataBinding {
    public final FrameLayout flVideoContainer;
    public TitleData titleData;
    public final TitleBarBindingBase2 titleBar;
    public final WebView webView;

    public abstract void setTitleData(TitleData titleData);

    public WebTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flVideoContainer, TitleBarBindingBase2 titleBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flVideoContainer = flVideoContainer;
        this.titleBar = titleBar;
        setContainedBinding(titleBar);
        this.webView = webView;
    }
}
