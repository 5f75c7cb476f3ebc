/*
 * View binding for a thumbnail list item: a LinearLayout root holding a CardView, a
 * ShapedImageView and a page-number text view. inflate builds the layout and passes it to bind.
 * bind looks up each required child by id and returns a binding holding all of them, or throws
 * naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.prilaria.manager.filedocumentmanager.R;
import com.prilaria.manager.filedocumentmanager.support.ShapedImageView;

public final class FgThumbnailsItemBinding {
  public final LinearLayout rootView;

  public final CardView fgThumbnailsItemCardview;

  public final ShapedImageView fgThumbnailsItemIv;

  public final AppCompatTextView fgThumbnailsItemPageNumber;

  public FgThumbnailsItemBinding(LinearLayout rootView,
      CardView fgThumbnailsItemCardview, ShapedImageView fgThumbnailsItemIv,
      AppCompatTextView fgThumbnailsItemPageNumber) {
    this.rootView = rootView;
    this.fgThumbnailsItemCardview = fgThumbnailsItemCardview;
    this.fgThumbnailsItemIv = fgThumbnailsItemIv;
    this.fgThumbnailsItemPageNumber = fgThumbnailsItemPageNumber;
  }

  /**
   * Looks up the children in a fixed order: card view, image, then page number. id always holds
   * the id being sought, so after a break the message names the missing one. rootView must be a
   * LinearLayout, or the cast at the end throws ClassCastException.
   */
  public static FgThumbnailsItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fg_thumbnails_item_cardview;
      CardView fgThumbnailsItemCardview = ViewFinder.findChildViewById(rootView, id);
      if (fgThumbnailsItemCardview == null) {
        break missingId;
      }
      id = R.id.fg_thumbnails_item_iv;
      ShapedImageView fgThumbnailsItemIv = ViewFinder.findChildViewById(rootView, id);
      if (fgThumbnailsItemIv == null) {
        break missingId;
      }
      id = R.id.fg_thumbnails_item_page_number;
      AppCompatTextView fgThumbnailsItemPageNumber = ViewFinder.findChildViewById(rootView, id);
      if (fgThumbnailsItemPageNumber == null) {
        break missingId;
      }

      return new FgThumbnailsItemBinding((LinearLayout) rootView, fgThumbnailsItemCardview,
          fgThumbnailsItemIv, fgThumbnailsItemPageNumber);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FgThumbnailsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent supplies layout params without the view
    // being attached. Adding it to the parent happens below, only when asked.
    View root = inflater.inflate(R.layout.fg_thumbnails_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
