package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.prilaria.manager.filedocumentmanager.R;

public class ClipboardUtils {
    /**
     * Puts the text on the clipboard and returns the confirming toast, which the caller shows.
     */
    public static Toast copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return Toast.makeText(context, R.string.pdf_text_copied, Toast.LENGTH_SHORT);
    }
}
