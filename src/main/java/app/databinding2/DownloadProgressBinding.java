package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.NumberProgressBar;

/**
 * Abstract base for the download progress layout.
 */
public abstract class DownloadProgressBinding extends ViewDataBinding {
    public final TextView downloadFile;
    public final TextView downloadTime;
    public final NumberProgressBar downprogress;
    public final TextView flHint;
    public final TextView progressSize;
    public final TextView progressSpeed;
    public final TextView progressTime;
    public final Button progressZt;
    public final TextView progressdelete;
    public final LinearLayout rlProgress;
    public final TextView shareHintText;
        /**
         * These six strings back the abstract setForward, setHint, setOne, setTwo, setThree and
         * setFour. A subclass decides when the values are stored and applied.
         */
        public String mForwardValue;
        public String mHintValue;
        public String mOneValue;
        public String mTwoValue;
        public String mThreeValue;
        public String mFourValue;
    /**
     * The parameter list is positional and includes several views of the same type (TextView,
     * Button). A subclass must pass them in exactly this order, because a mismatch of equal types
     * compiles silently.
     */
    public DownloadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView downloadFile
        , TextView downloadTime
        , NumberProgressBar downprogress
        , TextView flHint
        , Button progressRestart
        , TextView progressSize
        , TextView progressSpeed
        , TextView progressTime
        , Button progressZt
        , Button progressZt2
        , TextView progressdelete
        , LinearLayout rlProgress
        , TextView shareHintText
        , ImageView shareIcon
        , TextView shareText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadFile = downloadFile;
        this.downloadTime = downloadTime;
        this.downprogress = downprogress;
        this.flHint = flHint;
        this.progressSize = progressSize;
        this.progressSpeed = progressSpeed;
        this.progressTime = progressTime;
        this.progressZt = progressZt;
        this.progressdelete = progressdelete;
        this.rlProgress = rlProgress;
        this.shareHintText = shareHintText;
    }
    public abstract void setForward(String Forward);
    public abstract void setHint(String Hint);
    public abstract void setOne(String One);
    public abstract void setTwo(String Two);
    public abstract void setThree(String Three);
    public abstract void setFour(String Four);
}
