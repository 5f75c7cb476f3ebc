/*
 * RecyclerView adapter that lists image items, each with a thumbnail, a 1-based number and its
 * file name. The look of each row depends on two pieces of shared state: actionMode and the mode
 * string. With no action mode, check icons and highlights are hidden. In "delete" mode they are
 * shown, and taps select rows through toggleSelection, which records them in selectedPositions. In
 * any other mode, tiles shake and are padded, and a touch-down vibrates briefly and asks the
 * listener to start a drag; the drag callbacks then reorder the items list and rebind the rows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prilaria.manager.filedocumentmanager.ImgToPDFActivity;
import com.prilaria.manager.filedocumentmanager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageSelectionAdapter extends RecyclerView.Adapter<ImageSelectionAdapter.ImageViewHolder> implements ImgToPDFActivity.ItemTouchCallback.DragListener{
    public Context context;
    public ArrayList<ImageItem> items;
    /**
     * Keys are adapter positions. Only selected positions are stored, because toggleSelection
     * deletes an entry instead of writing false, so size() equals the selected count.
     */
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();
    public ActionMode actionMode;
    public Activity activity;
    /**
     * Read with equals() in onBindViewHolder and onTouch whenever actionMode is non-null, so
     * setMode must be called before a non-null action mode is bound.
     */
    public String mode;
    public StartDragListener listener;
    public ImageSelectionAdapter(Context context, ArrayList<ImageItem> items, ActionMode actionMode,StartDragListener listener){
        this.items=items;
        this.context=context;
        this.actionMode = actionMode;
        this.listener=listener;
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity)context;
    }



    /**
     * Only stores the value; rows change their check and highlight visibility on their next bind,
     * so callers must trigger a rebind.
     */
    public void setActionMode(ActionMode actionMode) {
        this.actionMode = actionMode;
    }

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public List<Integer> getSelectedItems() {
        // SparseBooleanArray keeps its keys in ascending order, so toggling 4 and then 1 returns
        // [1, 4].
        List<Integer> selectedItems = new ArrayList<>(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            selectedItems.add(selectedPositions.keyAt(i));
        }
        return selectedItems;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SubPdfCreateBinding  binding = SubPdfCreateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ImageItem image = items.get(position);
        File myFile = new File(image.getPath());
        Glide.with(context)
                .load(new File(myFile.getPath()))
                .thumbnail(0.5f).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(ImageViewHolder.getBinding(holder).imgPreview);
        // The number is the position plus one, so the row at position 0 shows "1".
        ImageViewHolder.getBinding(holder).txtNumber.setText((position + 1) + "");
        ImageViewHolder.getBinding(holder).txtName.setText(myFile.getName().toString());

        // Each bind starts unpadded, in every mode; only reorder mode pads (and shakes: a shake
        // ends when its tile is detached on rebind).
        ImageViewHolder.getBinding(holder).imgPreview.setPadding(0, 0, 0, 0);
        if(actionMode==null){
            ImageViewHolder.getBinding(holder).checkStatus.setVisibility(View.GONE);
            ImageViewHolder.getBinding(holder).viewActionModeHighlight.setVisibility(View.GONE);
        }
        else{
            if(mode.equals("delete")){
                ImageViewHolder.getBinding(holder).checkStatus.setVisibility(View.VISIBLE);
                ImageViewHolder.getBinding(holder).viewActionModeHighlight.setVisibility(View.VISIBLE);
            }
            else{
                ImageViewHolder.getBinding(holder).checkStatus.setVisibility(View.GONE);
                ImageViewHolder.getBinding(holder).viewActionModeHighlight.setVisibility(View.GONE);
                // The shake runs on the preview image and ends when the tile is detached on a
                // rebind, as noted above.
                Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.shake);
                ImageViewHolder.getBinding(holder).imgPreview.startAnimation(myAnim);
                ImageViewHolder.getBinding(holder).imgPreview.setPadding(10, 10, 10, 10);
            }

        }

        // The check icon is chosen from the selection in every mode; it is only seen while
        // checkStatus is visible, which is in delete mode.
        if(selectedPositions.get(position, false)){
            holder.showChecked();
        } else{
            holder.showUnchecked();
        }
        // The background is reset to white on each bind, the same colour onItemCleared sets when a
        // drag ends.
        ImageViewHolder.getBinding(holder).llContainView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ImageViewHolder.getBinding(holder).llContainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial touch-down is handled, and the listener returns false so the
                // touch is not consumed and other handlers still get the event.
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    if(actionMode!=null && !mode.equals("delete")){
                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        // On API 26 and above, a 10 ms one-shot VibrationEffect is used; older
                        // versions fall back to the duration overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(10);
                        }
                        listener.onStartDrag(holder);
                    }

                }
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public void onItemMoved(int oldPosition, int newPosition) {
        // Adjacent swaps shift the items between the two positions. For example, moving from 1 to
        // 3 swaps (1,2) and then (2,3): the item from 1 ends at 3, and the old items at 2 and 3
        // move down to 1 and 2 in the same order.
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) Collections.swap(items, i, i + 1);
        } else {
            for (int i = oldPosition; i > newPosition; i--) Collections.swap(items, i, i - 1);
        }
        // Only the moved row is animated; the numbers in other rows stay as they were until
        // onItemCleared rebinds everything.
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onItemSelected(ImageViewHolder imageViewHolder) {
    }

    @Override
    public void onItemCleared(ImageViewHolder imageViewHolder) {
        // When a drag ends, the row's background is reset and all rows are rebound so that their
        // numbers match the new order.
        ImageViewHolder.getBinding(imageViewHolder).llContainView.setBackgroundColor(Color.WHITE);
        try {
            notifyDataSetChanged();
        }catch (Exception e){}
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public SubPdfCreateBinding binding;

        public ImageViewHolder(SubPdfCreateBinding binding){
            super(binding.getRoot());
            this.binding=binding;
        }
        public static SubPdfCreateBinding getBinding(ImageViewHolder holder){return holder.binding;}

        public void showChecked()
        {
            binding.checkStatus.setImageResource(R.drawable.ic_baseline_check_circle_outline_24);
        }

        public void showUnchecked()
        {
            binding.checkStatus.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
        }


    }

    /**
     * Unselecting deletes the key rather than storing false, which keeps getSelectedCount and
     * getSelectedItems limited to selected rows; only this row is rebound.
     */
    public void toggleSelection(int position) {
        if (selectedPositions.get(position, false)) {
            selectedPositions.delete(position);
        } else {
            selectedPositions.put(position, true);
        }
        notifyItemChanged(position);
    }



}
