package app.ui

import android.widget.EditText

/** The call form of [setOnTextChange] that the plant list's search field uses. */
object TextWatcherUtils {
    fun add(editText: EditText, onChange: (String) -> Unit) {
        editText.setOnTextChange(onChange)
    }
}
