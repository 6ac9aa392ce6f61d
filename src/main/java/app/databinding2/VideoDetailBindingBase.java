/*
 * Holds the views of the video detail page, each fixed once by the constructor, with no layout
 * variables. The constructor takes thirty-two views under the layout's id names and stores many of
 * them under names that say what they show, so each must arrive in its declared position;
 * twenty-five are TextViews, where a misplaced one still compiles.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the video detail page (fragment_video_detail): a WebView for the course page and, in
 * its place for some courses, a scrolling course description (title, introduction, audience,
 * five chapters with descriptions, six objectives).
 */
public abstract class VideoDetailBindingBase extends ViewDataBinding {

    /**
     * imageView, imageView11 and imageView111, like textView11 through textView9, keep their
     * layout id names unchanged.
     */
    public final ImageView imageView;
    public final ImageView imageView11;
    public final ImageView imageView111;
    /** The root; it holds the WebView. */
    public final LinearLayout webViewContainer;
    /**
     * Filled from the showcaseDetail parameter.
     */
    public final ScrollView courseInfoLayout;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView4;
    public final TextView textView44;
    public final TextView textView444;
    public final TextView textView9;
    public final TextView tvTitle;
    public final TextView tvChapter1Desc;
    public final TextView tvChapter2Desc;
    public final TextView tvChapter3Desc;
    public final TextView tvChapter4Desc;
    public final TextView tvChapter5Desc;
    public final TextView tvObjective1;
    public final TextView tvObjective2;
    public final TextView tvObjective3;
    public final TextView tvObjective4;
    public final TextView tvObjective5;
    public final TextView tvObjective6;
    public final TextView tvIntroduction;
    public final TextView tvAudience;
    public final TextView tvChapter1;
    public final TextView tvChapter2;
    public final TextView tvChapter3;
    public final TextView tvChapter4;
    public final TextView tvChapter5;
    public final View objective6Icon;
    public final WebView webView;

    public VideoDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, ImageView imageView11, ImageView imageView111
            , LinearLayout rootLayout, ScrollView showcaseDetail
            , TextView textView11, TextView textView12, TextView textView4
            , TextView textView44, TextView textView444, TextView textView9
            , TextView tvBigTitle
            , TextView tvContent1, TextView tvContent2, TextView tvContent3, TextView tvContent4
            , TextView tvContent5
            , TextView tvDesc1, TextView tvDesc2, TextView tvDesc3, TextView tvDesc4
            , TextView tvDesc5, TextView tvDesc6
            , TextView tvInfo1, TextView tvInfo2
            , TextView tvTitle1, TextView tvTitle2, TextView tvTitle3, TextView tvTitle4
            , TextView tvTitle5
            , View viewLine6, WebView wvVideoDetail
    ) {
        // Only the first three arguments go to ViewDataBinding; everything else is stored field by
        // field below.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.imageView11 = imageView11;
        this.imageView111 = imageView111;
        this.webViewContainer = rootLayout;
        this.courseInfoLayout = showcaseDetail;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView4 = textView4;
        this.textView44 = textView44;
        this.textView444 = textView444;
        this.textView9 = textView9;
        // tvBigTitle becomes tvTitle; the tvContent1 to tvContent5 parameters become the five
        // chapter descriptions.
        this.tvTitle = tvBigTitle;
        this.tvChapter1Desc = tvContent1;
        this.tvChapter2Desc = tvContent2;
        this.tvChapter3Desc = tvContent3;
        this.tvChapter4Desc = tvContent4;
        this.tvChapter5Desc = tvContent5;
        // tvDesc1 to tvDesc6 become the six objectives, so a parameter called tvDesc is an
        // objective, not a chapter description.
        this.tvObjective1 = tvDesc1;
        this.tvObjective2 = tvDesc2;
        this.tvObjective3 = tvDesc3;
        this.tvObjective4 = tvDesc4;
        this.tvObjective5 = tvDesc5;
        this.tvObjective6 = tvDesc6;
        // tvInfo1 is the introduction and tvInfo2 the audience.
        this.tvIntroduction = tvInfo1;
        this.tvAudience = tvInfo2;
        // tvTitle1 to tvTitle5 are the chapter headings; they are unrelated to the field tvTitle,
        // which comes from tvBigTitle.
        this.tvChapter1 = tvTitle1;
        this.tvChapter2 = tvTitle2;
        this.tvChapter3 = tvTitle3;
        this.tvChapter4 = tvTitle4;
        this.tvChapter5 = tvTitle5;
        // viewLine6 is a plain View stored as objective6Icon; of the six objectives, only the
        // sixth has such a view here.
        this.objective6Icon = viewLine6;
        this.webView = wvVideoDetail;
    }
}
