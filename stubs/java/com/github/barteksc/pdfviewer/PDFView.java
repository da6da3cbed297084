// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer), which no registry here serves: the pages of a PDF file, rendered with android.graphics.pdf.PdfRenderer to the view's width, in a vertical list. fromFile(f).defaultPage(page) sets the first page shown, .load() loads.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;

public class PDFView extends ListView {
    private PdfRenderer mRenderer;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File mFile;
        private int mDefaultPage;

        Configurator(File file) {
            mFile = file;
        }

        /** The page shown first. */
        public Configurator defaultPage(int defaultPage) {
            mDefaultPage = defaultPage;
            return this;
        }

        /** Opens the file and shows its pages. */
        public void load() {
            // Here the file opens and the adapter is set on the calling thread. AndroidPdfViewer
            // decodes the document in a background task and renders pages with Pdfium, not
            // PdfRenderer.
            closeRenderer();
            try {
                mRenderer = new PdfRenderer(ParcelFileDescriptor.open(mFile, ParcelFileDescriptor.MODE_READ_ONLY));
            } catch (IOException e) {
                Log.e("PDFView", "load pdf error", e);
                setAdapter(null);
                return;
            }
            setAdapter(new PageAdapter(mRenderer));
            setSelection(mDefaultPage);
        }
    }

    private void closeRenderer() {
        if (mRenderer != null) mRenderer.close();
        mRenderer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setAdapter(null);
        closeRenderer();
    }

    private static class PageAdapter extends BaseAdapter {
        private final PdfRenderer mRenderer;

        PageAdapter(PdfRenderer renderer) {
            mRenderer = renderer;
        }

        @Override
        public int getCount() {
            return mRenderer.getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            image.setAdjustViewBounds(true);
            try (PdfRenderer.Page page = mRenderer.openPage(position)) {
                int width = parent.getWidth() > 0 ? parent.getWidth() : page.getWidth() * 2;
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                image.setImageBitmap(bitmap);
            }
            return image;
        }
    }
}
