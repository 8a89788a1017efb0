package energycallbacks;

/**
 * The energy management screen's content actions (WelbeDexSettingsActions and the
 * screen's references): the automatic switch, back, and the top bar's close.
 */
public interface WelbeDexSettingsCallbacks {
    void onAutoSwitchChanged(boolean state);

    void onBackClick();

    void showHelpSheet();
}
