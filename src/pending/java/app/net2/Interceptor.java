/*
 * Derives a request from a chain context and a response, and exposes one shared factory instance.
 */
package app.net2;

import kotlin.jvm.JvmField;

import okhttp3.Request;
import okhttp3.Response;

public interface Interceptor {
    Request intercept(ChainContext chain, Response response);

    @JvmField
    public static final AuthApiDataSourceV1Impl factory = new AuthApiDataSourceV1Impl();
}
