/*
 * Contract for one HTTP call that can run synchronously, be queued with a callback, or be
 * cancelled. A nested factory creates call handles from requests.
 */
package app.net2;

import app.coroutine.CallHandle;

import okhttp3.Request;
import okhttp3.Response;

public interface HttpCall extends Cloneable {
    void enqueue(Callback callback);
    Response execute();
    Request request();
    void cancel();
    boolean isCanceled();

    public interface CallFactory {
        CallHandle newCall(Request request);
    }
}
