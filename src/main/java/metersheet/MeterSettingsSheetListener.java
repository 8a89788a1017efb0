package metersheet;

/**
 * The meter settings' close and open actions (implemented by
 * MeterSettingsSheetEventHandler).
 */
public interface MeterSettingsSheetListener {
    void onSheetCloseClick();

    void onSheetOpenClick();
}
