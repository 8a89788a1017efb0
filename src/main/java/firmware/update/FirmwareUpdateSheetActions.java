package firmware.update;

/**
 * Callback contract for a sheet's connect, disconnect, error, retry and dismiss events, all five
 * taking no arguments.
 */
public interface FirmwareUpdateSheetActions {

    void onConnected();
    void onDisconnected();
    void onError();
    void onRetry();
    void onDismiss();
}
