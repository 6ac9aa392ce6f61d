/*
 * Abstract binding base holding a WebView fixed at construction and a mutable TitleData field,
 * with setTitleData left for subclasses to implement.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleBarBinding extends ViewDataBinding {

    public TitleData titleData;
    public final WebView webView;

    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView wv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = wv;
    }

    public abstract void setTitleData(TitleData titleData);
}
