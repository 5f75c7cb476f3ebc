/*
 * Holds app-wide state as public static fields, so every screen reads and writes one shared copy
 * for the life of the process: purchase and ad flags, launch mode, the loaded file list and a
 * thumbnail cache. The static helpers classify files by extension, resolve MIME types, build
 * storage paths, list the interface languages, hide the keyboard and open a store page. None of
 * the helpers read the static fields.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import com.prilaria.manager.filedocumentmanager.R;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FileListCache {
    public static String removeAdsProductId = "document_viewer_remove_ads";

    public static boolean isPremium = false;

    public static String selectedLanguageCode = "";

    public static ArrayList<FileItem> allFiles = new ArrayList<>();

    /**
     * Values are soft references, so the garbage collector may clear a bitmap under memory
     * pressure, and get() can then return null even though the key is still present.
     */
    public static Map<String, SoftReference<Bitmap>> thumbnailCache = new HashMap<>();

    public static String licensePublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    public static boolean isLoading = false;
    public static boolean isSyncing = false;
    public static long requestTimeoutSeconds = 10;
    public static boolean showBanner = false;
    public static long lastAdShownTime = 0;
    public static String lastSearchText = "";
    /**
     * Where the open screen was started from: 1 in the app, 2 by another app's VIEW intent, 3 to
     * pick a file for another app.
     */
    public static int launchSource = 0;
    public static final Boolean adLoadedDefault = Boolean.FALSE;
    /**
     * Starts as the same Boolean.FALSE held by adLoadedDefault; being boxed it can also be set to
     * null, which would throw when unboxed.
     */
    public static Boolean adLoadedFlag = adLoadedDefault;

    public static boolean isTrialActive = false;
    public static boolean isRated = false;
    public static boolean isPremium_sub = false;
    public static boolean isFirstLaunch = false;

    public static int maxRetries = 3;
    public static int maxAdAttempts  = 3;
    public static String adPlacement = "interstitial";
    public static String adType = "interstitial";
    public static long adDelayMillis  = 3000;
    public static long adTimeoutMillis  = 3000;
    public static boolean inBackground = false;
    public static long adRefreshSeconds = 30;

    public static boolean adEnabledForDocs = false;

    public static boolean android = false;
    public static boolean ios = false;
    public static boolean huawei = false;

    public static boolean immersiveMode = true;
    public static boolean isDebugMode = false;
    public static boolean isTablet = true;

    public static String pendingFilePath = "";
    /**
     * "START" when the app was opened to read files, "PICK" when another app asked for one.
     */
    public static String launchMode = "START";
    public static String filePassword = "";
    public static boolean storageAccessGranted = false;
    public static boolean adsHidden = false;
    public static boolean adsBlocked = false;
    public static boolean openFolderFragment = false;

    public static int mapIconRes = R.drawable.ic_map;

    public static void logEvent(Context context, String event) {
    }

    /**
     * Expects the extension without its dot and compares after lower-casing in the default locale,
     * so "CSV" is true and ".csv" false; a null argument throws NullPointerException.
     */
    public static Boolean isCsvFile(String extension) {
        return extension.toLowerCase().equals("csv");
    }

    /**
     * True for any of six spreadsheet extensions in any case, for example "XLSM"; anything else,
     * including "", gives false.
     */
    public static Boolean isExcelFile(String extension) {
        String lowerExtension = extension.toLowerCase();
        if (!(lowerExtension.equals("xls")
                || lowerExtension.equals("xlsx")
                || lowerExtension.equals("xlt")
                || lowerExtension.equals("xltx")
                || lowerExtension.equals("xltm")
                || lowerExtension.equals("xlsm"))) {
            return false;
        }
        return true;
    }

    /**
     * Same test as isExcelFile over six presentation extensions: "PPTX" is true, "pps" false.
     */
    public static Boolean isPowerPointFile(String extension) {
        extension = extension.toLowerCase();
        if (!(extension.equals("ppt")
                || extension.equals("pptx")
                || extension.equals("pot")
                || extension.equals("pptm")
                || extension.equals("potx")
                || extension.equals("potm"))) {
            return false;
        }
        return true;
    }

    public static Boolean isRtfFile(String extension) {
        return extension.toLowerCase().equals("rtf");
    }

    public static Language createLanguage(int id, String name, String code) {
        Language language = new Language();
        language.setId(id);
        language.setName(name);
        language.setCode(code);
        return language;
    }

    public static String getMimeType(String fileName){

        String mimeType = "*/*";
        try {
            String extension = getExtensionWithoutDot(fileName).toLowerCase();

            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getMimeTypeFromExtension(extension);

            if(mimeType == null) {
                return "*/*";
            }

            if(mimeType.equals("")) {
                return "*/*";
            }
            if(mimeType.equals("null")) {
                return "*/*";
            }
        }catch (Exception e) {
            return "*/*";
        }

        return mimeType;

    }


    /**
     * Joins the external cache File, the app name and a trailing slash as text; when external
     * storage is unavailable getExternalCacheDir returns null and the path starts with "null".
     */
    public static String getCacheDirPath(Context context){

        return context.getExternalCacheDir() + "/" + context.getString(R.string.main_app_name) + "/";
    }

    /**
     * Where the PDF tools write their files: "<external storage>/<app name>", made when missing.
     */
    public static File getOutputDir(Context context) {
        // The File is returned whether or not mkdirs succeeds, since mkdirs returns false both
        // when the folder already exists and when it cannot be made.
        File dir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.main_app_name));
        dir.mkdirs();
        return dir;
    }

    public static String getExternalCacheDirString(Context context){

        return String.valueOf(context.getExternalCacheDir());

    }

    /**
     * Returns the text after the last dot, so "a.tar.gz" gives "gz". With no dot, lastIndexOf is
     * -1 and the whole name comes back; a null name is caught and yields "NF".
     */
    public static String getFileSuffix(String fileName){

        try {
            int lastDot = fileName.lastIndexOf(".");
            return fileName.substring(lastDot + 1, fileName.length());
        }catch (Exception e){

            return "NF";
        }
    }

    /**
     * Unlike getFileSuffix, a name with no dot gives "" here: "photo.JPG" gives "JPG" and "file."
     * gives "". Case is kept, and a null name throws.
     */
    public static String getExtensionWithoutDot(String fileName){
        int index = fileName.lastIndexOf(".");

        if (index == -1){
            return "";
        }

        return fileName.substring(index).replace(".", "");
    }

    /**
     * Builds a new list of 14 languages with ids 1 to 14 in the order shown; context is not read.
     */
    public static ArrayList<Language> getLanguages(Context context){

        ArrayList<Language> supportedLanguages = new ArrayList<Language>();
        supportedLanguages.add(createLanguage(1, "English", "en"));
        supportedLanguages.add(createLanguage(2, "Vietnamese - Tiếng Việt", "vi"));
        supportedLanguages.add(createLanguage(3, "Russian - Русский", "ru"));
        supportedLanguages.add(createLanguage(4, "Spanish - Española", "es"));
        supportedLanguages.add(createLanguage(5, "Portuguese - Português", "pt"));
        supportedLanguages.add(createLanguage(6, "Hindi - हिन्दी", "hi"));
        supportedLanguages.add(createLanguage(7, "Indonesian - bahasa Indonesia", "in"));
        supportedLanguages.add(createLanguage(8, "Chinese - 中国人", "zh"));
        supportedLanguages.add(createLanguage(9, "Japanese - 日本", "ja"));
        supportedLanguages.add(createLanguage(10, "German - Deutsch", "de"));
        supportedLanguages.add(createLanguage(11, "French - Français", "fr"));
        supportedLanguages.add(createLanguage(12, "Italian - Italiana", "it"));
        supportedLanguages.add(createLanguage(13, "Korean - 한국인", "ko"));
        supportedLanguages.add(createLanguage(14, "Turkish - Türkçe", "tr"));

        return supportedLanguages;
    }

    /**
     * Returns the same entries as getLanguages but as a separate new list, so the two lists only
     * stay alike if both are edited together.
     */
    public static ArrayList<Language> getSupportedLanguages(Context context){

        ArrayList<Language> supportedLanguages = new ArrayList<Language>();
        supportedLanguages.add(createLanguage(1, "English", "en"));
        supportedLanguages.add(createLanguage(2, "Vietnamese - Tiếng Việt", "vi"));
        supportedLanguages.add(createLanguage(3, "Russian - Русский", "ru"));
        supportedLanguages.add(createLanguage(4, "Spanish - Española", "es"));
        supportedLanguages.add(createLanguage(5, "Portuguese - Português", "pt"));
        supportedLanguages.add(createLanguage(6, "Hindi - हिन्दी", "hi"));
        supportedLanguages.add(createLanguage(7, "Indonesian - bahasa Indonesia", "in"));
        supportedLanguages.add(createLanguage(8, "Chinese - 中国人", "zh"));
        supportedLanguages.add(createLanguage(9, "Japanese - 日本", "ja"));
        supportedLanguages.add(createLanguage(10, "German - Deutsch", "de"));
        supportedLanguages.add(createLanguage(11, "French - Français", "fr"));
        supportedLanguages.add(createLanguage(12, "Italian - Italiana", "it"));
        supportedLanguages.add(createLanguage(13, "Korean - 한국인", "ko"));
        supportedLanguages.add(createLanguage(14, "Turkish - Türkçe", "tr"));

        return supportedLanguages;
    }

    /**
     * Looks up the code from LanguageHelper in getLanguages and returns the first matching name,
     * so "de" gives "German - Deutsch"; a code with no entry, such as "nl", leaves the default
     * "English".
     */
    public static String getCurrentLanguageName(Context context){
        ArrayList<Language> supported_languages = new ArrayList<Language>();
        supported_languages.addAll(FileListCache.getLanguages(context));
        String current_language_name = "English";

        String current_lang = LanguageHelper.getLanguageCode(context);

        for (int i = 0; i < supported_languages.size(); i++) {
            if (current_lang.equals(supported_languages.get(i).getCode())){
                current_language_name = supported_languages.get(i).getName();
                break;
            }
        }
        return current_language_name;
    }

    /**
     * Uses the view's window token, so the keyboard only closes for a view attached to a window; a
     * missing input service is skipped.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Targets the store app's main activity explicitly and passes a details link built from this
     * package name. When that app is not installed, the ActivityNotFoundException is caught and
     * only its stack trace is printed.
     */
    public static void openSamsungAppsPage(Context context){
        Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId="+context.getPackageName());
        Intent intent = new Intent();
        intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
        intent.setData(uri);
        try{
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
