package app.callbacks;

/**
 * Receives start, stop and outcome events, each outcome with a message.
 */
public interface CallbackSink {
    void onError(String message);

    void onStart();

    void onStop();

    void onSuccess(String message);
}
