package energycallbacks;

/**
 * The energy management screen's sheet actions (WelbeDexRetryActions): go back, hide
 * the sheet, save again, read again.
 */
public interface WelbeDexRetryCallbacks {
    void onConfirmSheetClick();

    void onDismissSheet();

    void onInfoClick();

    void onRetryClick();
}
