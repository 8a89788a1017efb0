/*
 * Passes an encrypted shared preferences instance to the password store through one final field.
 */
package plant.passwords;

import androidx.security.crypto.EncryptedSharedPreferences;

public final class PasswordPrefsHolder {
    public final EncryptedSharedPreferences prefs;

    public PasswordPrefsHolder(EncryptedSharedPreferences prefs) {
        this.prefs = prefs;
    }
}
