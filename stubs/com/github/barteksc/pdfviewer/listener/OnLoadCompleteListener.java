// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    /** Called when the document has been opened; nbPages is its page count. */
    void loadComplete(int nbPages);
}
