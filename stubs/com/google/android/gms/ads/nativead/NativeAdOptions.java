// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (Google Mobile Ads SDK, not
// served here): NativeAdOptions.Builder().setVideoOptions(v).setRequestMultipleImages(b).build().
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public final VideoOptions videoOptions;
    public final boolean requestMultipleImages;

    public NativeAdOptions(VideoOptions videoOptions, boolean requestMultipleImages) {
        this.videoOptions = videoOptions;
        this.requestMultipleImages = requestMultipleImages;
    }

    public static class Builder {
        private VideoOptions videoOptions;
        private boolean requestMultipleImages;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions, requestMultipleImages);
        }
    }
}
