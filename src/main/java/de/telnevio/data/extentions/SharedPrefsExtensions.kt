/*
 * Stores a Double in SharedPreferences as its raw 64-bit pattern inside a Long, so it reads back
 * bit-for-bit, NaN payloads included.
 */
package de.telnevio.data.extentions

import android.content.SharedPreferences

fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor =
        putLong(key, java.lang.Double.doubleToRawLongBits(value))

fun SharedPreferences.getDouble(key: String, defaultValue: Double): Double =
        java.lang.Double.longBitsToDouble(getLong(key, java.lang.Double.doubleToRawLongBits(defaultValue)))
