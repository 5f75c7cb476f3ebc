/*
 * Wraps the rename layout's FrameLayout root and its file name input for the rename dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of the rename_dialog layout: the new file name's input.
 */
public final class RenameDialogBinding {
    public final FrameLayout rootView;
    public final EditText fileNameInput;

    private RenameDialogBinding(FrameLayout root) {
        rootView = root;
        // The lookup searches the root's descendants and gives null when the id is absent.
        fileNameInput = ViewFinder.findChildViewById(root, R.id.file_name_input);
    }

    public static RenameDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout's root, which must be
        // a FrameLayout for the cast.
        View root = inflater.inflate(R.layout.rename_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RenameDialogBinding((FrameLayout) root);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
