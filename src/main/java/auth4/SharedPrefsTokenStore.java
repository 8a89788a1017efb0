/*
 * Stores a UserToken as six separate SharedPreferences entries and rebuilds it from them. get
 * reads all six and returns null unless the token, refresh token, token type and both expiry times
 * are present. saveToken and clearToken write or remove the same six keys in one editor batch, so
 * a later get sees either a whole token or null.
 */
package auth4;

import android.content.SharedPreferences;

import app.auth.model.TokenStore;
import app.auth.model.UserToken;

import kotlin.Unit;

public final class SharedPrefsTokenStore implements TokenStore {
    public final SharedPreferences prefs;

    public SharedPrefsTokenStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final UserToken get() {
        SharedPreferences sharedPreferences = this.prefs;
        String string = sharedPreferences.getString("token", null);
        // -1 is the absence marker for both expiries, so an expiry actually stored as -1 reads
        // back as a missing token.
        long j = sharedPreferences.getLong("token_expire_date", -1L);
        String string2 = sharedPreferences.getString("refresh_token", null);
        long j2 = sharedPreferences.getLong("refresh_expire_date", -1L);
        // Only this flag is not checked for presence; a missing entry defaults to true.
        boolean z = sharedPreferences.getBoolean("refresh_can_expire", true);
        String string3 = sharedPreferences.getString("token_type", null);
        if (string == null || j == -1 || string2 == null || j2 == -1 || string3 == null) {
            return null;
        }
        return new UserToken(string, j, string2, j2, z, string3);
    }

    @Override
    public final Unit saveToken(UserToken userToken) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("token", userToken.getToken());
        edit.putString("refresh_token", userToken.getRefreshToken());
        edit.putLong("token_expire_date", userToken.getTokenExpiresAt());
        edit.putLong("refresh_expire_date", userToken.getRefreshTokenExpiresAt());
        edit.putBoolean("refresh_can_expire", userToken.getRefreshTokenCanExpire());
        edit.putString("token_type", userToken.getTokenType());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // get on the same instance sees the new values immediately.
        edit.apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Unit clearToken() {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove("token");
        edit.remove("refresh_token");
        edit.remove("token_expire_date");
        edit.remove("refresh_expire_date");
        edit.remove("refresh_can_expire");
        edit.remove("token_type");
        edit.apply();
        return Unit.INSTANCE;
    }
}
