package app.talvidor;

/**
 * Declares three control actions without arguments: cancel, confirm and retry.
 */
public interface TalviDorControls {
    void cancel();

    void confirm();

    void retry();
}
