/*
 * Shows one row per FileItem2 name. A click trims the static ZipRarViewActivity.pathStack back to
 * the clicked row and opens a new FileListFragment for the path left on top. The row position is
 * used as an index into pathStack, and the fragment replaces whatever the hosting activity shows
 * in R.id.fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.manager.filedocumentmanager.R;
import com.prilaria.manager.filedocumentmanager.ZipRarViewActivity;

import java.util.ArrayList;

public class ZipEntryAdapter extends RecyclerView.Adapter<ZipEntryAdapter.ItemViewHolder> {

    public ArrayList<FileItem2> files;
    public Activity activity;

    public ZipEntryAdapter(ArrayList<FileItem2> fileItems, Context context) {
        this.files = fileItems;
        // The context must be an Activity, and the click handler also casts it to FragmentActivity;
        // any other type throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ZipEntryItemBinding binding = ZipEntryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        FileItem2 currentItem = files.get(position);

        holder.binding.textTitle.setText(currentItem.getName());
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Drop every path entry deeper than the clicked one
                int i = ZipRarViewActivity.pathStack.size() - 1;
                // Removes indexes above position: with four entries and a click at position 1,
                // indexes 3 and 2 go and two remain; a position at or past the top index removes
                // nothing.
                while (position < i) {
                    ZipRarViewActivity.pathStack.remove(i);
                    i--;
                }
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                Fragment childFragment = new FileListFragment();
                Bundle args = new Bundle();
                // The new fragment gets the top remaining entry under the key "PATH"; an empty
                // stack would make get throw IndexOutOfBoundsException.
                args.putString("PATH", ZipRarViewActivity.pathStack.get(ZipRarViewActivity.pathStack.size() - 1));
                childFragment.setArguments(args);
                // replace drops the fragment currently in that container, and the transaction is
                // not added to the back stack.
                transaction.replace(R.id.fragment, childFragment);
                transaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ZipEntryItemBinding binding;

        public ItemViewHolder(ZipEntryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
