/*
 * Backs a RecyclerView list that mixes FileItem rows with header rows, where any other object in
 * the list counts as a header. Binding fills in each file row's name (with the search match
 * highlighted), icon, path, size and date. Click handling depends on FileListCache.launchMode,
 * pickmode and callerMode: a click may open the file, start a selection check, return the file to
 * the calling activity or toggle selection in action mode. Selection is kept in selectedItems by
 * adapter position and feeds the action mode title. The per-row menu opens a bottom sheet; its
 * delete and rename options run background tasks whose callbacks update the shared list and
 * refresh the adapter.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.manager.filedocumentmanager.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Adapter with two view types. Behaviour changes with the shared static FileListCache.launchMode
 * as well as with this adapter's own fields.
 */
public class FileListAdapter2 extends RecyclerView.Adapter<FileListAdapter2.BaseViewHolder>
{
    /**
     * The caller's list as passed in, not a copy. A successful delete removes entries from this
     * same list, so the caller sees the removal too.
     */
    public ArrayList<Object> items = null;
    public Context context;
    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them. A header row
     * is 0 and a FileItem row is 1.
     */
    public final int viewTypeItem = 1, viewTypeHeader = 0;
    public RecyclerView recyclerView = null;

    /**
     * Only read when launchMode is not "START". The value "activity" hands the path back through
     * FileListCache.pendingFilePath; any other value returns a content URI as the activity result.
     */
    public String callerMode = "";
    /**
     * In "START" launch mode, "pick" runs a password check before selecting and "singlepick"
     * returns the path at once. Any other value opens the file or toggles selection.
     */
    public String pickmode = "";
    /**
     * A null value means normal browsing. A non-null value means selection mode, where rows show
     * the select icon instead of the menu button and a click toggles selection.
     */
    public android.view.ActionMode actionMode = null;
    /**
     * Keyed by adapter position. toggleSelection deletes a key instead of storing false, so size()
     * is always the number of selected rows.
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * The empty string disables highlighting. When it is not empty, onBindViewHolder lowercases it
     * and writes it back into this field.
     */
    public String searchString="";

    /**
     * Made visible or hidden after a successful delete, depending on whether the list is now
     * empty.
     */
    public RelativeLayout emptyView = null;

    /**
     * Only stores references; it triggers no binding or notification.
     */
    public FileListAdapter2(Context context, ArrayList<Object> data, ActionMode actionmode, RecyclerView recyclerview,
                            String callerModeResponse, RelativeLayout emptyview, String PickMode)
    {
        items = data;
        this.context = context;
        actionMode = actionmode;
        recyclerView = recyclerview;
        callerMode = callerModeResponse;
        emptyView = emptyview;
        pickmode=PickMode;
    }

    /**
     * Does not rebind rows, so menu and select icon visibility only change after the caller
     * notifies the adapter.
     */
    public void setActionMode(ActionMode actionmode)
    {
        actionMode = actionmode;
    }

    public int getItemCount() { return items.size(); }

    /**
     * Chooses the type by the runtime class of the entry, so only FileItem instances get file
     * rows.
     */
    public int getItemViewType(int position)
    {
        if (items.get(position) instanceof FileItem) return viewTypeItem;
        else return viewTypeHeader;
    }

    /**
     * A full rebind is needed so rows that were selected get their unselected background back.
     */
    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() { return selectedItems.size(); }

    /**
     * SparseBooleanArray keeps its keys sorted, so the returned positions are in ascending order.
     * The local list shadows the items field.
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> items = new ArrayList<>(selectedItems.size());

        for (int i = 0; i < selectedItems.size(); i++)
            items.add(selectedItems.keyAt(i));

        return items;
    }

    /**
     * The entry at position must be a FileItem, or the cast fails. The bottom sheet reports a
     * choice as a number: 1 opens, 2 deletes, 3 renames, 4 shares and 5 shows details. Any other
     * number does nothing.
     */
    public final void showItemOptions(int position)
    {
        final FileItem item = (FileItem) items.get(position);
        final File f = new File(item.getPath());

        AlertDialog.Builder dialog_one = new AlertDialog.Builder(context);
        dialog_one.setTitle(item.getName());
        // Used by the rename option to strip the suffix from the prefilled name.
        String extension = FileUtils.getFileExtension(item.getType());

        Bundle bundle = new Bundle();
        bundle.putString("data", item.getName());

        FileOptionsBottomSheet myBottomSheet = new FileOptionsBottomSheet();
        myBottomSheet.setArguments(bundle);
        myBottomSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), myBottomSheet.getTag());
        myBottomSheet.setOnOptionSelectedListener(new FileOptionsBottomSheet.OnOptionSelectedListener() {
            // Here position is the chosen option number, which shadows the row position of the
            // enclosing method.
            public void onOptionSelected(int position) {
                if(position==1)
                {
                    FileUtils.openFile(item.getPath(), context);
                }
                else if (position == 2)
                {
                    AlertDialog.Builder dialog_one = new AlertDialog.Builder(context);
                    dialog_one.setTitle(context.getString(R.string.confirm_delete));
                    dialog_one.setMessage(context.getString(R.string.confirm_delete_message));
                    dialog_one.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id) {
                            // An array so the anonymous callback can replace the dialog. onStart
                            // creates and shows a fresh one, and onFinish dismisses whichever one
                            // is current.
                            final ProgressDialog[] progressdialog= {new ProgressDialog(context)};
                            DeleteFileTask runner = new DeleteFileTask(context, f, new DeleteFileCallback()
                            {
                                @Override
                                public void onStart()
                                {
                                    // Closes the confirmation dialog. The click handler below also
                                    // dismisses it after starting the task.
                                    dialog.dismiss();
                                    progressdialog[0] = new ProgressDialog(context);
                                    progressdialog[0].setMessage(context.getString(R.string.please_wait));
                                    progressdialog[0].setCanceledOnTouchOutside(false);
                                    progressdialog[0].show();
                                }

                                @Override
                                public void onFinish(Boolean result, Boolean needPermission)
                                {
                                    if(progressdialog[0].isShowing()) { progressdialog[0].dismiss(); }
                                    // Shows the tree access dialog whenever the task reports it
                                    // needs permission, whether or not the delete succeeded.
                                    if(needPermission) { FileUtils.showOpenTreeDialog(context); }

                                    if (result)
                                    {
                                        Toast.makeText(context, context.getString(R.string.file_delete_msgone), Toast.LENGTH_SHORT).show();
                                        // Removes the entry by object rather than by index, then
                                        // rebinds everything.
                                        items.remove(item);
                                        notifyDataSetChanged();
                                        // Keeps the empty placeholder in step with the list after
                                        // the removal.
                                        if (items.size() == 0)
                                        {
                                            emptyView.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            emptyView.setVisibility(View.GONE);
                                        }
                                    }
                                    else
                                    {
                                        Toast.makeText(context, context.getString(R.string.error_to_delete_file), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            runner.execute();

                            // Runs right after execute returns and does not wait for the task to
                            // finish.
                            dialog.dismiss();
                        }
                    });

                    dialog_one.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.dismiss();
                        }
                    });
                    dialog_one.create().show();
                }
                else if(position==3)
                {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle(context.getString(R.string.rename));
                    // Rename dialog built from a view binding. The binding's fileNameInput is the
                    // field the user edits.
                    RenameDialogBinding dialogLayout = RenameDialogBinding.inflate(LayoutInflater.from(context),null,false);
                    dialog.setView(dialogLayout.getRoot());
                    final EditText input = dialogLayout.fileNameInput;
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    // Prefills the name without its extension. For example, "report.pdf" with
                    // extension "pdf" gives "report". String.replace removes every occurrence, so
                    // "a.pdf.pdf" becomes "a".
                    input.setText(f.getName().replace(("." + extension),""));

                    // An empty listener, so the positive button exists. Its real handler is
                    // attached after show, which keeps the dialog open when the input is invalid.
                    dialog.setPositiveButton( context.getString(R.string.ok), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            /* Override after creating the dialog. Avoid automatically dismiss
                               dialog after user click OK button */
                        }
                    });
                    dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    final AlertDialog alertDialog = dialog.create();
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();
                    // getButton only returns the button once the dialog has been shown, so this
                    // must come after show().
                    Button addbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    addbutton.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Only an empty field is rejected; a name made only of spaces passes
                            // through to the task.
                            if(input.getText().toString().length() == 0)
                            {
                                input.setError(context.getString(R.string.please_enter_a_file_name));
                            }
                            else
                            {
                                final ProgressDialog[] progressdialog= {new ProgressDialog(context)};
                                // Passes the raw text as the new name. The callback receives the
                                // final name as newTitle.
                                RenameFileTask runner = new RenameFileTask(context, f, input.getText().toString(), new RenameFileCallback()
                                {
                                    @Override
                                    public void onStart()
                                    {
                                        alertDialog.dismiss();
                                        progressdialog[0] = new ProgressDialog(context);
                                        progressdialog[0].setMessage(context.getString(R.string.please_wait));
                                        progressdialog[0].setCanceledOnTouchOutside(false);
                                        progressdialog[0].show();
                                    }

                                    @Override
                                    public void onFinish(Boolean result, Boolean needPermission, String newTitle)
                                    {
                                        if(needPermission) { FileUtils.showOpenTreeDialog(context); }

                                        if (result)
                                        {
                                            Toast.makeText(context, context.getString(R.string.file_rename_success), Toast.LENGTH_SHORT).show();
                                            // Name, title and path are all updated from newTitle.
                                            // The path keeps the old parent directory, so the row
                                            // matches the renamed file without a reload.
                                            item.setName(newTitle);
                                            item.setTitle(newTitle);
                                            item.setPath(new File(f.getParent(), newTitle).getPath());
                                            notifyDataSetChanged();
                                        }
                                        else
                                        {
                                            Toast.makeText(context, context.getString(R.string.file_rename_error), Toast.LENGTH_SHORT).show();
                                        }

                                        // Unlike delete, the progress dialog is dismissed only
                                        // after the toast and the list update.
                                        if(progressdialog[0].isShowing()) { progressdialog[0].dismiss(); }
                                    }
                                });
                                runner.execute();
                            }
                        }
                    });
                }
                else if(position==4)
                {
                    // Uses the authority built from the package name plus ".provider", which has
                    // to match a FileProvider declared for the app.
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(f.getPath()));

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);

                    String mimetype = FileListCache.getMimeType(f.getPath().toString());
                    shareIntent.setType(mimetype);
                    // The read grant lets the app chosen in the chooser open the content URI.
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                    context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_file_using)));
                }
                else if(position==5)
                {
                    // Details dialog that fills its TextViews from the item.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    FileDetailsDialogBinding dialogLayout = FileDetailsDialogBinding.inflate(LayoutInflater.from(context),null,false);
                    dialog.setView(dialogLayout.getRoot());
                    final TextView title = dialogLayout.titleText;
                    final TextView type = dialogLayout.typeText;
                    final TextView path = dialogLayout.pathText;
                    final TextView date = dialogLayout.dateText;
                    final TextView size = dialogLayout.sizeText;

                    title.setText(item.getName());
                    type.setText(item.getType());
                    path.setText(item.getPath());

                    long dateDefaultTime = item.getDate();
                    TimeZone tz = TimeZone.getDefault();
                    long toInstantOneGMT = dateDefaultTime - tz.getOffset(GregorianCalendar.getInstance(tz).getTimeInMillis());
                    Date dateOne = new Date(toInstantOneGMT);

                    // The shown date comes from the file's lastModified value on disk, not from
                    // item.getDate().
                    String modifiedDate = FileUtils.formatModifiedDate(""+new Date(f.lastModified()).toString());
                    date.setText(modifiedDate);
                    // The size comes from the item's stored value, not from the file.
                    size.setText(FileUtils.formatFileSize(item.getSize()));

                    dialog.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });
                    final AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Does nothing outside action mode. Otherwise it toggles the row and retitles the action mode
     * with the new count; for example, with two rows selected, tapping a third shows 3.
     */
    public void updateSelection(int position)
    {
        if (actionMode == null) {
            return; // Exit if action mode is not active
        }
        toggleSelection(position); // Toggle the selection

        final int selectedcount = getSelectedCount();
        actionMode.setTitle(context.getString(R.string.selected_count, selectedcount));
    }

    /**
     * Header rows only set the visibility of their label, select icon and menu button. File rows
     * also get text, icon, click handlers and selection styling.
     */
    public void onBindViewHolder(final BaseViewHolder holder, int position)
    {
        if (holder.getItemViewType() ==  viewTypeHeader)
        {
            ((FileListAdapter2.FooterViewHolder) holder).getBinding().headerLabel.setVisibility(View.GONE);
            ((FileListAdapter2.FooterViewHolder) holder).getBinding().selectIcon.setVisibility(View.GONE);
            // The header menu button is shown only while browsing in "START" mode with no action
            // mode active.
            if (FileListCache.launchMode.equals("START") && (actionMode == null))
            {
                ((FileListAdapter2.FooterViewHolder) holder).getBinding().menuButton.setVisibility(View.VISIBLE);
            }
            else
            {
                ((FileListAdapter2.FooterViewHolder) holder).getBinding().menuButton.setVisibility(View.GONE);
            }
        }

        if (holder.getItemViewType() == viewTypeItem)
        {
            final FileItem listItem = (FileItem) items.get(position);
            final String extension = FileUtils.getFileExtension(listItem.getType());

            // With no search active, the plain name is shown.
            if (searchString.equals(""))
            {
                ((FileListAdapter2.FileViewHolder) holder).getBinding().fileName.setText(listItem.getName());
            }
            else
            {
                try
                {
                    // Stored back lowercased so the match below is case-insensitive. The start and
                    // end positions found in the lowercase name are then used to cut the
                    // original-case name.
                    searchString = searchString.toLowerCase();
                    final String tvstring = (listItem.getName());
                    final String tvstringlower = listItem.getName().toLowerCase();

                    // Only the first occurrence is highlighted. For example, the name
                    // "Report2024.pdf" with search "port" gives startPos 2 and endPos 6, splitting
                    // the name into "Re", "port" and "2024.pdf".
                    final int startPos = tvstringlower.indexOf(searchString);
                    final int endPos = startPos + searchString.length();

                    if (startPos != -1)
                    {
                        // Highlights the matched part of the name in red
                        String html = "<font color=#000000>"+TextUtils.htmlEncode(tvstring.substring(0,startPos))+"</font>"+"<font color=#ff0000>"+TextUtils.htmlEncode(tvstring.substring(startPos,endPos))+"</font>"+"<font color=#000000>"+TextUtils.htmlEncode(tvstring.substring(endPos,tvstringlower.length()))+"</font> ";

                        // htmlEncode escapes each piece first, so characters such as < or & in a
                        // file name show literally. Any exception in this block, such as an index
                        // out of range, falls back to the plain name.
                        Spanned cs = Html.fromHtml(html);
                        ((FileListAdapter2.FileViewHolder) holder).getBinding().fileName.setText(cs);
                    }
                    else
                    {
                        ((FileListAdapter2.FileViewHolder) holder).getBinding().fileName.setText(listItem.getName());
                    }

                }
                catch (Exception w)
                {
                    ((FileListAdapter2.FileViewHolder) holder).getBinding().fileName.setText(listItem.getName());
                }
            }

            // The icon is chosen from the extension derived from the item's type.
            FileUtils.setFileIcon(((FileListAdapter2.FileViewHolder) holder).getBinding().fileIcon, extension);
            ((FileListAdapter2.FileViewHolder) holder).getBinding().filePath.setText(listItem.getPath());

            // Sets the initial menu visibility. The action mode block further down sets it again
            // for the same conditions.
            if (FileListCache.launchMode.equals("START") && (actionMode == null))
            {
                ((FileListAdapter2.FileViewHolder) holder).getBinding().menuButton.setVisibility(View.VISIBLE);
            }
            else
            {
                ((FileListAdapter2.FileViewHolder) holder).getBinding().menuButton.setVisibility(View.INVISIBLE);
            }

            // A size of 0 shows only the formatted date. Otherwise size and date are joined with a
            // space, for example the formatted size of 2048 bytes followed by the date.
            File f = new File(listItem.getPath());
            Date lastModDate = new Date(f.lastModified());
            if (listItem.getSize() == 0)
            {
                ((FileListAdapter2.FileViewHolder) holder).getBinding().fileDetails.setText(FileUtils.formatModifiedDate(lastModDate.toString()));
            }
            else
            {
                ((FileListAdapter2.FileViewHolder) holder).getBinding().fileDetails.setText(FileUtils.formatFileSize(listItem.getSize())+ " " + FileUtils.formatModifiedDate(lastModDate.toString()));
            }

            ((FileListAdapter2.FileViewHolder) holder).getBinding().filePath.setVisibility(PreferenceHelper.getBoolean(context, "setting_filepath", Boolean.FALSE).booleanValue() ? View.VISIBLE : View.GONE);

            ((FileListAdapter2.FileViewHolder) holder).getBinding().contentLayout.setPadding(0, 0, 0, 0);

            // In action mode, rows swap the menu button for the select icon; outside it, the
            // select icon is hidden.
            if (actionMode == null)
            {
                if (FileListCache.launchMode.equals("START"))
                {
                    ((FileListAdapter2.FileViewHolder) holder).getBinding().menuButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    ((FileListAdapter2.FileViewHolder) holder).getBinding().menuButton.setVisibility(View.INVISIBLE);
                }
                ((FileListAdapter2.FileViewHolder) holder).getBinding().selectIcon.setVisibility(View.INVISIBLE);

            }
            else
            {
                ((FileListAdapter2.FileViewHolder) holder).getBinding().menuButton.setVisibility(View.INVISIBLE);
                ((FileListAdapter2.FileViewHolder) holder).getBinding().selectIcon.setVisibility(View.VISIBLE);

            }

            ((FileListAdapter2.FileViewHolder) holder).getBinding().linDoc.setOnClickListener(new View.OnClickListener()
            {
                // Click routing: "START" launch mode either picks, returns a single path, opens
                // the file or toggles selection. Any other launch mode returns the file to the
                // caller and finishes the activity.
                @Override
                public void onClick(View v)
                {
                    if (FileListCache.launchMode.equals("START"))
                    {
                        if(pickmode.equals("pick"))
                        {
                            // The task opens the file in the background and selects the row only
                            // if that succeeds. It reuses this row's progress bar and icons to
                            // show its state.
                            final FileItem listItem = (FileItem) items.get(position);
                            new PasswordCheckTask(context, listItem.getPath(), position, ((FileViewHolder) holder).getBinding().progressBar,((FileViewHolder) holder).getBinding().checkIcon,((FileViewHolder) holder).getBinding().selectIcon).execute();
                        }
                        else if(pickmode.equals("singlepick"))
                        {
                            // Returns the path under the "file_path" extra with result code 10,
                            // then finishes the hosting activity.
                            String path = ((FileItem) items.get(position)).getPath();

                            Intent intent = new Intent();
                            intent.putExtra("file_path", path);
                            ((Activity) context).setResult(10, intent);
                            ((Activity) context).finish();

                            FileListCache.hideKeyboard(((FileViewHolder) holder).getBinding().linDoc);
                        }
                        else
                        {
                            // Opens the file and records it in recent files. Any exception is
                            // printed and the click is otherwise ignored.
                            if (actionMode == null)
                            {
                                final FileItem listItem = (FileItem) items.get(position);
                                final File f = new File(listItem.getPath());

                                try
                                {
                                    FileUtils.openFile(listItem.getPath(), context);
                                    new RecentFilesStore(context).add(listItem);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                if (v != null && v.getId() == R.id.lin_doc)
                                {
                                    // Recomputes the position from the clicked view's current
                                    // adapter position instead of the one captured at bind time.
                                    int position = recyclerView.getChildAdapterPosition(v); // Use RecyclerView
                                    if (actionMode != null)
                                    {
                                        updateSelection(position);
                                        actionMode.invalidate();

                                        // Leaving no row selected ends action mode.
                                        if (getSelectedCount() == 0)
                                        {
                                            actionMode.finish();
                                        }
                                    }
                                }
                            }
                        }

                    }
                    else
                    {
                        // Reached when another screen launched this list to obtain a file.
                        Intent intent = new Intent();
                        if (callerMode.equals("activity"))
                        {
                            // In "activity" mode the path is passed back through the shared
                            // FileListCache.pendingFilePath field, not through the result intent.
                            FileListCache.pendingFilePath = ((FileItem) items.get(position)).getPath();
                        }
                        else
                        {
                            FileItem f = (FileItem) items.get(position);
                            File file = new File(f.getPath());

                            Uri uri = FileProvider.getUriForFile(context,
                                    context.getApplicationContext().getPackageName() + ".provider",
                                    new File(file.getPath()));

                            // Resets the shared launch mode to "START" before the result is
                            // delivered.
                            FileListCache.launchMode = "START";

                            intent.setData(uri);

                            // Grants the receiver read and write access to the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                            ((Activity)context).setResult(Activity.RESULT_OK, intent);
                        }
                        ((Activity)context).finish();
                    }
                }
            });

            ((FileListAdapter2.FileViewHolder) holder).getBinding().menuButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens the options sheet for the position this row was bound with.
                    showItemOptions(position);
                }
            });

            // Selected rows get the highlight background and the check icon. showUnselected resets
            // the background and hides the check icon.
            if (selectedItems.get(position, false))
            {
                ((FileListAdapter2.FileViewHolder)holder).showSelected();
                ((FileViewHolder) holder).getBinding().checkIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                ((FileListAdapter2.FileViewHolder)holder).showUnselected();
            }
        }
    }

    /**
     * Only the two known view types are handled. Any other value returns null.
     */
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        BaseViewHolder viewHolder = null;
        // Any other view type returns null.
        switch(viewType)
        {
            case viewTypeHeader: ItemHeaderBinding itemBinding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                viewHolder = new FileListAdapter2.FooterViewHolder(itemBinding);
                break;

            case viewTypeItem: ItemFileBinding fileBinding = ItemFileBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                viewHolder = new FileListAdapter2.FileViewHolder(fileBinding);
                break;
        }
        return viewHolder;
    }

    /**
     * Common supertype, so a single adapter type parameter covers both header and file holders.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder
    {
        public BaseViewHolder(View v)
        {
            super(v);
        }
    }

    /**
     * Holder for the header view type. It keeps the inflated binding so onBindViewHolder can reach
     * its views.
     */
    public class FooterViewHolder extends BaseViewHolder
    {
        public ItemHeaderBinding binding;

        public FooterViewHolder(ItemHeaderBinding itemBinding)
        {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

            // Gives the header menu button a click listener that takes no action.
            itemBinding.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        public ItemHeaderBinding getBinding() {
            return binding;
        }
    }

    /**
     * Holder for file rows. It keeps the binding and switches the row's background between the
     * selected and unselected look.
     */
    public class FileViewHolder extends BaseViewHolder
    {
        public ItemFileBinding binding;

        public FileViewHolder(ItemFileBinding itemBinding)
        {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

        }
        public ItemFileBinding getBinding() {
            return binding;
        }

        public void showSelected()
        {
            binding.linDoc.setBackgroundResource(R.drawable.selected_item);

        }
        /**
         * Also hides the check icon, which onBindViewHolder makes visible only for selected rows.
         */
        public void showUnselected()
        {
            binding.linDoc.setBackgroundResource(R.color.contain_background);
            binding.checkIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Does not notify the adapter, so rows only show the new highlight after the caller refreshes
     * the list.
     */
    public void setSearchQuery( String searchQuestionNew)
    {
        searchString = searchQuestionNew;
    }

    /**
     * Deletes the key instead of storing false, so getSelectedCount stays equal to the number of
     * selected rows. Only this one row is rebound.
     */
    public void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        }
        else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    // Checks whether the file can be opened without a password before selecting it
    public class PasswordCheckTask extends AsyncTask<Boolean, Boolean, Boolean>
    {
        /**
         * The position, progress bar and icons are those of the row that was clicked when the task
         * was created.
         */
        public Context context;
        public ProgressDialog progress_dialog;
        public String file_path = "";
        public int position;
        public ProgressBar progressBar;
        public ImageView checkIcon;
        public ImageView selectIcon;

        public PasswordCheckTask(Context context, String file, int position, ProgressBar progressBar, ImageView checkIcon, ImageView selectIcon)
        {
            super();
            this.context = context;
            file_path = file;
            this.position = position;
            this.progressBar = progressBar;
            this.checkIcon = checkIcon;
            this.selectIcon = selectIcon;
        }

        /**
         * Constructing a DocumentReader is used as the test. Success returns false, meaning the
         * file can be selected. A PasswordException or an IOException both lead to true, so the
         * file is rejected.
         */
        @Override
        public Boolean doInBackground(Boolean... params) {
            try {
                new DocumentReader(file_path);
                return false;

            } catch (PasswordException e) {
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * Restores the row's icons. It selects the row only when the result is false and action
         * mode is active; otherwise, on true, it shows the password error toast.
         */
        @Override
        public void onPostExecute(Boolean result) {
            progressBar.setVisibility(View.GONE);
            checkIcon.setVisibility(View.VISIBLE);
            selectIcon.setVisibility(View.VISIBLE);

            if (result == false)
            {
                if (actionMode != null)
                {
                    updateSelection(position);
                    actionMode.invalidate();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.password_file_error), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Shows the row's progress bar in place of the check and select icons. It also builds a
         * progress dialog whose cancel listener cancels this task.
         */
        @Override
        public void onPreExecute() {
            progress_dialog = new ProgressDialog(context);
            progress_dialog.setMessage(context.getString(R.string.please_wait));
            progress_dialog.setIndeterminate(false);
            progress_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog1) {
                    cancel(true);
                }
            });

            progressBar.setVisibility(View.VISIBLE);
            checkIcon.setVisibility(View.GONE);
            selectIcon.setVisibility(View.GONE);
        }
    }
}
