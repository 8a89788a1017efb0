package app.auth.model;

import kotlin.Unit;

/**
 * Where the signed-in user's token is kept between starts.
 */
public interface TokenStore {
    /** The stored token, or null when none is stored. */
    UserToken get();

    Unit saveToken(UserToken userToken);

    Unit clearToken();
}
