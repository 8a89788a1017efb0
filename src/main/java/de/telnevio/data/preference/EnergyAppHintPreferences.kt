/*
 * Tracks a one-time hint: shouldBeDisplayed stays true until wasShown stores the flag, and after
 * that it stays false for this preferences store.
 */
package de.telnevio.data.preference

import android.content.SharedPreferences

class EnergyAppHintPreferences(private val sharedPreferences: SharedPreferences) {

    fun shouldBeDisplayed(): Boolean {
        return !sharedPreferences.getBoolean(KEY_HINT,false)
    }

    fun wasShown(){
        val edit = sharedPreferences.edit()
        edit.putBoolean(KEY_HINT,true)
        edit.apply()
    }

    companion object {
        private const val KEY_HINT = "energy_app_hint"
    }
}
