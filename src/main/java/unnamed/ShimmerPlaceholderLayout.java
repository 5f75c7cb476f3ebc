package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A placeholder that pulses while the content it stands for is loading.
 */
public class ShimmerPlaceholderLayout extends FrameLayout {
    public ObjectAnimator shimmer;

    public ShimmerPlaceholderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the shimmer: the placeholder fades between full and faint until stopped.
     */
    public void o() {
        if (shimmer == null) {
            shimmer = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);
            shimmer.setDuration(800);
            shimmer.setRepeatCount(ValueAnimator.INFINITE);
            shimmer.setRepeatMode(ValueAnimator.REVERSE);
        }
        shimmer.start();
    }

    /**
     * Stops the shimmer and shows the placeholder fully again.
     */
    public void p() {
        if (shimmer != null) {
            shimmer.cancel();
        }
        setAlpha(1f);
    }
}
