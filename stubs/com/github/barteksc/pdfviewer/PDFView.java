// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served): only the members this app calls, written from its callers.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;

/**
 * PDF viewer: load() renders every page with android.graphics.pdf.PdfRenderer at the view's
 * width and stacks the bitmaps vertically in a scroll view, then scrolls to defaultPage and calls
 * onLoad(pageCount). A file (or a platform without the PDF renderer) that cannot be opened
 * leaves the view empty and onLoad uncalled.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Runs at once on the calling thread inside load(), unlike AndroidPdfViewer, which decodes in
     * a background task and calls onLoad later.
     */
    private void render(File file, int defaultPage, OnLoadCompleteListener onLoad) {
        pages.removeAllViews();
        int count;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            count = renderer.getPageCount();
            for (int i = 0; i < count; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = page.getWidth() > 0 ? width * page.getHeight() / page.getWidth() : width;
                    // Every page becomes one full-width bitmap up front, while AndroidPdfViewer
                    // draws only the visible parts in tiles and redraws them as the user zooms.
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(getContext());
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    pages.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.w("PDFView", "cannot render " + file, e);
            return;
        }
        if (defaultPage > 0 && defaultPage < count) {
            post(() -> scrollTo(0, pages.getChildAt(defaultPage).getTop()));
        }
        if (onLoad != null) {
            onLoad.loadComplete(count);
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** PdfRenderer has no annotation switch; pages are drawn in its display mode as they are. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public void load() {
            render(file, defaultPage, onLoad);
        }
    }
}
