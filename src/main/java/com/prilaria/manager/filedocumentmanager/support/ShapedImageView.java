package com.prilaria.manager.filedocumentmanager.support;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The page image of a thumbnail (fg_thumbnails_item): a plain image view.
 */
public class ShapedImageView extends AppCompatImageView {
    /**
     * Only the XML constructor exists, so this view can be made from layouts but not from code.
     */
    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
