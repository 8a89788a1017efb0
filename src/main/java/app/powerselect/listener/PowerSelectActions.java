/*
 * Callback set with back and submit, plus one change notification each for the type label, serial,
 * name, enabled flag, error and hint.
 */
package app.powerselect.listener;

public interface PowerSelectActions {

    void onBack();

    void onSubmit();

    void onTypeLabelChanged(String typeLabel);

    void onSerialChanged(String serial);

    void onNameChanged(String name);

    void onEnabledChanged(boolean enabled);

    void onErrorChanged(String error);

    void onHintChanged(String activeError);
}
