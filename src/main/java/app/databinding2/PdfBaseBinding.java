/*
 * Abstract binding for a document page with an included title bar, an image, a no-data layout and
 * a PDFView, plus a titleData variable that subclasses set and pass on to the title bar.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import hw.code.learningcloud.pojo.TitleData;

public abstract class PdfBaseBinding extends ViewDataBinding {

    public final TitleBarBindingBase2 titleBar;

    public final ImageView picView;

    public final LinearLayout noDataLayout;

    public final PDFView pdfView;

    // variables
    public TitleData titleData;

    public PdfBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TitleBarBindingBase2 titleBar
            , ImageView ivPic
            , LinearLayout llNodata
            , PDFView pdfView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Links the included title bar binding to this parent, so its rebinds run through this
        // binding.
        setContainedBinding(this.titleBar);
        this.picView = ivPic;
        this.noDataLayout = llNodata;
        this.pdfView = pdfView;
    }

    public abstract void setTitleData(TitleData titleData);

}
