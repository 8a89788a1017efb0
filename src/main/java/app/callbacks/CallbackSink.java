package app.callbacks;

/**
 * The plant password screen's events: back (start), close (stop) and the changes of the password
 * and its confirmation.
 */
public interface CallbackSink {
    void onPasswordChange(String password);

    void onStart();

    void onStop();

    void onPasswordConfirmChange(String passwordConfirm);
}
