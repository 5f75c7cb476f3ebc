package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * Asks for storage access before the main screen lists documents. The buttons report "allow" or
 * "privacy" to the listener; what they do is up to the host.
 */
public class PermissionDialogFragment extends DialogFragment {

    public interface Listener {
        /**
         * action is "allow" or "privacy", the only values onCreateView sends.
         */
        void onAction(String action);
    }

    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_storage_permission, container, false);
        // Both buttons go through sendAction, so a tap with no listener set is dropped instead of
        // throwing.
        view.findViewById(R.id.permission_allow).setOnClickListener(v -> sendAction("allow"));
        view.findViewById(R.id.permission_privacy).setOnClickListener(v -> sendAction("privacy"));
        return view;
    }

    // A dialog restored by the system after recreation has no listener until the host sets one.
    private void sendAction(String action) {
        if (listener != null) listener.onAction(action);
    }
}
