/*
 * Shows a folder path or given text in a breadcrumb TextView; if setting the text throws, the
 * app-name string resource is shown instead.
 */
package unnamed;

import android.widget.TextView;

import com.prilaria.manager.filedocumentmanager.R;

public class BreadcrumbController {

    public final TextView textView;

    public BreadcrumbController(TextView breadcrumb) {
        textView = breadcrumb;
    }

    public void setTextFromItem(DirectoryFragment fragment) {
        setTextSafely(fragment.getFolderPath());
    }

    public void setText(String text) {
        setTextSafely(text);
    }

    public final void setTextSafely(String text) {
        try {
            textView.setText(text);
        } catch (Exception e) {
            textView.setText(R.string.main_app_name);
        }
    }
}
