/*
 * Contract to start, stop and pause playback and switch muting.
 */
package ui.controls;

public interface PlaybackControls {
    void onStart();

    void onStop();

    void onPause();

    void setMuted(boolean muted);
}
