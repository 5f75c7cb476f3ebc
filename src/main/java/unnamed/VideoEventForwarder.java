/*
 * Forwards video end, pause and start notifications to the callbacks held by the controller's
 * video holder, fetching the callbacks afresh on every call.
 */
package unnamed;

import android.os.RemoteException;

public final class VideoEventForwarder extends VideoLifecycle.Callbacks {
    public final VideoAdController videoController;

    public VideoEventForwarder(VideoAdController videoController) {
        this.videoController = videoController;
    }

    public static VideoCallbacks getVideoCallbacks(VideoAdController controller) {
        VideoHolder holder = controller.getVideoHolder();
        // A missing holder and a RemoteException from getCallbacks are both reported as null, so
        // callers need only one check.
        if (holder == null) {
            return null;
        }
        try {
            return holder.getCallbacks();
        } catch (RemoteException exc) {
            return null;
        }
    }

    @Override
    public final void notifyVideoEnd() {
        VideoCallbacks callbacks = getVideoCallbacks(videoController);
        if (callbacks == null) {
            // With no callbacks, the notification is dropped without any log.
            return;
        }
        try {
            callbacks.onVideoEnd();
        } catch (RemoteException exc) {
            // A RemoteException from the callback is logged, not rethrown, so the caller of this
            // notifier never sees it.
            AdLog.warn("Unable to call onVideoEnd()", exc);
        }
    }

    @Override
    public final void notifyVideoPause() {
        VideoCallbacks callbacks = getVideoCallbacks(videoController);
        if (callbacks == null) {
            return;
        }
        try {
            callbacks.onVideoPause();
        } catch (RemoteException exc) {
            AdLog.warn("Unable to call onVideoEnd()", exc);
        }
    }

    @Override
    public final void notifyVideoStart() {
        VideoCallbacks callbacks = getVideoCallbacks(videoController);
        if (callbacks == null) {
            return;
        }
        try {
            callbacks.onVideoStart();
        } catch (RemoteException exc) {
            AdLog.warn("Unable to call onVideoEnd()", exc);
        }
    }
}
