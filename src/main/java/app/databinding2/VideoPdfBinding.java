/*
 * Abstract binding for a player page that pairs a video view and a PDF view with cover controls,
 * page controls, a tab strip with a ViewPager, and a bottom bar of layouts and text buttons. The
 * constructor takes twenty-nine views and stores twenty-eight of them in public final fields, some
 * under new names; the RelativeLayout rlPdf is accepted but not kept. Subclasses supply the views
 * once, so the fields never change afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public abstract class VideoPdfBinding extends ViewDataBinding {

    public final BaseVideoView baseVideoView;
    public final FrameLayout flCover;
    public final FrameLayout flPdf;
    public final ImageView ivCover;
    public final ImageView ivCoverBack;
    public final ImageView ivCoverPlay;
    public final ImageView ivCoverShare;
    public final ImageView ivFlingMode;
    public final ImageView ivFullScreen;
    public final ImageView ivPdfDownPage;
    public final ImageView ivPdfTurnBack;
    public final ImageView ivPdfUpPage;
    public final ImageView ivSharePdf;
    /**
     * Set from the llActiveCourse parameter; bottomLayout is set from llBottom.
     */
    public final LinearLayout purchaseLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout llFrg;
    /**
     * tab4Layout, tab3Layout and tab2Layout hold llWriteBookmark, llWriteDiscuss and llWriteNote
     * in that order, so the number in each name does not follow the parameter order.
     */
    public final LinearLayout tab4Layout;
    public final LinearLayout tab3Layout;
    public final LinearLayout tab2Layout;
    public final PDFView pdfView;
    public final TextView tvActiveCourse;
    public final TextView addToCartButton;
    /**
     * A TextView set from tvBmLearn, not a layout.
     */
    public final TextView defaultLayout;
    public final TextView tvPageIndex;
    public final TextView tvTotleIndex;
    /**
     * Declared as a LinearLayout, matching its parameter type.
     */
    public final LinearLayout tvZixunForm;
    public final ViewPager videoPalyerVp;
    public final TabLayout videoPlayTab;

    /**
     * Parameters run in type order, from BaseVideoView and FrameLayouts through TextViews, with
     * tvZixunForm placed after the TextViews even though it is a LinearLayout. A subclass must
     * pass the views in exactly this sequence.
     */
    public VideoPdfBinding(Object bindingComponent, View root, int localFieldCount
            , BaseVideoView baseVideoView
            , FrameLayout flCover
            , FrameLayout flPdf
            , ImageView ivCover
            , ImageView ivCoverBack
            , ImageView ivCoverPlay
            , ImageView ivCoverShare
            , ImageView ivFlingMode
            , ImageView ivFullScreen
            , ImageView ivPdfDownPage
            , ImageView ivPdfTurnBack
            , ImageView ivPdfUpPage
            , ImageView ivSharePdf
            , LinearLayout llActiveCourse
            , LinearLayout llBottom
            , LinearLayout llFrg
            , LinearLayout llWriteBookmark
            , LinearLayout llWriteDiscuss
            , LinearLayout llWriteNote
            , PDFView pdfView
            , RelativeLayout rlPdf
            , TextView tvActiveCourse
            , TextView tvAddShopCar
            , TextView tvBmLearn
            , TextView tvPageIndex
            , TextView tvTotleIndex
            , LinearLayout tvZixunForm
            , ViewPager videoPalyerVp
            , TabLayout videoPlayTab
    ) {
        super(bindingComponent, root, localFieldCount);
        this.baseVideoView = baseVideoView;
        this.flCover = flCover;
        this.flPdf = flPdf;
        this.ivCover = ivCover;
        this.ivCoverBack = ivCoverBack;
        this.ivCoverPlay = ivCoverPlay;
        this.ivCoverShare = ivCoverShare;
        this.ivFlingMode = ivFlingMode;
        this.ivFullScreen = ivFullScreen;
        this.ivPdfDownPage = ivPdfDownPage;
        this.ivPdfTurnBack = ivPdfTurnBack;
        this.ivPdfUpPage = ivPdfUpPage;
        this.ivSharePdf = ivSharePdf;
        this.purchaseLayout = llActiveCourse;
        this.bottomLayout = llBottom;
        this.llFrg = llFrg;
        this.tab4Layout = llWriteBookmark;
        this.tab3Layout = llWriteDiscuss;
        this.tab2Layout = llWriteNote;
        this.pdfView = pdfView;
        this.tvActiveCourse = tvActiveCourse;
        // tvAddShopCar is kept as addToCartButton.
        this.addToCartButton = tvAddShopCar;
        this.defaultLayout = tvBmLearn;
        this.tvPageIndex = tvPageIndex;
        this.tvTotleIndex = tvTotleIndex;
        this.tvZixunForm = tvZixunForm;
        this.videoPalyerVp = videoPalyerVp;
        this.videoPlayTab = videoPlayTab;
    }
}
