/*
 * Player contract: it is prepared from a ReadableRecord and then controlled through seek, stop and
 * release, with setters for tracks, listener and surface.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoPlayer {
    void release();

    void stop();

    void seekTo(long position);

    /**
     * The only method that declares a checked exception, PlayerException.
     */
    void prepare(ReadableRecord recordingFile) throws PlayerException;

    boolean isPlaying();

    PlaybackInfo getPlaybackState();

    void setTracks(List tracks);

    void setListener(PlayerListener listener);

    void setSurface(Surface surface, SurfaceInfo surfaceHolder);
}
