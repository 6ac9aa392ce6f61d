/*
 * Abstract binding base for a web page screen. It exposes its WebView as a non-null field and
 * keeps title data, whose abstract setter subclasses implement to rebind the title.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public TitleData titleData;

    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
