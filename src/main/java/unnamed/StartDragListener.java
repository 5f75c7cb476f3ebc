package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a tile is touched in reorder mode, so the screen can start dragging it.
 */
public interface StartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
