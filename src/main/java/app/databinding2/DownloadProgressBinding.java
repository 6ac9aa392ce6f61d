/*
 * Abstract binding for a download progress row. Its constructor takes the row's views, keeps the
 * text views, the NumberProgressBar, the progressZt button, the rlProgress container and the hint
 * text in public final fields, and forwards the binding component, root and field count to
 * ViewDataBinding. Each string value for the row arrives through its own abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.NumberProgressBar;

public abstract class DownloadProgressBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView dateText;
    public final NumberProgressBar downprogress;
    public final TextView flHint;
    public final TextView sizeText;
    public final TextView speedText;
    public final TextView timeText;
    public final Button progressZt;
    public final TextView cancelText;
    public final LinearLayout rlProgress;
    public final TextView shareHintText;
        /**
         * These six strings back the abstract setFooter, setStatus, setTitle, setDetail, setRemark
         * and setSubtitle. A subclass decides when the values are stored and applied.
         */
        public String detailValue;
        public String subtitleValue;
        public String titleValue;
        public String footerValue;
        public String statusValue;
        public String remarkValue;
    /**
     * Parameter names and field names differ. downloadFile is stored as nameText, downloadTime as
     * dateText and progressdelete as cancelText. progressSize, progressSpeed and progressTime
     * become sizeText, speedText and timeText.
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
        this.nameText = downloadFile;
        this.dateText = downloadTime;
        this.downprogress = downprogress;
        this.flHint = flHint;
        this.sizeText = progressSize;
        this.speedText = progressSpeed;
        this.timeText = progressTime;
        this.progressZt = progressZt;
        this.cancelText = progressdelete;
        this.rlProgress = rlProgress;
        this.shareHintText = shareHintText;
    }
    public abstract void setFooter(String Footer);
    public abstract void setStatus(String Status);
    public abstract void setTitle(String Title);
    public abstract void setDetail(String Detail);
    public abstract void setRemark(String Remark);
    public abstract void setSubtitle(String Subtitle);
}
