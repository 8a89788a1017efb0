/*
 * Keeps the portal, sub-device and plant passwords in encrypted shared preferences under fixed
 * keys, reading them directly and writing through a fresh editor on each call.
 */
package plant.passwords;

import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

import kotlin.Unit;

public final class EncryptedPlantPasswordStore implements PlantPasswordStore {
    public final EncryptedSharedPreferences prefs;

    public EncryptedPlantPasswordStore(PasswordPrefsHolder prefsHolder) {
        this.prefs = prefsHolder.prefs;
    }

    @Override
    public final String getPlantPortalPassword() {
        // Each getter returns null when its key has never been written or has been removed.
        return prefs.getString("plantPortalPassword", null);
    }

    @Override
    public final String getSubDevicePassword() {
        return prefs.getString("subDevicePassword", null);
    }

    @Override
    public final String getPlantPassword() {
        return prefs.getString("plantPassword", null);
    }

    @Override
    public final Unit setPlantPortalPassword(String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("plantPortalPassword", password);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new password but a disk write failure is not reported
        // back.
        editor.apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Unit setSubDevicePassword(String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("subDevicePassword", password);
        editor.apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Unit setPlantPassword(String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("plantPassword", password);
        editor.apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Unit clearPlantPortalPassword() {
        SharedPreferences.Editor editor = prefs.edit();
        // Putting null removes the key, so a later getPlantPortalPassword returns null.
        editor.putString("plantPortalPassword", null);
        editor.apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Unit clear() {
        SharedPreferences.Editor editor = prefs.edit();
        // Removes every entry in the preferences file, not only the three password keys.
        editor.clear();
        editor.apply();
        return Unit.INSTANCE;
    }
}
