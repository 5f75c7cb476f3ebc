/*
 * Contract for playback that can be paused, resumed and given a MediaListener.
 */
package unnamed;

public interface MediaController {
    void pause();

    void resume();

    void setListener(MediaListener mediaListener);
}
