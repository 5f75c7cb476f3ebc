package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * The views of the dialog_pdf_password layout: the password field of PDFViewActivity's prompt.
 */
public final class DialogPasswordBinding {
    public final View rootView;
    public final EditText passwordInput;

    public DialogPasswordBinding(View rootView) {
        this.rootView = rootView;
        this.passwordInput = ViewFinder.findChildViewById(rootView, R.id.passwordInput);
    }

    public static DialogPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_pdf_password, parent, false);
        if (attachToParent) parent.addView(view);
        return new DialogPasswordBinding(view);
    }

    public View getRoot() {
        return rootView;
    }
}
