/*
 * Declares play, pause, stop and seek-to-position controls for playback.
 */
package playback;

public interface PlayerControls {
    void play();

    void pause();

    void stop();

    void seek(double position);
}
