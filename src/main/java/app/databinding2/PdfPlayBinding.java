/*
 * Holds the views of the PDF player screen, each fixed once by the constructor. The parameters
 * carry the layout's id names and are stored under clearer field names, so a caller matches views
 * to fields by position only.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Base for the PDF player screen (activity_pdf_play): the PDF view, its page controls and the
 * page counter. PdfViewBinding builds it; PDFPlayActivity reads the views.
 */
public abstract class PdfPlayBinding extends ViewDataBinding {

    public final ImageView flingButton;
    public final ImageView landscapeButton;
    public final ImageView nextButton;
    public final ImageView backButton;
    public final ImageView prevButton;
    public final PDFView pdfView;
    public final RelativeLayout pdfLayout;
    public final TextView pageNumText;
    public final TextView pageCountText;

    public PdfPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivFlingMode
            , ImageView ivFullScreen
            , ImageView ivPdfDownPage
            , ImageView ivPdfTurnBack
            , ImageView ivPdfUpPage
            , PDFView pdfView
            , RelativeLayout rlPdf
            , TextView tvPageIndex
            , TextView tvTotleIndex
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter to field: ivFlingMode is flingButton, ivFullScreen is landscapeButton,
        // ivPdfDownPage is nextButton, ivPdfTurnBack is backButton and ivPdfUpPage is prevButton.
        this.flingButton = ivFlingMode;
        this.landscapeButton = ivFullScreen;
        this.nextButton = ivPdfDownPage;
        this.backButton = ivPdfTurnBack;
        this.prevButton = ivPdfUpPage;
        this.pdfView = pdfView;
        // rlPdf becomes pdfLayout, tvPageIndex becomes pageNumText and tvTotleIndex becomes
        // pageCountText.
        this.pdfLayout = rlPdf;
        this.pageNumText = tvPageIndex;
        this.pageCountText = tvTotleIndex;
    }
}
