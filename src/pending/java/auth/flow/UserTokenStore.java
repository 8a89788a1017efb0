/*
 * Contract that returns three concrete flow types: a token-refresh flow, a login flow built for a
 * given string, and a flow transformed with onEach.
 */
package auth.flow;

import de.telnevio.apps.android.api.repository.auth.AuthRepositoryImpl$login$$inlined$map$1;
import de.telnevio.apps.android.api.repository.auth.AuthRepositoryImpl$refreshToken$$inlined$map$1;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

public interface UserTokenStore {

    /**
     * Get refresh token flow.
     * */
    AuthRepositoryImpl$refreshToken$$inlined$map$1 refreshTokenFlow();

    /**
     * Get login flow for the given value.
     * */
    AuthRepositoryImpl$login$$inlined$map$1 loginFlow(String value);

    FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 onEachFlow();
}
