/*
 * Adapts a list of FileEntry rows plus a set of selected keys for a list view. setItems replaces
 * the list, while toggleSelection and clearSelection edit the set; each then calls
 * notifyDataSetChanged so the shown rows redraw. getView reuses a row through the
 * DirectoryListItemBinding stored as the row's tag. It fills in the row's name, icon and size, and
 * tints the row when its selection key is in the set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.prilaria.manager.filedocumentmanager.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The rows of a DirectoryFragment: icon, name and size of each FileEntry, plus the entries
 * selected (kept by selection key).
 */
public class DirectoryListAdapter extends BaseAdapter {

    public final Context context;
    /**
     * setItems swaps in the caller's list as is, so later changes to that list show up on the next
     * redraw.
     */
    public List<FileEntry> items = new ArrayList<>();
    public final HashSet<String> selectedKeys = new HashSet<>();

    public DirectoryListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<FileEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Selection mode lasts while at least one key is kept, so clearing the last key ends it.
     */
    public boolean isSelecting() {
        return !selectedKeys.isEmpty();
    }

    public void toggleSelection(String key) {
        // Set.remove reports whether the key was there, so one call both unselects a selected key
        // and tells when the key must be added instead.
        if (!selectedKeys.remove(key)) {
            selectedKeys.add(key);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedKeys.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FileEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a different entry after setItems reorders the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DirectoryListItemBinding binding;
        if (convertView == null) {
            binding = DirectoryListItemBinding.inflate(LayoutInflater.from(context), parent, false);
            // The binding rides on the row's tag so that a recycled convertView gets its views
            // back without another lookup; convertView must be a row made here for the cast below.
            binding.getRoot().setTag(binding);
        } else {
            binding = (DirectoryListItemBinding) convertView.getTag();
        }
        FileEntry entry = getItem(position);
        binding.fileName.setText(entry.getName());
        if (entry.isDirectory()) {
            // An empty extension gives the folder icon.
            FileUtils.setFileIcon(binding.fileIcon, "");
            binding.fileSize.setText(context.getString(R.string.directory));
        } else {
            FileUtils.setFileIcon(binding.fileIcon, entry.getExtension());
            // getSize returns the byte count as decimal text, so it parses back to a long (for
            // example "1048576" gives 1048576) before formatting.
            binding.fileSize.setText(context.getString(R.string.size) + " "
                    + FileUtils.formatFileSize(Long.parseLong(entry.getSize())));
        }
        // The background is set on every bind, selected or not, because a recycled row would
        // otherwise keep the tint of the entry it showed before.
        binding.getRoot().setBackgroundColor(selectedKeys.contains(entry.getSelectionKey())
                ? ContextCompat.getColor(context, R.color.files_selected_row) : Color.TRANSPARENT);
        return binding.getRoot();
    }
}
