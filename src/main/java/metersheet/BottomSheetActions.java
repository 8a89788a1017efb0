package metersheet;

/**
 * The meter settings' sheet actions (written from its implementation, MeterSettingsEventHandler).
 */
public interface BottomSheetActions {
    void onBackClick();

    void onConfirmClick();

    void onGetDataRetryClick();

    void onSensorInfoClick();

    void onSubmitClick();
}
