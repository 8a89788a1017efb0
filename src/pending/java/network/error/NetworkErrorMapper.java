/*
 * Turns Retrofit call outcomes into Resource values, choosing an ApiError category for each
 * failure. Thrown exceptions go through mapThrowable and completed HTTP responses through
 * mapResponse. Successful responses carry their body, and every other case carries an ApiError
 * plus a Throwable describing the cause.
 */
package network.error;

import retrofit2.Response;

import okhttp3.ResponseBody;

import client.ApiConfig;

import app.apierror.ApiError;

import app.apierror.Resource;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;



public final class NetworkErrorMapper implements ApiConfig {
    @Override
    public final Resource.Error mapThrowable(Throwable throwable) {
        if ((throwable instanceof SocketTimeoutException) || (throwable instanceof UnknownHostException)) {
            return new Resource.Error<>(ApiError.ServerConnection.INSTANCE, throwable, null, 4);
        }
        if (throwable instanceof JsonParseException) {
            return new Resource.Error<>(ApiError.ModelParsingError.INSTANCE, throwable, null, 4);
        }
        return new Resource.Error<>(ApiError.Unknown.INSTANCE, throwable, null, 4);
    }

    @Override
    public final Resource mapResponse(Response response) {
        Object body = response.body();
        okhttp3.Response rawResponse = response.raw();
        Resource result;
        // Success needs both a 2xx status and a non-null body. A 204 with no body, for example,
        // falls through to the error branch and, being outside 400–599, ends as Unknown.
        if (rawResponse.isSuccessful() && body != null) {
            result = new Resource.Success<>(body);
        } else {
            ResponseBody errorBody = response.errorBody();
            String errorText;
            // A missing or unreadable error body is replaced by a literal pair of double quotes,
            // so the error message is still built.
            if (errorBody != null) {
                try {
                    errorText = errorBody.string();
                } catch (IOException e) {
                    errorText = "\"\"";
                }
            } else {
                errorText = "\"\"";
            }
            int code = rawResponse.code();
            // The exact codes 401, 403 and 404 are tested before the 4xx range, so 404 yields
            // NotFound rather than the generic client error.
            if (code == 401) {
                result = new Resource.Error<>(ApiError.Unauthorized.INSTANCE, new Throwable("Unauthorized error: ".concat(errorText)), null, 4);
            } else if (code == 403) {
                result = new Resource.Error<>(ApiError.Forbidden.INSTANCE, new Throwable("Forbidden error: ".concat(errorText)), null, 4);
            } else if (code == 404) {
                result = new Resource.Error<>(ApiError.NotFound.INSTANCE, new Throwable("Not found error: ".concat(errorText)), null, 4);
            } else if (400 <= code && code < 500) {
                result = new Resource.Error<>(ApiError.ApiErrorGeneric.INSTANCE, new Throwable("Client error: ".concat(errorText)), null, 4);
            } else if (500 <= code && code < 600) {
                result = new Resource.Error<>(ApiError.ServerConnection.INSTANCE, new Throwable("Server error:  ".concat(errorText)), null, 4);
            } else {
                result = new Resource.Error<>(ApiError.Unknown.INSTANCE, new Throwable("Unknown error:  ".concat(errorText)), null, 4);
            }
        }
        return result;
    }
}
