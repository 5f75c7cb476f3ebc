package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of the directory layout, the body of a DirectoryFragment.
 */
public final class DirectoryBinding {
    public final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ListView listView;
    public final TextView emptyView;

    private DirectoryBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefresh, ListView listView, TextView emptyView) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    public static DirectoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.directory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DirectoryBinding((FrameLayout) root, ViewFinder.findChildViewById(root, R.id.swipeRefresh),
                ViewFinder.findChildViewById(root, R.id.listView), ViewFinder.findChildViewById(root, R.id.emptyView));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
