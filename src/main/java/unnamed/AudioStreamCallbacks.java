/*
 * Routes AudioTrack stream events to a listener by wrapping it in an AudioEventHandler and posting
 * each event through a Handler. That Handler is bound to the looper of the thread that built the
 * object. Call registerCallback before unregisterCallback. Unregistering also drops any posted
 * events that have not yet run.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioStreamCallbacks {
   public final AudioListener listener;
   /**
    * Looper.myLooper() is read at construction, so the object has to be built on a thread that has
    * a looper.
    */
   public final Handler handler = new Handler(Looper.myLooper());
   public final AudioTrack.StreamEventCallback streamEventCallback;

   public AudioStreamCallbacks(AudioListener listener) {
      this.listener = listener;
      this.streamEventCallback = new AudioEventHandler(this, listener);
   }

   public final void registerCallback(AudioTrack track) {
      Handler handler = this.handler;
      // stream events are delivered on the handler's looper
      track.registerStreamEventCallback(command -> handler.post(command), this.streamEventCallback);
   }

   public final void unregisterCallback(AudioTrack track) {
      track.unregisterStreamEventCallback(this.streamEventCallback);
      this.handler.removeCallbacksAndMessages(null);
   }
}
