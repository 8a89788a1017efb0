/*
 * Adds helpers for EditText fields: a callback on finished text changes, a tap handler for the
 * right-hand drawable, and an input filter that allows at most one decimal separator. Each helper
 * installs a listener or filter on the field itself. The decimal filter is appended to the field's
 * existing filters rather than replacing them.
 */
package de.telnevio.installer.base.presentation.view.extension

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null Editable becomes the string "null" through Kotlin's nullable toString.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    })
}

fun EditText.onRightDrawableClicked(onClicked: (EditText) -> Unit) {
    this.setOnTouchListener { v, event ->

        var hasConsumed = false

        if (v is EditText) {
            // The region covers the right-hand padding, which includes the compound drawable.
            // Every event there is consumed, but the callback runs only on ACTION_UP.
            if (event.x >= v.width - v.totalPaddingRight) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked(this)
                }
                hasConsumed = true
            }
        }

        hasConsumed
    }
}

fun EditText.addDecimalFilter(separatorChar: Char) {
    val decimalFilter = object : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // Dots become the separator, so with ',' the input "1.5" becomes "1,5".
            val newString = source.toString().replace(".", separatorChar.toString())

            // This builds the text as it would read after the edit.
            val newCharSequence = StringBuilder().apply {
                //Build the resulting text: start of dest, the new input, rest of dest
                append(dest.subSequence(0, dstart).toString())
                append(newString.subSequence(start, end))
                append(dest.subSequence(dend, dest.length).toString())
            }

            //Count occurrences of the separator in that input string
            var decimalSeparatorCount = 0
            // Example: the text "1,5" with a typed "," gives "1,5,", so the count is 2. The input
            // is the lone separator, so it is rejected.
            for (i in 0 until newCharSequence.length) {
                if (newCharSequence[i] == separatorChar) {
                    decimalSeparatorCount++
                }
            }

            //If a second separator is typed, the input is denied (by returning empty string)
            return if (decimalSeparatorCount > 1 && newString == separatorChar.toString()) {
                ""
            } else {
                newString
            }
        }
    }

    // The field's earlier filters run before this one.
    val filters = filters.asList().toMutableList()
    filters.add(decimalFilter)

    setFilters(filters.toTypedArray())
}
