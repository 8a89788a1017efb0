/*
 * Declares start, halt and reset operations for a transport controller.
 */
package playback;

public interface TransportControls {
    void start();

    void halt();

    void reset();

}
