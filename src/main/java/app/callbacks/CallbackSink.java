package app.callbacks;

/**
 * Receives start, stop and outcome events, each outcome with a message.
 */
public interface CallbackSink {
    void onPasswordChange(String password);

    void onStart();

    void onStop();

    void onPasswordConfirmChange(String passwordConfirm);
}
