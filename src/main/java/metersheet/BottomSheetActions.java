package metersheet;

/**
 * The meter settings' sheet actions (implemented by MeterSettingsEventHandler).
 */
public interface BottomSheetActions {
    void onBackClick();

    void onConfirmClick();

    void onGetDataRetryClick();

    void onSensorInfoClick();

    void onSubmitClick();
}
