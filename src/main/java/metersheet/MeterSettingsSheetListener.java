package metersheet;

/**
 * The meter settings' close and open actions (written from its implementation,
 * MeterSettingsSheetEventHandler).
 */
public interface MeterSettingsSheetListener {
    void onSheetCloseClick();

    void onSheetOpenClick();
}
