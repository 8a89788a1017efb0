/*
 * Builds an Android Bundle from key/value pairs by testing each value's runtime type and calling
 * the matching typed put method, so mixed values can go in one call. Null values become a null
 * string entry, object arrays are routed by their element type, and any type with no matching
 * branch throws IllegalArgumentException naming the type and key. Pairs are applied in order.
 */
package app.os

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * The Bundle is created with the pair count as its initial capacity.
 */
@Suppress("DEPRECATION")
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle =
    Bundle(pairs.size).apply {
        // Each put replaces any existing entry, so a key given twice keeps its last value.
        for ((key, value) in pairs) {
            // Storing null through putString still creates the key, so containsKey returns true
            // and typed getters return their null or default value.
            if (value == null) {
                putString(key, null) // Any nullable type will suffice
            } else {
                // Branch order decides where overlapping types land: a Bundle is also Parcelable,
                // and a String is both CharSequence and Serializable, so the first matching branch
                // wins.
                when (value) {
                    is Boolean -> putBoolean(key, value)
                    is Byte -> putByte(key, value)
                    is Char -> putChar(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Short -> putShort(key, value)
                    is Bundle -> putBundle(key, value)
                    is CharSequence -> putCharSequence(key, value)
                    is Parcelable -> putParcelable(key, value)
                    is BooleanArray -> putBooleanArray(key, value)
                    is ByteArray -> putByteArray(key, value)
                    is CharArray -> putCharArray(key, value)
                    is DoubleArray -> putDoubleArray(key, value)
                    is FloatArray -> putFloatArray(key, value)
                    is IntArray -> putIntArray(key, value)
                    is LongArray -> putLongArray(key, value)
                    is ShortArray -> putShortArray(key, value)
                    // arrays are serializable too, so they are checked first
                    is Array<*> -> {
                        // isArrayOf tests the array's declared component class, not its contents:
                        // an Array<Any> holding only strings matches none of these checks and
                        // throws.
                        when {
                            value.isArrayOf<Parcelable>() -> {
                                @Suppress("UNCHECKED_CAST")
                                val castedValue = value as Array<Parcelable>
                                putParcelableArray(key, castedValue)
                            }

                            // A String array would also pass the CharSequence check below, so this
                            // order sends it to putStringArray.
                            value.isArrayOf<String>() -> {
                                @Suppress("UNCHECKED_CAST")
                                val castedValue = value as Array<String>
                                putStringArray(key, castedValue)
                            }

                            value.isArrayOf<CharSequence>() -> {
                                @Suppress("UNCHECKED_CAST")
                                val castedValue = value as Array<CharSequence>
                                putCharSequenceArray(key, castedValue)
                            }

                            // The whole array is stored as one Serializable value rather than
                            // element by element.
                            value.isArrayOf<Serializable>() -> {
                                @Suppress("UNCHECKED_CAST")
                                val castedValue = value as Array<Serializable>
                                putSerializable(key, castedValue)
                            }

                            else -> {
                                // The message reports the element class name of the array.
                                val valueType = value.javaClass.componentType?.canonicalName

                                throw IllegalArgumentException(
                                    "Illegal value array type $valueType for key \"$key\""
                                )
                            }
                        }
                    }
                    is Serializable -> putSerializable(key, value)
                    is IBinder -> putBinder(key, value)
                    else -> {
                        // Size and SizeF are reached only when no earlier branch matched, because
                        // they are tested after the Parcelable, Serializable and IBinder checks.
                        if (value is Size) {
                            putSize(key, value)
                        } else if (value is SizeF) {
                            putSizeF(key, value)
                        } else {
                            val valueType = value.javaClass.canonicalName

                            throw IllegalArgumentException(
                                "Illegal value type $valueType for key \"$key\""
                            )
                        }
                    }
                }
            }
        }
    }
