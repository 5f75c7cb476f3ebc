/*
 * RecyclerView adapter that lists file paths, shows the text after the last slash in each row, and
 * wires four buttons per row. The holder sends view, up, down and remaining clicks to a
 * FileListListener, passing either the path or the row position. onBindViewHolder gives the view
 * button its own handler, which opens the file in PDFViewActivity. The adapter never changes files
 * itself; paths and positions are read from that list at click time.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.manager.filedocumentmanager.PDFViewActivity;
import com.prilaria.manager.filedocumentmanager.R;

import java.util.ArrayList;

public class SelectedFilesAdapter extends RecyclerView.Adapter<SelectedFilesAdapter.PdfViewHolder> {
    public final ArrayList<String> files;
    public final Activity activity;
    public final FileListListener listener;

    public SelectedFilesAdapter(Activity activity, ArrayList<String> files,FileListListener listener) {
        this.activity = activity;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public PdfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMergeSelectedFilesBinding binding = ItemMergeSelectedFilesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PdfViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PdfViewHolder holder, final int position) {
        holder.binding.fileName.setText(getFileName(files.get(position)));
        // This replaces the listener the PdfViewHolder constructor put on the same button, so
        // clicks on it start PDFViewActivity.
        holder.binding.viewFile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The row's position now: a moved row keeps its holder but not its bound position.
                int position = holder.getAdapterPosition();
                // Same rule as getFileName: the text after the last slash, or the whole path when
                // there is no slash.
                String fileName = files.get(position).substring(files.get(position).lastIndexOf("/") + 1);
                Intent intent = new Intent(activity, PDFViewActivity.class);
                intent.putExtra("filename", fileName);
                intent.putExtra("filepath", files.get(position));
                intent.setAction("a");
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return files == null ? 0 : files.size();
    }

    public class PdfViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ItemMergeSelectedFilesBinding binding;

        public PdfViewHolder(ItemMergeSelectedFilesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.viewFile.setOnClickListener(this);
            binding.remove.setOnClickListener(this);
            binding.upFile.setOnClickListener(this);
            binding.downFile.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.view_file) {
                listener.onViewFile(files.get(getAdapterPosition()));
            } else if (view.getId() == R.id.up_file) {
                // The first row has nothing above it, so up is ignored at position 0.
                if (getAdapterPosition() != 0) listener.onMoveUp(getAdapterPosition());
            } else if (view.getId() == R.id.down_file) {
                // The last row is skipped: with three files, position 2 gives 2 + 1 == 3, so
                // onMoveDown is not called.
                if (files.size() != getAdapterPosition() + 1)
                    listener.onMoveDown(getAdapterPosition());
            } else {
                // Of the buttons registered in the constructor, only remove reaches this branch.
                listener.onFileAction(files.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Example: "/sdcard/docs/a.pdf" yields "a.pdf"; without a slash lastIndexOf returns -1, so the
     * whole path is returned, and null gives null.
     */
    public static String getFileName(String path) {
        if (path == null) return null;
        int lastSlashIndex = path.lastIndexOf("/");
        if (lastSlashIndex < path.length()) {
            return path.substring(lastSlashIndex + 1);
        }
        return null;
    }

    public interface FileListListener {
        void onViewFile(String path);
        void onFileAction(String path);
        void onMoveUp(int position);
        void onMoveDown(int position);
    }
}
