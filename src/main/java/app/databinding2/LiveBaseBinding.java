/*
 * Abstract data-binding base for a live page with a cover frame, back, play and share buttons, a
 * consultText label and a WebView, all kept as final fields. The ivCover image passed to the
 * constructor is not stored.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class LiveBaseBinding extends ViewDataBinding {
    public LiveBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flCover
        , ImageView ivCover
        , ImageView ivCoverBack
        , ImageView ivCoverPlay
        , ImageView ivCoverShare
        , TextView tvLijiZixun
        , WebView wvLiveWebview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCover = flCover;
        // The buttons are renamed by role: ivCoverBack becomes backButton, ivCoverPlay playButton
        // and ivCoverShare shareButton.
        this.backButton = ivCoverBack;
        this.playButton = ivCoverPlay;
        this.shareButton = ivCoverShare;
        this.consultText = tvLijiZixun;
        this.webView = wvLiveWebview;
    }
    public final FrameLayout flCover;
    public final ImageView backButton;
    public final ImageView playButton;
    public final ImageView shareButton;
    public final TextView consultText;
    public final WebView webView;

}
