/*
 * Shows a PDF file, whose path arrives in the "filepath" intent extra, inside a PDFView, and adds
 * password entry, full-screen toggling, text search, copying, sharing and printing around it.
 * onCreate applies the chosen locale, wires the views, clears FileListCache.filePassword and calls
 * loadPdf(""). A password error from the loader opens a dialog that stores the typed password and
 * calls loadPdf again, while any other failure sets loadFailed and shows an error dialog that
 * leaves the screen. Taps and downward scrolls call toggleFullscreen, which hides or shows the
 * container and system bars and keeps the scroll offset in savedPositionOffset. loadComplete uses
 * the menu items that onCreateOptionsMenu assigns.
 */
package com.prilaria.manager.filedocumentmanager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.ferfalk.simplesearchview.SimpleSearchViewNew;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mega.PdfDocument;
import com.soft.PDFView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Locale;

import unnamed.AdManager;
import unnamed.ActivityPdfBinding;
import unnamed.BannerAdView;
import unnamed.ClipboardUtils;
import unnamed.DialogPasswordBinding;
import unnamed.ExitAdHelper;
import unnamed.FabClickListener;
import unnamed.SelectedFilesAdapter;
import unnamed.FileListCache;
import unnamed.KeyboardUtils;
import unnamed.LanguageHelper;
import unnamed.OnLoadCompleteListener;
import unnamed.OnLoadErrorListener;
import unnamed.OnPageChangeListener;
import unnamed.OnPageErrorListener;
import unnamed.OnPageScrollListener;
import unnamed.OnScrollListener;
import unnamed.PageLinkHandler;
import unnamed.PdfUtils;
import unnamed.SelectionListener;

/**
 * The activity passes itself to the loader in loadPdf as its page-change, page-scroll and
 * load-complete callback.
 */
public class PDFViewActivity extends AppCompatActivity implements OnPageChangeListener, OnPageScrollListener, OnLoadCompleteListener, OnPageErrorListener {

    public ProgressBar progressBar;
    public TextView loadingText;
    public PDFView pdfView;
    public String filePath;
    public ActivityPdfBinding binding;

    public SimpleSearchViewNew searchView;
    public TextView titleView;
    public String fileName;
    public PDFView.Configurator documentLoader;
    public MenuItem shareMenuItem;
    public FloatingActionButton fab;
    public MenuItem printMenuItem;
    public ProgressDialog loadingDialog;
    public BannerAdView mBannerAd;
    /**
     * Set when the intent has no "filepath" extra, when loadPdf throws, or when the load error
     * listener reports an error other than a password error; loadPdf and showOpenErrorIfFailed
     * read it.
     */
    public boolean loadFailed = false;
    /**
     * Zero-based page last reported by onPageChanged, so a reload after a password entry opens at
     * the page last shown instead of page 0.
     */
    public Integer defaultPage = 0;
    public String action;

    /**
     * Counts password prompts; the first prompt shows no "incorrect password" toast, and every
     * later prompt does.
     */
    public int passwordAttempts = 0;
    public MenuItem searchMenuItem;
    /**
     * Page of the current search hit, -1 meaning none chosen yet; it is reset when the query
     * changes, is cleared, or the search view closes.
     */
    public int searchPageIndex = -1;
    /**
     * uiVisible and inFullscreen are always flipped together, and only by hideSystemUi and
     * showSystemUi, so one is always the inverse of the other.
     */
    public boolean uiVisible = true;
    public boolean inFullscreen = false;
    /**
     * Scroll offset last reported by onPageScrolled or captured by hideSystemUi; showSystemUi
     * scrolls back to it.
     */
    public float savedPositionOffset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive flags are applied before the content is set, so the navigation bar starts
        // hidden when that mode is on.
        if (FileListCache.immersiveMode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // The app's chosen language is forced onto the resources before inflating the layout, so
        // every string below resolves in that language; before API 17 the public locale field is
        // set instead of setLocale.
        String language = LanguageHelper.getLanguageCode(this);
        Locale locale = new Locale(language);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);
        binding = ActivityPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);

        setupSystemBars(toolbar);

        searchView = binding.searchView;
        fab = binding.fab;
        titleView = binding.titleView;

        // The banner is kept in a field so onPause, onResume and onDestroy can forward the
        // lifecycle to it.
        mBannerAd = AdManager.createBannerAd(this, binding.content.statusBar, binding.content.adContainer);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        }

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.please_wait));
        loadingDialog.setCanceledOnTouchOutside(false);


        // Without a "filepath" extra the activity is marked failed, so loadPdf shows the error
        // dialog instead of loading.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("filepath")) {
            action = getIntent().getAction();
            filePath = getIntent().getExtras().getString("filepath");
        } else {
            loadFailed = true;
        }

        // The action bar is non-null here because the toolbar was installed with
        // setSupportActionBar above.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // With a file path, the title text goes into titleView and the action bar title is left
        // empty; the name is set again after the try, so the catch's generic title does not stay.
        if (!loadFailed) {
            try {
                fileName = SelectedFilesAdapter.getFileName(filePath);
                actionBar.setTitle("");
                titleView.setText(fileName);
            } catch (ConcurrentModificationException ex) {
                fileName = SelectedFilesAdapter.getFileName(filePath);
                actionBar.setTitle("");
                titleView.setText(getString(R.string.pdf_file));
            }
            fileName = SelectedFilesAdapter.getFileName(filePath);
            actionBar.setTitle("");
            titleView.setText(fileName);
        }
        // The toolbar's up arrow goes through onBackPressed, so it closes search or a selection
        // before leaving, just like the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadingText = binding.content.loadingText;
        progressBar = binding.content.progressBar;
        pdfView = binding.content.pdfView;
        // All three stay visible until loadComplete hides the loading text and the progress bar.
        loadingText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        pdfView.setVisibility(View.VISIBLE);

        //toggle fullscreen
        pdfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while search is open, so tapping the page during a search does
                // not hide the bars.
                if (!getSearchView(PDFViewActivity.this).isSearchOpen()) {
                    pdfView.setSwipeEnabled(true);
                    toggleFullscreen();
                }

            }
        });

        // The stored password is cleared before the first load; printing is only allowed while it
        // stays empty, and the password dialog fills it.
        FileListCache.filePassword = "";
        loadPdf("");

        // The status bar spacer is resized to the real status bar height, but only when that
        // height is more than 10 pixels.
        if (LanguageHelper.getStatusBarHeight(this) > 10) {
            TextView statusBar = binding.content.statusBar;
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = LanguageHelper.getStatusBarHeight(this);
            statusBar.setLayoutParams(params);
        }

        // Ads are preloaded except when launchSource is 2 and adType is "app_open" or "non".
        if (!(FileListCache.launchSource == 2 && (FileListCache.adType.equals("app_open") || FileListCache.adType.equals("non")))) {
            AdManager.preload(this);
        }


        setupSearchView();
        initPdfListeners();
    }

    /**
     * Static accessor used by the anonymous listeners to reach the search view.
     */
    public static SimpleSearchViewNew getSearchView(PDFViewActivity activity) {
        return activity.searchView;
    }

    /**
     * On Android 8.0+ the navigation bar is coloured with light icons and the status bar is made
     * white with dark icons; on 5.0 to 7.1 the status bar takes the primary dark colour.
     */
    public final void setupSystemBars(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {   // Android 8.0+
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(toolbar, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * OR-ing the light-status flag into the current visibility keeps the other flags already set;
     * the white bar is only applied on API 23+, where dark status icons exist.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The stored page is zero-based while the title is one-based, e.g. page 0 of a 12-page
        // file gives "name 1 / 12".
        defaultPage = page;
        setTitle(String.format("%s %s / %s", fileName, (page + 1), pageCount));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        // Kept so hideSystemUi and showSystemUi can compare and restore the scroll position.
        savedPositionOffset = positionOffset;
    }


    @Override
    public void onPageError(int page, Throwable t) {
    }


    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        List<PdfDocument.Bookmark> tableOfContents = pdfView.getTableOfContents();

        addBookmarks(tableOfContents, "-");
        // The loading indicators are hidden and the menu actions shown only after the document has
        // loaded; the menu items must already exist from onCreateOptionsMenu.
        loadingText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        shareMenuItem.setVisible(true);
        searchMenuItem.setVisible(true);
        // Print is offered only from KitKat, the first level with PrintManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            printMenuItem.setVisible(true);

        } else {
            printMenuItem.setVisible(false);
        }
        ExitAdHelper.showAd(this);
    }

    /**
     * Both the OK button and dismissing with back cancel the dialog, and the cancel listener then
     * calls onBackPressed, so every way out leaves the viewer.
     */
    public void showOpenErrorDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.unabel_open_title));
        alertDialog.setMessage(getString(R.string.unabel_open_desc));
        alertDialog.setIcon(R.mipmap.pdf);
        alertDialog.setPositiveButton(getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onBackPressed();
            }
        });
        alertDialog.show();
    }

    /**
     * The dialog gives the password error a way out: OK reloads with the typed text, while Cancel
     * or back closes the activity.
     */
    public void showPasswordDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(this.getString(R.string.file_is_protected));
        final DialogPasswordBinding dialogBinding = DialogPasswordBinding.inflate(LayoutInflater.from(this), null, false);
        alertDialog.setView(dialogBinding.getRoot());

        final EditText passwordInput = dialogBinding.passwordInput;
        // Masks the input both through the input type and through an explicit password
        // transformation.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        final AlertDialog passwordDialog = alertDialog.create();

        passwordDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.okay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The password is stored before the reload, so a later print request sees a
                // non-empty password and is refused.
                FileListCache.filePassword = passwordInput.getText().toString();
                openWithPassword(PDFViewActivity.this, passwordInput.getText().toString());
            }
        });

        // Cancelling or backing out of the password prompt finishes the activity, since no pages
        // can be shown without the password.
        passwordDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.sys_button_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        passwordDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        passwordDialog.show();
    }

    /**
     * Static wrapper so the dialog's anonymous listener can start a reload with a new password.
     */
    public static void openWithPassword(PDFViewActivity activity, String password) {
        activity.loadPdf(password);
    }

    /**
     * Builds and starts the loader for filePath with the given password; the load result comes
     * back later through loadComplete or the error listener, not from this method.
     */
    public final void loadPdf(String password) {
        try {
            if (!loadFailed) {
                pdfView.setBackgroundColor(Color.LTGRAY);
                // Pages are spaced 4 units apart and scroll vertically; the stored page is used as
                // the start page, so a reload keeps the reader's place.
                documentLoader = pdfView.fromFile(new File(filePath))
                        .spacing(4)
                        .password(password)
                        .onPageChange(this).onPageScroll(this)
                        .enableAnnotationRendering(true).onLoad(this).onError(new OnLoadErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                // a protected file asks for its password again
                                if (t.getLocalizedMessage().toString().equals("Password required or incorrect password.")) {

                                    // The toast is skipped on the first prompt, since the first
                                    // time the file simply asked for a password and none was wrong
                                    // yet.
                                    if (passwordAttempts != 0) {
                                        Toast.makeText(PDFViewActivity.this, getString(R.string.incroorect_password), Toast.LENGTH_SHORT).show();
                                    }
                                    passwordAttempts++;
                                    showPasswordDialog();
                                } else {
                                    setLoadFailed(PDFViewActivity.this, true);
                                    handleLoadFailure(PDFViewActivity.this);
                                    // The exit ad shows only when the exit count is a multiple of
                                    // 4 and ads are not disabled, e.g. a count of 8 shows it and 9
                                    // does not.
                                    if (ExitAdHelper.getExitCount(PDFViewActivity.this) % 4 == 0 && !ExitAdHelper.isDisabled(PDFViewActivity.this)) {
                                        ExitAdHelper.showAd(PDFViewActivity.this);
                                    }
                                }
                            }
                        }).swipeHorizontal(false).linkHandler(new PageLinkHandler(this)).defaultPage(defaultPage);
                // Zoom is limited to between half and six times the fitted size.
                pdfView.setMaxZoom(6f);
                pdfView.setMinZoom(0.5f);
                // While search is closed and the bars are visible, any scroll with the offset
                // below its maximum hides the bars, e.g. offset 0.3 with maximum 1.0 hides them,
                // while an offset equal to the maximum leaves them.
                documentLoader.onScroll(new OnScrollListener() {
                    @Override
                    public void onScrollChanged(float positionOffset, float maxScroll) {
                        if (getSearchView(PDFViewActivity.this).isSearchOpen()) return;
                        if (inFullscreen) return;
                        if (positionOffset < maxScroll)
                            toggleFullscreen();
                    }
                });
                // Loading starts here; the analytics event below is logged on every call,
                // including each reload after a password entry.
                documentLoader.load();


                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle params = new Bundle();
                params.putString("FILE_READ", "FILE_READ_PDF");
                firebaseAnalytics.logEvent("TOTAL_FILE_READ", params);
            } else {
                showOpenErrorIfFailed();
            }
        } catch (Exception exception) {
            loadFailed = true;
            showOpenErrorIfFailed();
        }

    }

    /**
     * Shows the open-error dialog, only after loadFailed is set; the password prompt comes from
     * the load error listener.
     */
    public final void showOpenErrorIfFailed() {
        if (loadFailed) {
            showOpenErrorDialog();
        }
    }

    /**
     * Returns the value it was given, so a caller can set the flag and test it in one expression.
     */
    public static boolean setLoadFailed(PDFViewActivity activity, boolean failed) {
        activity.loadFailed = failed;
        return failed;
    }

    /**
     * Static wrapper used from the anonymous error listener.
     */
    public static void handleLoadFailure(PDFViewActivity activity) {
        activity.showOpenErrorIfFailed();
    }

    /**
     * Leaves full screen: clears the fullscreen flag, flips the visibility fields, restores the
     * cutout mode and system UI flags, then scrolls back to the saved offset.
     */
    public final void showSystemUi() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Compared before the offset is restored; when it already matches, the restore is posted
        // again 2 ms later in addition to the immediate one.
        boolean offsetRestored = savedPositionOffset == this.pdfView.getPositionOffset();
        this.inFullscreen = false;
        this.uiVisible = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }
        // In immersive mode the navigation bar stays hidden even with the rest of the UI shown.
        int visibility = FileListCache.immersiveMode
                ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(visibility);
            // Removes the listener installed by hideSystemUi, so the bars are no longer pushed
            // back into hiding.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        }
        this.pdfView.setPositionOffset(savedPositionOffset, true);
        if (offsetRestored) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pdfView.setPositionOffset(savedPositionOffset, true);
                }
            }, 2);
        }
    }

    /**
     * Enters full screen; the offset is saved first, before the layout changes, so showSystemUi
     * can return to the same place.
     */
    public final void hideSystemUi() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.savedPositionOffset = this.pdfView.getPositionOffset();
        this.inFullscreen = true;
        this.uiVisible = false;
        // The two flag sets differ only in HIDE_NAVIGATION, which is added in immersive mode.
        int visibility = FileListCache.immersiveMode
                ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                : View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(visibility);
            final int finalVisibility = visibility;
            final View decorView = getWindow().getDecorView();
            // Whenever the system reveals the status bar (the FULLSCREEN bit goes clear), the
            // hidden flags are applied again, keeping the bars hidden until showSystemUi removes
            // this listener.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int flags) {
                    if ((flags & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(finalVisibility);
                    }
                }
            });
        }
    }

    /**
     * Hands the PDF file to the print framework unchanged: layout reports a document with unknown
     * page count, and write copies the file bytes into the print destination.
     */
    public class PdfPrintAdapter extends PrintDocumentAdapter {
        public Context context = null;
        public String filePath = "";

        public PdfPrintAdapter(Context context, String filePath) {
            this.context = context;
            this.filePath = filePath;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes printAttributes, final CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, final Bundle bundle) {
            // A request cancelled before layout is reported as cancelled without building any
            // document info.
            if (cancellationSignal.isCanceled()) {
                layoutResultCallback.onLayoutCancelled();
                return;
            }

            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder("file name");
            builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build();
            // Layout counts as changed whenever the new attributes differ from the old ones, which
            // includes the first call, when the old attributes are null.
            layoutResultCallback.onLayoutFinished(builder.build(), !printAttributes.equals(oldAttributes));
        }

        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, final CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
            try (InputStream input = new FileInputStream(new File(filePath));
                 OutputStream output = new FileOutputStream(destination.getFileDescriptor())) {
                // The file is copied in 16 KB chunks; read returns -1 at the end of the file,
                // which ends the loop.
                byte[] buf = new byte[16384];
                int bytesRead;
                while ((bytesRead = input.read(buf)) >= 0) {
                    // Cancellation is checked before each chunk is written, so a cancelled job
                    // stops partway and is reported as cancelled rather than finished.
                    if (cancellationSignal.isCanceled()) {
                        break;
                    }
                    output.write(buf, 0, bytesRead);
                }
                if (cancellationSignal.isCanceled()) {
                    writeResultCallback.onWriteCancelled();
                } else {
                    // The whole file is written, so the result names all pages.
                    writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                }
            } catch (NullPointerException e) {
            } catch (Exception e) {
                // I/O and other failures are reported to the print framework with the exception's
                // message.
                writeResultCallback.onWriteFailed(e.getMessage());
            }
        }

    }

    /**
     * Back closes things in order: first the search view, then a text selection, then, for
     * launchSource 2, a jump to MainActivity with the "INTERMEDIATE" action; otherwise it does the
     * default finish.
     */
    @Override
    public void onBackPressed() {
        if (searchView.isShown()) {
            searchView.closeSearch();
        } else if (pdfView.textSelected) {
            pdfView.clearSelection();
        } else if (FileListCache.launchSource == 2) {
            Intent intent = new Intent(PDFViewActivity.this, MainActivity.class);
            intent.setAction("INTERMEDIATE");
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share, print and search items are kept for loadComplete to show after the document
        // loads.
        getMenuInflater().inflate(R.menu.menu_pdf, menu);
        shareMenuItem = menu.findItem(R.id.share_file);
        printMenuItem = menu.findItem(R.id.print_file);
        searchMenuItem = menu.findItem(R.id.menu_search_news);
        // Links the search view to its menu item so the item opens the search.
        searchView.setMenuItem(searchMenuItem);
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity is torn down.
        if (mBannerAd != null) mBannerAd.destroy();
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The file is shared through the app's FileProvider, whose authority is the package name
        // plus ".provider", with a read grant so the receiving app can open the content URI.
        if (item.getItemId() == R.id.share_file) {

            Uri uri;

            Intent intent;
            // Both branches build the same share intent; action is null when the intent had no
            // action, which takes the second branch.
            if ("a".equals(action)) {
                uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(filePath));
                intent = new Intent(android.content.Intent.ACTION_SEND);
            } else {
                uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(filePath));
                intent = new Intent(android.content.Intent.ACTION_SEND);
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("application/pdf");

            startActivity(Intent.createChooser(intent, getString(R.string.share_file_using)));
            return true;
        }

        if (item.getItemId() == R.id.print_file) {
            try {

                // Printing is refused when a password was entered, because the print adapter
                // copies the raw file as it is.
                if (FileListCache.filePassword.length() == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
                        String jobName = "Document";
                        printManager.print(jobName, new PdfPrintAdapter(this, filePath),
                                new PrintAttributes.Builder().build());

                    }
                } else {
                    Toast.makeText(this, getString(R.string.password_file_print), Toast.LENGTH_SHORT).show();
                }

            } catch (IllegalStateException e) {
                // IllegalStateException gets its own message, separate from every other failure.
                Toast.makeText(this, getString(R.string.password_file_print_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.password_file_print_error_second), Toast.LENGTH_SHORT).show();
            }

        }
        // Handled items still fall through to the superclass, which handles the remaining items
        // such as up navigation.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes.
        if (mBannerAd != null) mBannerAd.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBannerAd != null) mBannerAd.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Shows or hides the floating button, removing it from layout when hidden.
     */
    public void setFabVisible(boolean visible) {
        fab.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies only a non-blank selection and then clears it; if nothing usable is selected, the
     * clipboard and the selection are left as they are, and any exception is swallowed.
     */
    public void copySelectedText(View view) {
        try {
            String text = pdfView.getSelection();
            if (PdfUtils.isNotBlank(text)) {
                ClipboardUtils.copy(this, text).show();
                if (pdfView.textSelected) pdfView.clearSelection();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Turns on text selection with its listener, and starts the floating button hidden with its
     * click handler attached.
     */
    public final void initPdfListeners() {
        pdfView.enableTextSelection();
        pdfView.setOnSelection(new SelectionListener(this));
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new FabClickListener(this));
    }

    public final void setupSearchView() {
        searchView.setOnQueryTextListener(new SimpleSearchViewNew.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke stops the previous search and starts a new one, and resets the
                // hit page so navigation starts again from the first hit.
                pdfView.setIsSearching(false);
                pdfView.search(newText);
                searchPageIndex = -1;
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard, since the search already ran as the text
                // changed.
                KeyboardUtils.hideKeyboard(PDFViewActivity.this);
                return true;
            }

            @Override
            public boolean onQueryTextCleared() {
                pdfView.setIsSearching(false);
                searchPageIndex = -1;
                return true;
            }
        });
        searchView.setOnSearchViewListener(new SimpleSearchViewNew.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                // Opening search clears any text selection.
                pdfView.clearSelection();
            }

            @Override
            public void onSearchViewClosed() {
                pdfView.setIsSearching(false);
                searchPageIndex = -1;
            }

            @Override
            public void onSearchViewShownAnimation() {
            }

            @Override
            public void onSearchViewClosedAnimation() {
            }

            @Override
            public void onSearchNext() {
                KeyboardUtils.hideKeyboard(PDFViewActivity.this);
                if (pdfView.hasSearchHits) {
                    // Hit pages come from the searchHits key set, in that set's iteration order.
                    List<Integer> pages = Arrays.asList(pdfView.searchHits.keySet().toArray(new Integer[0]));
                    if (PdfUtils.isEmpty(pages)) return;
                    // On the first navigation the index is seeded with the first hit page, so
                    // "next" moves to the second one, e.g. pages [2, 5, 9] go from -1 to 2 and
                    // then jump to 5.
                    if (searchPageIndex == -1) searchPageIndex = pages.get(0);
                    int nextPage = getNextSearchPage(pages);
                    pdfView.jumpTo(nextPage, true);
                    searchPageIndex = nextPage;
                }
            }

            @Override
            public void onSearchPrevious() {
                KeyboardUtils.hideKeyboard(PDFViewActivity.this);
                if (pdfView.hasSearchHits) {
                    List<Integer> pages = Arrays.asList(pdfView.searchHits.keySet().toArray(new Integer[0]));
                    if (PdfUtils.isEmpty(pages)) return;
                    if (searchPageIndex == -1) searchPageIndex = pages.get(0);
                    int prevPage = getPreviousSearchPage(pages);
                    pdfView.jumpTo(prevPage, true);
                    searchPageIndex = prevPage;
                }
            }
        });
    }

    /**
     * Moves to the following hit page and wraps at the end, e.g. with pages [2, 5, 9] and current
     * page 9, index 2 becomes 3, equal to the size, so page 2 is returned.
     */
    public int getNextSearchPage(List<Integer> pages) {
        int index = pages.indexOf(searchPageIndex);
        if (index < 0) return 0;
        ++index;
        return index == pages.size() ? pages.get(0) : pages.get(index);
    }

    /**
     * Moves to the prior hit page and wraps at the start, e.g. with pages [2, 5, 9] and current
     * page 2, index 0 becomes 3 and then 2, returning page 9; a current page that is not in the
     * list also gives the last page.
     */
    public int getPreviousSearchPage(List<Integer> pages) {
        int index = pages.indexOf(searchPageIndex);
        if (index <= 0) index = pages.size();
        --index;
        return pages.get(index);
    }

    public void addBookmarks(List<PdfDocument.Bookmark> list, String separator) {
        for (PdfDocument.Bookmark bookmark : list) {
            if (bookmark.hasChildren()) {
                addBookmarks(bookmark.getChildren(), separator + "-");
            }
        }
    }

    /**
     * Each call flips between hidden and shown using uiVisible; the views passed in follow the
     * main container, and the calls in this class pass none. The cutout mode set first is reset to
     * default by showSystemUi when the bars come back.
     */
    public void toggleFullscreen(View... components) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        FrameLayout mainContainer = binding.mainContainer;
        if (this.uiVisible) {
            if (mainContainer != null) mainContainer.setVisibility(View.GONE);

            for (View v : components) {
                v.setVisibility(View.GONE);
            }
            hideSystemUi();
        } else {
            if (mainContainer != null) mainContainer.setVisibility(View.VISIBLE);
            for (View v : components) {
                v.setVisibility(View.VISIBLE);
            }
            showSystemUi();
        }
    }

}
