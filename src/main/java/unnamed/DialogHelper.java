/*
 * Builds alert dialogs for an Activity: a plain warning with an OK button, and a go-to-page
 * dialog. The page dialog reads the page count and current page from the model content when it is
 * a PageBookmark or PageSettings. It clamps typed numbers to the page count while the user types.
 * On OK it checks the entry again, then calls goToPage with the entered number minus one. Invalid
 * entries on OK open a separate warning dialog instead.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prilaria.manager.filedocumentmanager.R;

public class DialogHelper {
    public Activity activity;

    public ProgressDialog progressDialog;

    public DialogHelper(Activity activity) {
        this.activity = activity;
        // The progress dialog is built once per helper, shows the please-wait text, and stays open
        // when the user touches outside it.
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage(activity.getString(R.string.please_wait));
        this.progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Static, so callers without a helper instance can show a warning; the OK button's listener
     * has an empty body.
     */
    public static void showWarning(Activity activity, String message) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(activity.getString(R.string.warning));
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    public void showPageNumberDialog(PageModel pageModel) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
        DialogBinding binding = DialogBinding.inflate(LayoutInflater.from(this.activity), null, false);
        builder.setView(binding.getRoot());
        // Both values stay 0 when the content is neither a PageBookmark nor a PageSettings, so the
        // watcher below then turns every typed nonzero number into 0.
        int totalPage = 0;
        if (pageModel.getContent() instanceof PageBookmark)
            totalPage = ((PageBookmark) pageModel.getContent()).getPageCount();
        if (pageModel.getContent() instanceof PageSettings)
            totalPage = ((PageSettings) pageModel.getContent()).getPageCount();
        int currentPage = 0;
        if (pageModel.getContent() instanceof PageBookmark)
            currentPage = ((PageBookmark) pageModel.getContent()).getCurrentPage();
        if (pageModel.getContent() instanceof PageSettings)
            currentPage = ((PageSettings) pageModel.getContent()).getCurrentPage();
        TextView pageLabel = binding.pageLabel;
        pageLabel.setText(this.activity.getString(R.string.enter_page_code) + totalPage + ").");
        binding.pageInput.setText("" + currentPage);
        // Local copy of the total that the watcher compares against; it is read once when the
        // dialog is built.
        int maxPage = totalPage;
        binding.pageInput.addTextChangedListener(new TextWatcher() {
            // Set just before this watcher calls setText, because setText fires onTextChanged
            // again. The next call clears the flag and returns, so the watcher does not react to
            // its own edit.
            public Boolean ignoreChange = Boolean.valueOf(false);

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips the change made by this watcher itself
                if (this.ignoreChange.booleanValue()) {
                    this.ignoreChange = Boolean.valueOf(false);
                    return;
                }
                if (s.toString().length() > 0) {
                    int page;
                    try {
                        page = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        // Too many digits for an int count as above the total.
                        page = Integer.MAX_VALUE;
                    }
                    // Example: with 10 pages, typing 25 rewrites the field to 10, moves the caret
                    // to the end, and shows a toast naming 10 as the limit.
                    if (maxPage < page) {
                        this.ignoreChange = Boolean.valueOf(true);
                        binding.pageInput.setText("" + maxPage);
                        EditText editText = binding.pageInput;
                        editText.setSelection(editText.getText().length());
                        StringBuilder message = new StringBuilder();
                        message.append(DialogHelper.this.activity.getString(R.string.please_enter_page_between));
                        message.append(" ");
                        message.append(maxPage);
                        Toast.makeText(DialogHelper.this.activity, message.toString(), Toast.LENGTH_SHORT).show();
                    } else if (page == 0) {
                        this.ignoreChange = Boolean.valueOf(true);
                        binding.pageInput.setText("");
                    }
                }
            }
        });
        builder.setPositiveButton(this.activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The count is read again from the content at click time instead of reusing
                // maxPage.
                int pageCount = 0;
                if (pageModel.getContent() instanceof PageBookmark)
                    pageCount = ((PageBookmark) pageModel.getContent()).getPageCount();
                if (pageModel.getContent() instanceof PageSettings)
                    pageCount = ((PageSettings) pageModel.getContent()).getPageCount();
                if (binding.pageInput.getText().toString().trim().length() > 0) {
                    // An entry above the page count skips dismiss() here and falls through to the
                    // invalid-page-number warning below.
                    if (pageCount >= Integer.parseInt(binding.pageInput.getText().toString())) {
                        if (!PageUtils.isBlank(binding.pageInput.getText().toString().trim())) {
                            int pageNo = 0;
                            try {
                                pageNo = Integer.parseInt(binding.pageInput.getText().toString());
                            } catch (Exception exception) {
                            }
                            // pageNo stays 0 if the parse fails, so nothing navigates; a blocked
                            // model also skips navigation. The entered number is one-based and
                            // goToPage receives it minus one, so an entry of 3 calls goToPage(2).
                            if (pageNo > 0 && !PageUtils.isNavigationBlocked(pageModel)) {
                                if (pageModel.getContent() instanceof PageBookmark)
                                    ((PageBookmark) pageModel.getContent()).goToPage(pageNo - 1);
                                if (pageModel.getContent() instanceof PageSettings)
                                    ((PageSettings) pageModel.getContent()).goToPage(pageNo - 1);
                            }
                        }
                        // Reached for any entry within the count, even when navigation was
                        // skipped.
                        dialog.dismiss();
                        return;
                    }
                    DialogHelper.showWarning(DialogHelper.this.activity, DialogHelper.this.activity.getString(R.string.please_enter_a_valid_page_number));
                } else {
                    // Empty or all-space input gets a different warning message from an
                    // out-of-range number.
                    DialogHelper.showWarning(DialogHelper.this.activity, DialogHelper.this.activity.getString(R.string.please_enter_a_valid_pgno));
                }
            }
        });
        // Cancel has an empty listener.
        builder.setNegativeButton(this.activity.getString(R.string.sys_button_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }
}
