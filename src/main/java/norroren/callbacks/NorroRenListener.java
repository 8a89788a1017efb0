/*
 * Two-method listener notified when something is shown or hidden.
 */
package norroren.callbacks;

public interface NorroRenListener {
    void onShow();
    
    void onHide();
}
