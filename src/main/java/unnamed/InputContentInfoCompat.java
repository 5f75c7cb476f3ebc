/*
 * Holds a content URI, its ClipDescription and an optional link URI behind one API, delegating
 * every call to an Impl chosen when the object is built. On API 25 and above, Api25Impl wraps a
 * platform InputContentInfo and forwards each call to it. Below that, BaseImpl just stores the
 * three values: unwrap gives null and requestPermission does nothing. wrap builds an instance
 * around an existing platform object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputContentInfoCompat {
    /**
     * Set once in the constructor; every public accessor forwards to it.
     */
    public final Impl impl;

    /**
     * Wraps a platform InputContentInfo and forwards each method call to it.
     */
    public static final class Api25Impl implements Impl {
        public final InputContentInfo info;

        /**
         * inputContentInfo must be an InputContentInfo, otherwise this cast throws ClassCastException.
         */
        public Api25Impl(@NonNull Object inputContentInfo) {
            info = (InputContentInfo) inputContentInfo;
        }

        public Api25Impl(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
            info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override // Impl
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @Override // Impl
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override // Impl
        @Nullable
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override // Impl
        public Object getUnwrapped() {
            return info;
        }

        @Override // Impl
        public void requestPermission() {
            info.requestPermission();
        }
    }

    /**
     * Keeps the three values in fields. It has no platform object, so getUnwrapped returns null
     * and requestPermission is a no-op.
     */
    public static final class BaseImpl implements Impl {
        public final ClipDescription description;
        public final Uri linkUri;
        public final Uri mContentUri;

        public BaseImpl(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
            mContentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override // Impl
        public Uri getContentUri() {
            return mContentUri;
        }

        @Override // Impl
        public ClipDescription getDescription() {
            return description;
        }

        @Override // Impl
        @Nullable
        public Uri getLinkUri() {
            return linkUri;
        }

        @Override // Impl
        public Object getUnwrapped() {
            return null;
        }

        @Override // Impl
        public void requestPermission() {
        }
    }

    public interface Impl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        Object getUnwrapped();

        void requestPermission();
    }

    public InputContentInfoCompat(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {

        // N_MR1 is API 25, the level at which InputContentInfo is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            impl = new Api25Impl(contentUri, description, linkUri);
        } else {
            impl = new BaseImpl(contentUri, description, linkUri);
        }
    }

    /**
     * Accepts any Impl; wrap uses this to wrap an existing platform object.
     */
    public InputContentInfoCompat(@NonNull Impl impl) {
        this.impl = impl;
    }

    /**
     * Returns null for null input and for any input below API 25, so callers must handle null even
     * when inputContentInfo is not null.
     */
    @Nullable
    public static InputContentInfoCompat wrap(@Nullable Object inputContentInfo) {
        if (inputContentInfo == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return null;
        }
        return new InputContentInfoCompat(new Api25Impl(inputContentInfo));
    }

    @NonNull
    public Uri getContentUri() {
        return impl.getContentUri();
    }

    @NonNull
    public ClipDescription getDescription() {
        return impl.getDescription();
    }

    @Nullable
    public Uri getLinkUri() {
        return impl.getLinkUri();
    }

    public void requestPermission() {
        impl.requestPermission();
    }

    @Nullable
    public Object unwrap() {
        // Returns the platform InputContentInfo on API 25 and above, and null when a BaseImpl is
        // in use.
        return impl.getUnwrapped();
    }
}
