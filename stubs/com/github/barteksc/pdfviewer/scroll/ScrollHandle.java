// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.scroll.ScrollHandle).
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    /** Adds the handle to the given view. */
    void setupLayout(PDFView pdfView);

    /** Removes the handle from its view. */
    void destroyLayout();

    /** Shows the one-based page number. */
    void setPageNum(int pageNum);
}
