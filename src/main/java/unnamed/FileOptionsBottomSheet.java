/*
 * Each button's place in the options array fixes the number it reports, so any listener that
 * switches on those numbers depends on that order. The listener is set from outside and may be
 * absent.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prilaria.manager.filedocumentmanager.R;

/**
 * The options of one file (its name in the argument "data"): open (1), delete (2), rename (3),
 * share (4) and details (5). A choice closes the sheet and goes to the listener.
 */
public class FileOptionsBottomSheet extends BottomSheetDialogFragment {
    public OnOptionSelectedListener listener;

    public interface OnOptionSelectedListener {
        void onOptionSelected(int position);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.file_options_sheet, container, false);
        ((TextView) view.findViewById(R.id.options_title)).setText(getArguments().getString("data"));
        int[] options = {R.id.option_open, R.id.option_delete, R.id.option_rename, R.id.option_share, R.id.option_details};
        for (int i = 0; i < options.length; i++) {
            // The lambda needs a final copy for each pass of the loop; i + 1 makes the numbers
            // start at 1, so option_rename at index 2 reports 3.
            final int option = i + 1;
            view.findViewById(options[i]).setOnClickListener(v -> {
                // The sheet is dismissed before the listener runs, and even with no listener, so a
                // tap always closes it.
                dismiss();
                if (listener != null) listener.onOptionSelected(option);
            });
        }
        return view;
    }
}
