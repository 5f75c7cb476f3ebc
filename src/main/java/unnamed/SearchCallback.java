package unnamed;

import java.util.ArrayList;

/**
 * Hears when a DocumentSearchTask starts and what it found.
 */
public interface SearchCallback {
    void onSearchStarted();

    void onSearchFinished(ArrayList<FileItem> results);
}
