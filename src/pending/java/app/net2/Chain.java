/*
 * Hands a request onward to obtain a response. The nested variant also exposes its current
 * request.
 */
package app.net2;

import app.http.HttpRequest;

import okhttp3.Request;
import okhttp3.Response;

public interface Chain {
    Response proceed(HttpRequest request);

    interface ChainSource {
        Response proceed(Request request);
        Request request();
    }
}
