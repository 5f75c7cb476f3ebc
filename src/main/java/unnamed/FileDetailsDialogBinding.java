/*
 * Finds the five text views of the file details layout once, at inflation, so the dialog code can
 * fill them without further lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of the file_details_dialog layout: a file's name, type, path, date and size.
 */
public final class FileDetailsDialogBinding {
    public final LinearLayout rootView;
    public final TextView titleText, typeText, pathText, dateText, sizeText;

    private FileDetailsDialogBinding(LinearLayout root) {
        rootView = root;
        titleText = ViewFinder.findChildViewById(root, R.id.title_text);
        typeText = ViewFinder.findChildViewById(root, R.id.type_text);
        pathText = ViewFinder.findChildViewById(root, R.id.path_text);
        dateText = ViewFinder.findChildViewById(root, R.id.date_text);
        sizeText = ViewFinder.findChildViewById(root, R.id.size_text);
    }

    public static FileDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; the view is added to it just when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.file_details_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new FileDetailsDialogBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
