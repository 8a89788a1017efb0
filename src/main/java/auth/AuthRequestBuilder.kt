package auth

import app.auth.model.UserToken
import okhttp3.Request

/**
 * Adds an authentication header (Authorization) to a request based on the provided [UserToken].
 *
 * This extension function constructs a new request builder, adds an "Authorization" header
 * using the token type and value from [userToken], and then builds the final [Request] object.
 *
 * @param userToken The [UserToken] containing the token type and value.
 * @return A new [Request] instance. The original request on which this function was called
 *         remains unchanged as OkHttp requests are immutable.
 */
fun Request.withAuthHeader(userToken: UserToken): Request {
    val builder: Request.Builder = this.newBuilder()
    // The header value is the token type, a space, then the token, for example "Bearer abc123".
    // header() replaces any existing Authorization value.
    builder.header("Authorization", "${userToken.tokenType} ${userToken.token}")
    return builder.build()
}
