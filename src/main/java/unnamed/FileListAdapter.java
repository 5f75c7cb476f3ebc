/*
 * Binds a list of file entries to rows that show a name, either a size or a directory label, and
 * an icon, and opens an entry when its row is tapped. onBindViewHolder fills each row and attaches
 * a click listener that picks an action from the lower-cased extension. An empty extension is
 * treated as a directory and opens a new FileListFragment in the same container. Known image,
 * document, PDF, slide, text and spreadsheet extensions start the app's own viewers. Video, audio
 * and ZIP/RAR files go to outside apps through a FileProvider content URI, APK files only get a
 * toast, and any other extension opens an "Open with" dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.manager.filedocumentmanager.DocViewActivity;
import com.prilaria.manager.filedocumentmanager.PDFViewActivity;
import com.prilaria.manager.filedocumentmanager.R;
import com.prilaria.manager.filedocumentmanager.SingleImageViewActivity;
import com.prilaria.manager.filedocumentmanager.ZipRarViewActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter for the list of files.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    /**
     * The constructor stores the caller's list itself. Rows are read from it at bind time and
     * again at tap time, so callers that change it must notify the adapter.
     */
    public ArrayList<FileItem2> files;
    /**
     * Same object as context, cast once in the constructor; it is used to start viewers, build
     * dialogs and reach the fragment manager.
     */
    public Activity activity;
    /**
     * Used for strings, toasts, FileProvider URIs and the image viewer launch.
     */
    public Context context;

    public FileListAdapter(ArrayList<FileItem2> files, Context context) {
        this.files = files;
        // The cast throws ClassCastException unless the context passed in is an Activity, so the
        // adapter can only be built from an Activity context.
        activity=(Activity)context;
        this.context = context;
    }

    /**
     * Method to shorten the file name if its too long.
     */
    public String shortenName(String filename){
        try {
            // Keeps the first 10 and the last 10 characters around five dots. A 30-character name
            // such as "abcdefghij0123456789klmnopqrst" becomes "abcdefghij.....klmnopqrst", which
            // is 10 + 5 + 10 = 25 characters.
            filename = filename.substring(0, 10) + "....." + filename.substring(filename.length()-10, filename.length());
        }catch(Exception e){
            // names too short to cut stay unchanged
        }
        return filename;
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, final int position) {
        // The row's entry is read by adapter position, and the same final position is captured by
        // the click listener below.
        FileItem2 file = files.get(position);
        // Only names over 25 characters are cut, and shortenName returns exactly 25 characters, so
        // a shortened name never exceeds the threshold.
        if(file.getName().length()>25)
            holder.binding.fileName.setText(shortenName(file.getName()));
        else
            holder.binding.fileName.setText(file.getName());
        // An empty extension marks a directory, both here and in the click handler, so a directory
        // row shows a label instead of a size.
        if (file.getExtension().equals(""))
            holder.binding.fileSize.setText(context.getString(R.string.directory));
        else
            holder.binding.fileSize.setText(context.getString(R.string.size) + " " + FileUtils.formatFileSize(file.getSize()));
        // A new listener replaces the previous one each time a recycled row is bound, so a tap
        // always acts on the entry bound last.
        holder.binding.itemLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entry is looked up again with the position captured at bind time. If
                        // the list changed without a rebind, this can be a different entry than
                        // the one the row shows.
                        FileItem2 toOpen = files.get(position);
                        // Lower-casing means the comparisons below effectively test lower-case
                        // spellings, so a file named PHOTO.JPG is handled through "jpg".
                        String ext = toOpen.getExtension().toLowerCase();
                        // Branches are tried top to bottom and the first match wins. This matters
                        // because several later checks use endsWith and overlap; for example,
                        // "rtf" is listed in both the document and the text branches, and the
                        // document branch takes it.
                        if(ext.equals("")){
                            // Directories open inside the same fragment container and need the
                            // hosting activity to be a FragmentActivity.
                            FragmentTransaction ft = ((FragmentActivity)activity).getSupportFragmentManager().beginTransaction();
                            FileListFragment fileListFragment =new FileListFragment();
                            Bundle bundle = new Bundle();
                            // The path is added to the static pathStack on ZipRarViewActivity
                            // before the swap, so that stack gains one entry for each directory
                            // opened from this list.
                            ZipRarViewActivity.pathStack.add(toOpen.getPath());
                            // The new fragment receives its directory through the "PATH" argument.
                            bundle.putString("PATH", toOpen.getPath());
                            fileListFragment.setArguments(bundle);
                            // replace removes whatever fragment currently sits in R.id.fragment,
                            // so the new listing takes the place of the current one.
                            ft.replace(R.id.fragment, fileListFragment);
                            ft.commit();
                            return;
                        } else if (ext.equals("jpg") || ext.equals("JPG") ||
                                ext.equals("png") || ext.equals("PNG") ||
                                ext.equals("ANI") || ext.equals("ani") ||
                                ext.equals("BMP") || ext.equals("bmp") ||
                                ext.equals("CAL") || ext.equals("cal") ||
                                ext.equals("FAX") || ext.equals("fax") ||
                                ext.equals("GIF") || ext.equals("gif") ||
                                ext.equals("IMG") || ext.equals("img") ||
                                ext.equals("JBG") || ext.equals("jbg") ||
                                ext.equals("JPE") || ext.equals("jpe") ||
                                ext.equals("JPEG") || ext.equals("jpeg") ||
                                ext.equals("MAC") || ext.equals("mac") ||
                                ext.equals("PBM") || ext.equals("pbm") ||
                                ext.equals("PCD") || ext.equals("pcd") ||
                                ext.equals("PCX") || ext.equals("pcx") ||
                                ext.equals("PCT") || ext.equals("pct") ||
                                ext.equals("PGM") || ext.equals("pgm") ||
                                ext.equals("PPM") || ext.equals("ppm") ||
                                ext.equals("PSD") || ext.equals("psd") ||
                                ext.equals("RAS") || ext.equals("ras") ||
                                ext.equals("TGA") || ext.equals("tga") ||
                                ext.equals("TIFF") || ext.equals("tiff") ||
                                ext.equals("WMF") || ext.equals("wmf")) {
                            // Images go to the in-app viewer with only the path, in the
                            // "IMAGEPATH" extra. Unlike the document branches, this branch leaves
                            // launchSource unchanged.
                            Intent imageViewerIntent = new Intent(context, SingleImageViewActivity.class);
                            imageViewerIntent.putExtra("IMAGEPATH", toOpen.getPath());
                            context.startActivity(imageViewerIntent);
                        }
                        else if(ext.endsWith("doc") || ext.endsWith("DOC")
                                || ext.endsWith("docx") || ext.endsWith("DOCX")
                                || ext.endsWith("dot") || ext.endsWith("dotx")
                                || ext.endsWith("dotm") || ext.endsWith("csv")
                                || ext.endsWith("rtf")) {
                            // Sets the shared static launchSource to 1 before starting the viewer;
                            // every document, PDF, slide, text and spreadsheet branch does the
                            // same. Because these checks use endsWith, a longer extension such as
                            // "mydoc" also lands here.
                            FileListCache.launchSource=1;
                            // Filename and path are passed as separate extras, and the action is
                            // set to the literal "a".
                            Intent doc=new Intent(activity, DocViewActivity.class);
                            doc.putExtra("filename",toOpen.getName());
                            doc.putExtra("filepath",toOpen.getPath());
                            doc.setAction("a");
                            activity.startActivity(doc);
                        }

                        else if(ext.endsWith("pdf") || ext.endsWith("PDF")) {
                            // PDFs use their own viewer but pass the same extras and action as the
                            // document branch.
                            FileListCache.launchSource=1;
                            Intent pdf = new Intent(activity, PDFViewActivity.class);
                            pdf.putExtra("filename", toOpen.getName());
                            pdf.putExtra("filepath", toOpen.getPath());
                            pdf.setAction("a");
                            activity.startActivity(pdf);
                        }
                        else if(ext.endsWith("ppt") || ext.endsWith("PPT")
                                || ext.endsWith("pptx") || ext.endsWith("PPTX") ||
                                ext.endsWith("pot") || ext.endsWith("pptm")
                                || ext.endsWith("potx") || ext.endsWith("potm")) {
                            // Slide formats open in the same DocViewActivity as documents, with
                            // identical extras.
                            FileListCache.launchSource=1;
                            Intent ppt=new Intent(activity, DocViewActivity.class);
                            ppt.putExtra("filename",toOpen.getName());
                            ppt.putExtra("filepath",toOpen.getPath());
                            ppt.setAction("a");
                            activity.startActivity(ppt);
                        }
                        else if(ext.endsWith("txt") || ext.endsWith("TXT")
                                || ext.endsWith("JAVA") || ext.endsWith("java")
                                || ext.endsWith("xml") || ext.endsWith("XML")
                                || ext.endsWith("rtf") || ext.endsWith("RTF")) {
                            // Text-like files also open in DocViewActivity. "rtf" is listed here
                            // too, but the document branch above already catches it.
                            FileListCache.launchSource=1;
                            Intent txt=new Intent(activity, DocViewActivity.class);
                            txt.putExtra("filename",toOpen.getName());
                            txt.putExtra("filepath",toOpen.getPath());
                            txt.setAction("a");
                            activity.startActivity(txt);
                        }
                        else if(ext.endsWith("xls") || ext.endsWith("XLS")
                                || ext.endsWith("xlsx") || ext.endsWith("XLSX") ||
                                ext.endsWith("xlt") || ext.endsWith("xltx") ||
                                ext.endsWith("xltm") || ext.endsWith("xlsm")) {
                            // Spreadsheets open in DocViewActivity as well.
                            FileListCache.launchSource=1;
                            Intent xls=new Intent(activity, DocViewActivity.class);
                            xls.putExtra("filename",toOpen.getName());
                            xls.putExtra("filepath",toOpen.getPath());
                            // Only the spreadsheet branch adds "authority" and "filetype" extras,
                            // and both are empty strings.
                            xls.putExtra("authority","");
                            xls.putExtra("filetype","");
                            xls.setAction("a");
                            activity.startActivity(xls);
                        }
                        else if(ext.equals("3GP") || ext.equals("3gp") ||
                                ext.equals("MP4") || ext.equals("mp4") ||
                                ext.equals("ts") || ext.equals("TS") ||
                                ext.equals("webm") || ext.equals("WEBM") ||
                                ext.equals("mkv") || ext.equals("MKV")){
                            // getUriForFile needs a provider declared with the authority
                            // packageName + ".provider" whose paths cover this file; otherwise it
                            // throws IllegalArgumentException. The try below covers only the
                            // launch.
                            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(toOpen.getPath()));
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // setDataAndType sets the URI again, together with the generic video
                            // type, so any video player app can offer itself.
                            intent.setDataAndType(uri, "video/*");
                            // The read and write grants let the receiving app open the content
                            // URI, which it could not access otherwise.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            try {
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, context.getResources().getString(R.string.action_not_found), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(ext.equals("PCM") || ext.equals("pcm") ||
                                ext.equals("WAV") || ext.equals("wav") ||
                                ext.equals("AIFF") || ext.equals("aiff") ||
                                ext.equals("mp3") || ext.equals("MP3") ||
                                ext.equals("ARM") || ext.equals("arm") ||
                                ext.equals("ARM") || ext.equals("arm") ||
                                ext.equals(".AMR") || ext.equals("amr") ||
                                ext.equals("AAC") || ext.equals("aac") ||
                                ext.equals("OGC") || ext.equals("ogc") ||
                                ext.equals("WMA") || ext.equals("wma") ||
                                ext.equals("FLAC") || ext.equals("flac") ||
                                ext.equals("ALAC") || ext.equals("alac") ||
                                ext.equals("WMA") || ext.equals("wma") ||
                                ext.equals("M4A") || ext.equals("m4a")){
                            Intent myIntent = new Intent();
                            myIntent.setAction(Intent.ACTION_VIEW);
                            File file = new File(toOpen.getPath());
                            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                            myIntent.setDataAndType(uri, "audio/*");
                            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            myIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            try {
                                activity.startActivity(myIntent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, context.getResources().getString(R.string.action_not_found), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (ext.equals("apk")) {
                            // APK files are never launched; only a toast appears.
                            Toast.makeText(context, context.getString(R.string.cannot_perform_action), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // ZIP and RAR are both sent with the application/zip type, so a RAR
                            // file is offered to apps that accept ZIP.
                            if (ext.equals("ZIP") || ext.equals("zip")|| (ext.equals("RAR")||ext.equals("rar"))){
                                try {
                                    File file = new File(toOpen.getPath());
                                    Intent myIntent = new Intent(Intent.ACTION_VIEW);
                                    Uri uri=FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                                    myIntent.setDataAndType(uri, "application/zip");
                                    myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    myIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    activity.startActivity(myIntent);
                                } catch (ActivityNotFoundException anfe) {
                                    // When no app takes the ZIP type, a store search opens
                                    // instead. The market scheme needs a store app, and the inner
                                    // catch shows a long toast when none is installed.
                                    Uri gotoPlayStore = Uri.parse("market://search?q=application/zip");
                                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, gotoPlayStore);
                                    try {
                                        activity.startActivity(playStoreIntent);
                                    } catch (ActivityNotFoundException anfe2) {
                                        Toast.makeText(activity, context.getString(R.string.no_google_play_store), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else {
                                // Any remaining extension opens a chooser dialog with five
                                // options. Each option sends ACTION_VIEW with a different MIME
                                // type through the same FileProvider URI.
                                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                                final OpenWithDialogBinding dialog = OpenWithDialogBinding.inflate(LayoutInflater.from(activity), null, false);
                                dialogBuilder.setView(dialog.getRoot());
                                LinearLayout open_as_txt = dialog.openAsText;
                                LinearLayout open_as_audio = dialog.openAsAudio;
                                LinearLayout open_as_video = dialog.openAsVideo;
                                LinearLayout open_as_img = dialog.openAsImage;
                                LinearLayout open_as_other = dialog.openAsOther;
                                // The dialog is created before the listeners are attached so that
                                // each listener can dismiss it.
                                AlertDialog openWithDialog = dialogBuilder.create();
                                open_as_txt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Catching Exception here also covers a FileProvider
                                        // failure, not only a missing app. In this option the
                                        // dialog is dismissed only after a successful launch.
                                        try {
                                            Intent myIntent = new Intent();
                                            myIntent.setAction(Intent.ACTION_VIEW);
                                            File file = new File(toOpen.getPath());
                                            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                                            myIntent.setDataAndType(uri, "text/plain");
                                            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            myIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                            activity.startActivity(myIntent);
                                            openWithDialog.dismiss();
                                        }catch (Exception e){
                                            Toast.makeText(context, context.getResources().getString(R.string.action_not_found), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                                open_as_audio.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            Intent myIntent = new Intent();
                                            myIntent.setAction(Intent.ACTION_VIEW);
                                            File file = new File(toOpen.getPath());
                                            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                                            myIntent.setDataAndType(uri, "audio/*");
                                            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            myIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                            activity.startActivity(myIntent);
                                        }catch (Exception e){
                                            Toast.makeText(context, context.getResources().getString(R.string.action_not_found), Toast.LENGTH_SHORT).show();
                                        }
                                        // Unlike the other four options, audio dismisses the
                                        // dialog even after a failed launch, because the dismiss
                                        // call sits after the try.
                                        openWithDialog.dismiss();
                                    }
                                });
                                open_as_video.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(toOpen.getPath()));
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            intent.setDataAndType(uri, "video/*");
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                            activity.startActivity(intent);
                                            openWithDialog.dismiss();
                                        }catch (Exception e){
                                            Toast.makeText(context, context.getResources().getString(R.string.action_not_found), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                open_as_img.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            Intent myIntent = new Intent();
                                            myIntent.setAction(Intent.ACTION_VIEW);
                                            File file = new File(toOpen.getPath());
                                            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                                            myIntent.setDataAndType(uri, "image/*");
                                            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            myIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                            activity.startActivity(myIntent);
                                            openWithDialog.dismiss();
                                        }catch (Exception e){
                                            Toast.makeText(context, context.getResources().getString(R.string.action_not_found), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                open_as_other.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            Intent myIntent = new Intent();
                                            myIntent.setAction(Intent.ACTION_VIEW);
                                            File file = new File(toOpen.getPath());
                                            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                                            // The wildcard type leaves the choice of app entirely
                                            // to the system.
                                            myIntent.setDataAndType(uri, "*/*");
                                            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            myIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                            activity.startActivity(myIntent);
                                            openWithDialog.dismiss();
                                        }catch (Exception e){
                                            Toast.makeText(context, context.getResources().getString(R.string.action_not_found), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                // The dialog stays open after a failed launch in the text, video,
                                // image and other options, so the user can try another type.
                                openWithDialog.show();
                            }
                        }
                    }
                }
        );
        // The icon uses the raw extension from the entry, not the lower-cased one from the click
        // handler.
        FileUtils.setFileIcon(holder.binding.fileIcon, file.getExtension());
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new FileViewHolder(FileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so it reflects any change made to that list.
        return files.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach the name, size, icon and layout views
     * directly.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public FileItemBinding binding;

        public FileViewHolder(FileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
