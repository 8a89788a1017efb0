/*
 * Runs a supplied Retrofit call and folds every outcome into an ApiResult: successful bodies go
 * through a caller-supplied mapper, HTTP 204 and thrown exceptions become Error values with a
 * Reason, and other non-success responses go to ErrorMapper.fromResponse.
 */
package api.repository;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import de.telnevio.apps.android.core.Error.Reason;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.Response;

public abstract class ApiResultMapper {
    public static de.telnevio.apps.android.core.ApiResult toApiResult(Function0 apiCall, Function1 responseContentMapper) {
        try {
            retrofit2.Response response = (retrofit2.Response) apiCall.invoke();
            Response rawResponse = response.raw();
            if (rawResponse.isSuccessful()) {
                int statusCode = rawResponse.code();
                // A success status of 204 becomes a NO_CONTENT Error before the mapper runs, so
                // responseContentMapper only sees other success codes such as 200 or 201.
                return statusCode == HttpURLConnection.HTTP_NO_CONTENT ? new de.telnevio.apps.android.core.Error(Reason.NO_CONTENT, new Throwable("Code " + statusCode + ". No content in response body"), -1) : (de.telnevio.apps.android.core.ApiResult) responseContentMapper.invoke(response);
            } else {
                // Unsuccessful responses are mapped by ErrorMapper.
                return ErrorMapper.fromResponse(response);
            }
        } catch (Exception e) {
            // Exceptions from apiCall, the mapper or ErrorMapper all land here: network-level
            // failures map to SERVER_CONNECTION, Gson parse failures to API_MODEL_PARSING, and
            // anything else, including a failed cast, to UNKNOWN.
            return (e instanceof ConnectException) || (e instanceof SocketTimeoutException) || (e instanceof UnknownHostException) || (e instanceof SSLHandshakeException) ? new de.telnevio.apps.android.core.Error(Reason.SERVER_CONNECTION, e, -1) : e instanceof JsonParseException ? new de.telnevio.apps.android.core.Error(Reason.API_MODEL_PARSING, e, -1) : new de.telnevio.apps.android.core.Error(Reason.UNKNOWN, e, -1);
        }
    }
}
