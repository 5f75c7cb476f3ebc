// Stand-in for the PDF renderer view of a PDF viewer library (a PDFView with its Configurator),
// which is not served here. Only the members PDFViewActivity calls. The document work
// goes to Apache PDFBox, off the main thread: opening with the password, the page count, the outline
// and the text of each page (for search and selection). The listeners are called on the main thread.
// Pages are not rendered: the view shows the current page number. A fling turns the page, a tap
// clicks, a long press selects the text of the page.
package com.soft;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mega.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import unnamed.OnLoadCompleteListener;
import unnamed.OnLoadErrorListener;
import unnamed.OnPageChangeListener;
import unnamed.OnPageScrollListener;
import unnamed.OnScrollListener;
import unnamed.PageLinkHandler;
import unnamed.SelectionListener;

public class PDFView extends View {
    public static final String PASSWORD_ERROR = "Password required or incorrect password.";

    /** Text is selected; getSelection() gives it. */
    public boolean textSelected = false;
    /** The last search found hits, listed in searchHits. */
    public boolean hasSearchHits = false;
    /** Zero-based page -> number of hits of the last search, in page order. */
    public final TreeMap<Integer, Integer> searchHits = new TreeMap<>();

    /** The builder of the latest load; results of an older load are dropped. */
    public Configurator loader;
    /** The builder of the document shown, whose listeners get its page moves. */
    public Configurator document;
    /** A load asked for before the view had a size; it starts at the first layout. */
    public Configurator waitingLoader;
    public int pageCount = 0;
    public int currentPage = 0;
    public float positionOffset = 0f;
    public String[] pageTexts = new String[0];
    public List<PdfDocument.Bookmark> tableOfContents = new ArrayList<>();
    public PdfDocument.Meta documentMeta;
    public String selection;
    public boolean selectionEnabled = false;
    public SelectionListener selectionListener;
    public boolean swipeEnabled = true;
    public float minZoom = 1f;
    public float maxZoom = 3f;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final GestureDetector gestureDetector;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                selectPageText();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!swipeEnabled || pageCount == 0) return false;
                float velocity = document.swipeHorizontal ? velocityX : velocityY;
                jumpTo(currentPage + (velocity < 0 ? 1 : -1), true);
                if (document.onScrollListener != null) document.onScrollListener.onScrollChanged(positionOffset, 1f);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Opens the document on a worker thread, once the view has been laid out (so the screen's menu
     * exists when loading ends); the outcome reaches the builder's listeners on the main thread. A
     * missing or wrong password fails with PASSWORD_ERROR as the message.
     */
    public void load(final Configurator config) {
        loader = config;
        if (getWidth() == 0 || getHeight() == 0) {
            waitingLoader = config;
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                String[] texts = null;
                List<PdfDocument.Bookmark> bookmarks = new ArrayList<>();
                try (PDDocument document = PDDocument.load(config.file, config.password)) {
                    texts = new String[document.getNumberOfPages()];
                    PDFTextStripper stripper = new PDFTextStripper();
                    for (int i = 0; i < texts.length; i++) {
                        stripper.setStartPage(i + 1);
                        stripper.setEndPage(i + 1);
                        texts[i] = stripper.getText(document);
                    }
                    PDDocumentOutline outline = document.getDocumentCatalog().getDocumentOutline();
                    if (outline != null) addBookmarks(outline, bookmarks);
                } catch (InvalidPasswordException e) {
                    error = new IOException(PASSWORD_ERROR, e);
                } catch (Throwable t) {
                    error = t;
                }
                final Throwable loadError = error;
                final String[] loadedTexts = texts;
                final List<PdfDocument.Bookmark> loadedBookmarks = bookmarks;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loader != config) return;
                        if (loadError != null) {
                            if (config.onLoadErrorListener != null) config.onLoadErrorListener.onError(loadError);
                            return;
                        }
                        showDocument(config, loadedTexts, loadedBookmarks);
                    }
                });
            }
        }).start();
    }

    public static void addBookmarks(PDOutlineNode node, List<PdfDocument.Bookmark> list) {
        for (PDOutlineItem item : node.children()) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
            addBookmarks(item, bookmark.children);
            list.add(bookmark);
        }
    }

    public void showDocument(Configurator config, String[] texts, List<PdfDocument.Bookmark> bookmarks) {
        document = config;
        pageTexts = texts;
        pageCount = texts.length;
        tableOfContents = bookmarks;
        documentMeta = new PdfDocument.Meta();
        setIsSearching(false);
        clearSelection();
        if (config.onLoadCompleteListener != null) config.onLoadCompleteListener.loadComplete(pageCount);
        jumpTo(config.defaultPage, false);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (waitingLoader != null && waitingLoader == loader && width > 0 && height > 0) {
            Configurator config = waitingLoader;
            waitingLoader = null;
            load(config);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        loader = null;
        super.onDetachedFromWindow();
    }

    /** Jumps to the zero-based page, kept within the document; tells onPageChanged. */
    public void jumpTo(int page, boolean animate) {
        if (pageCount == 0) return;
        page = Math.max(0, Math.min(page, pageCount - 1));
        moveTo(page, pageCount > 1 ? page / (float) (pageCount - 1) : 0f, true);
    }

    /** Moves to the position, 0 (first page) to 1 (last page). */
    public void setPositionOffset(float progress, boolean moveHandle) {
        if (pageCount == 0) return;
        progress = Math.max(0f, Math.min(progress, 1f));
        int page = Math.round(progress * (pageCount - 1));
        moveTo(page, progress, page != currentPage);
    }

    public void moveTo(int page, float offset, boolean pageChanged) {
        currentPage = page;
        positionOffset = offset;
        if (document.onPageScrollListener != null) document.onPageScrollListener.onPageScrolled(page, offset);
        if (pageChanged && document.onPageChangeListener != null) document.onPageChangeListener.onPageChanged(page, pageCount);
        invalidate();
    }

    public float getPositionOffset() {
        return positionOffset;
    }

    /** Searches the text of every page, ignoring case; searchHits gets the pages with hits. */
    public void search(String query) {
        searchHits.clear();
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        for (int page = 0; needle.length() > 0 && page < pageCount; page++) {
            String text = pageTexts[page].toLowerCase(Locale.ROOT);
            int hits = 0;
            for (int at = text.indexOf(needle); at >= 0; at = text.indexOf(needle, at + needle.length())) hits++;
            if (hits > 0) searchHits.put(page, hits);
        }
        hasSearchHits = !searchHits.isEmpty();
        invalidate();
    }

    /** Only false is used: it ends the search and drops its hits. */
    public void setIsSearching(boolean searching) {
        if (!searching) {
            searchHits.clear();
            hasSearchHits = false;
            invalidate();
        }
    }

    /** Lets a long press select the text of the shown page. */
    public void enableTextSelection() {
        selectionEnabled = true;
    }

    public void setOnSelection(SelectionListener listener) {
        selectionListener = listener;
    }

    public void selectPageText() {
        if (!selectionEnabled || pageCount == 0 || pageTexts[currentPage].trim().isEmpty()) return;
        selection = pageTexts[currentPage];
        textSelected = true;
        if (selectionListener != null) selectionListener.onSelection(true);
        invalidate();
    }

    public String getSelection() {
        return selection;
    }

    /** Clears the selection. */
    public void clearSelection() {
        selection = null;
        textSelected = false;
        if (selectionListener != null) selectionListener.onSelection(false);
        invalidate();
    }

    public PdfDocument.Meta getDocumentMeta() {
        return documentMeta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * The zoom limits are only stored; this view never zooms, while the library view zooms within
     * them.
     */
    public void setMinZoom(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoom(float zoom) {
        maxZoom = zoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) return;
        String label = (currentPage + 1) + " / " + pageCount;
        canvas.drawText(label, getWidth() / 2f, getHeight() / 2f, paint);
    }

    /**
     * The load options; load() starts loading.
     */
    public class Configurator {
        public final File file;
        public int spacing = 0;
        public String password = "";
        public boolean annotationRendering = false;
        public boolean swipeHorizontal = false;
        public int defaultPage = 0;
        public PageLinkHandler linkHandler;
        public OnPageChangeListener onPageChangeListener;
        public OnPageScrollListener onPageScrollListener;
        public OnLoadCompleteListener onLoadCompleteListener;
        public OnLoadErrorListener onLoadErrorListener;
        public OnScrollListener onScrollListener;

        public Configurator(File file) {
            this.file = file;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            onPageScrollListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnLoadErrorListener listener) {
            onLoadErrorListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator linkHandler(PageLinkHandler linkHandler) {
            this.linkHandler = linkHandler;
            return this;
        }

        /** The zero-based page shown when loading ends. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onScroll(OnScrollListener listener) {
            onScrollListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
