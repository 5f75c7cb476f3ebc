package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of activity_language_selection and its content_language_selection include.
 */
public final class ActivityLanguageSelectionBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView title;
    public final Button continueButton;
    public final ContentBinding content;

    public static final class ContentBinding {
        public final RecyclerView recyclerView;

        public ContentBinding(View root) {
            recyclerView = ViewFinder.findChildViewById(root, R.id.recycler_view);
        }
    }

    public ActivityLanguageSelectionBinding(LinearLayout root) {
        rootView = root;
        toolbar = ViewFinder.findChildViewById(root, R.id.toolbar);
        title = ViewFinder.findChildViewById(root, R.id.title);
        continueButton = ViewFinder.findChildViewById(root, R.id.continue_button);
        content = new ContentBinding(ViewFinder.findChildViewById(root, R.id.content));
    }

    public static ActivityLanguageSelectionBinding inflate(LayoutInflater inflater) {
        return new ActivityLanguageSelectionBinding((LinearLayout) inflater.inflate(R.layout.activity_language_selection, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
