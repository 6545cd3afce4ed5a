/*
 * Stand-in for AndroidPdfViewer's PDFView: AndroidPdfViewer is not served by any registry here,
 * and its renderer is not rebuilt. The platform's PdfRenderer draws each page into a bitmap, and
 * the pages are shown one after the other, below or beside each other, each fitted to the view's
 * width. Where the platform cannot render, the file is only kept.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {

    private static final String TAG = "PDFView";

    private final Paint pagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<Bitmap> pages = new ArrayList<>();
    private File file;
    private boolean swipeHorizontal;

    public PDFView(Context context) {
        super(context);
    }

    /** Used when the viewer is inflated from a layout. */
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is shown until the returned configurator's load().
     */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The file last loaded, or null before any load. */
    public File getFile() {
        return file;
    }

    private void load(File file, boolean swipeHorizontal) {
        this.file = file;
        this.swipeHorizontal = swipeHorizontal;
        recyclePages();
        // Pages are rendered as wide as the screen, which keeps each bitmap to a few megabytes.
        int targetWidth = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    float scale = (float) targetWidth / page.getWidth();
                    Bitmap bitmap = Bitmap.createBitmap(targetWidth,
                            Math.max(1, Math.round(page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
                    // PdfRenderer leaves the page transparent where the PDF paints nothing.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            // A test host may lack the native renderer: the file is kept and nothing is drawn.
            Log.w(TAG, "Cannot render " + file, e);
            recyclePages();
        }
        invalidate();
    }

    private void recyclePages() {
        for (Bitmap page : pages) {
            page.recycle();
        }
        pages.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each page is fitted to the view's width; side by side, only the first is in view, as
        // nothing here scrolls.
        float offset = 0;
        for (Bitmap page : pages) {
            float height = (float) page.getHeight() * getWidth() / page.getWidth();
            RectF target = swipeHorizontal
                    ? new RectF(offset, 0, offset + getWidth(), height)
                    : new RectF(0, offset, getWidth(), offset + height);
            offset += swipeHorizontal ? getWidth() : height;
            canvas.drawBitmap(page, null, target, pagePaint);
        }
    }

    /** Collects the viewing options of one file until load(). */
    public class Configurator {

        private final File file;
        private boolean swipeHorizontal;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * The pages here are not zoomed, so double taps have nothing to do.
         */
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        /**
         * The pages here do not scroll, so swipes have nothing to do.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        /** Lays the pages out side by side instead of one below the other. */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public void load() {
            PDFView.this.load(file, swipeHorizontal);
        }
    }
}
