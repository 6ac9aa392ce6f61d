// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.PDFView), which Maven Central does
// not serve. A plain renderer view: fromFile(..)...load() opens the file, reports the page count
// and the current page to the listeners it was given, and shows one page at a time, drawn by the
// platform's android.graphics.pdf.PdfRenderer where that works.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PDFView extends RelativeLayout {

    private final ImageView pageView;
    private final GestureDetector gestureDetector;

    private File file;
    private PdfRenderer renderer;
    private int pageCount;
    private int currentPage;
    private boolean pageFling;
    private int spacingDp;
    private boolean enableSwipe = true;
    private boolean annotationRendering;

    private OnLoadCompleteListener onLoadCompleteListener;
    private OnPageChangeListener onPageChangeListener;
    private OnPageErrorListener onPageErrorListener;
    private ScrollHandle scrollHandle;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setBackgroundColor(Color.LTGRAY);
        pageView = new ImageView(context);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(pageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Pages follow each other vertically: a fling up shows the next one.
                if (!enableSwipe || Math.abs(velocityY) < Math.abs(velocityX)) {
                    return false;
                }
                int target = velocityY < 0 ? currentPage + 1 : currentPage - 1;
                if (target >= 0 && target < pageCount) {
                    jumpTo(target);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Starts the configuration of a document read from a file. Nothing is opened before load(). */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Shows the zero-based page, clamped to the document, and reports it to the page listener. */
    public void jumpTo(int page) {
        if (pageCount <= 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        showPage(currentPage);
    }

    /**
     * Stored and returned by isPageFlingEnabled only: here a fling changes pages whenever swiping
     * is enabled, while the library snaps a fling to a single page only when this is set.
     */
    public void setPageFling(boolean pageFling) {
        this.pageFling = pageFling;
    }

    public boolean isPageFlingEnabled() {
        return pageFling;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Closes the open document and drops the shown page. */
    public void recycle() {
        if (renderer != null) {
            try {
                renderer.close();
            } catch (RuntimeException ignored) {
                // Already closed.
            }
            renderer = null;
        }
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
            scrollHandle = null;
        }
        pageView.setImageBitmap(null);
        pageCount = 0;
        currentPage = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /**
     * Loads synchronously on the calling thread, unlike the library, which opens and decodes the
     * document in a background task before calling onLoad.
     */
    private void load(Configurator config) {
        recycle();
        this.file = config.file;
        this.onLoadCompleteListener = config.onLoadCompleteListener;
        this.onPageChangeListener = config.onPageChangeListener;
        this.onPageErrorListener = config.onPageErrorListener;
        this.spacingDp = config.spacing;
        this.enableSwipe = config.enableSwipe;
        this.annotationRendering = config.annotationRendering;
        try {
            pageCount = openDocument(file);
        } catch (IOException | RuntimeException e) {
            pageCount = 0;
            if (onPageErrorListener != null) {
                // A document that cannot be opened goes to the page error listener, with the
                // default page. The library reports load failures to a separate onError listener
                // instead.
                onPageErrorListener.onPageError(config.defaultPage, e);
            }
            return;
        }
        if (config.scrollHandle != null) {
            scrollHandle = config.scrollHandle;
            scrollHandle.setupLayout(this);
        }
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.loadComplete(pageCount);
        }
        jumpTo(config.defaultPage);
    }

    /**
     * Opens the document and returns its page count. The platform renderer is used when it works;
     * where it reports no pages (for example without its native part) the page objects in the file
     * are counted instead, and the pages stay blank.
     */
    private int openDocument(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("No such PDF file: " + file);
        }
        int count = 0;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            count = renderer.getPageCount();
        } catch (IOException | RuntimeException | LinkageError e) {
            renderer = null;
        }
        if (count <= 0) {
            if (renderer != null) {
                try {
                    renderer.close();
                } catch (RuntimeException ignored) {
                    // Nothing more to release.
                }
                renderer = null;
            }
            // Where the platform renderer yields no pages, the count comes from the page objects
            // found in the file and the pages stay blank, whereas the library renders through its
            // own PDFium engine.
            count = countPageObjects(file);
        }
        return count;
    }

    private static int countPageObjects(File file) throws IOException {
        byte[] bytes;
        try (InputStream in = new FileInputStream(file)) {
            bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("Not a PDF file: " + file);
        }
        int count = 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
        while (m.find()) {
            count++;
        }
        return count;
    }

    private void showPage(int page) {
        if (renderer != null) {
            try (PdfRenderer.Page pdfPage = renderer.openPage(page)) {
                int width = getWidth() > 0 ? getWidth() : pdfPage.getWidth() * 2;
                int height = Math.max(1, width * pdfPage.getHeight() / Math.max(1, pdfPage.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                pageView.setImageBitmap(bitmap);
            } catch (RuntimeException e) {
                if (onPageErrorListener != null) {
                    onPageErrorListener.onPageError(page, e);
                }
            }
        }
        if (scrollHandle != null) {
            scrollHandle.setPageNum(page + 1);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    /** The settings of one load, collected by the fromXxx(..) chain. */
    public class Configurator {
        private final File file;
        private int defaultPage = 0;
        private int spacing = 0;
        private boolean enableSwipe = true;
        private boolean annotationRendering = false;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnPageErrorListener onPageErrorListener;
        private ScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /** Space between pages in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /**
         * Stored only: no annotations are drawn, whereas the library renders them when this is
         * set.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        /** Whether the pages may be changed by swiping. */
        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /** Opens the document now and calls the listeners given above. */
        public void load() {
            PDFView.this.load(this);
        }
    }
}
