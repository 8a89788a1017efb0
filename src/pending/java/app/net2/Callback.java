/*
 * Receives the result of an enqueued call: either a response or an I/O failure.
 */
package app.net2;

import java.io.IOException;

import okhttp3.Response;

public interface Callback {
    void onResponse(Response response);
    void onFailure(HttpCall call, IOException e);
}
