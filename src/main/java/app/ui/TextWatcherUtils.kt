package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.regex.Pattern

/** Adds a decimal filter that prevents a [separator] from being typed unlimited times (i.e. only allow to be typed once). */
fun addDecimalFilter(
    text: EditText,
    separator: Char,
) {
    // Appends to the existing filters, so earlier ones stay; each call adds one more.
    val filters = text.filters.toMutableList()
    filters.add(DecimalSeparatorFilter(separator))
    text.filters = filters.toTypedArray()
}

/** Sets a custom text change listener so that we can listen to value changes. */
inline fun EditText.setOnTextChange(crossinline onChange: (text: String) -> Unit) {
    this.addTextChangedListener(
        object : TextWatcher {
            // Runs after every change, including setText; a null Editable yields "null". The
            // listener is never removed.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                onChange(text)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // Do nothing
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }
        },
    )
}

fun String.isValidIpv4(): Boolean {
    val IPV4_REGEX = "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$"
    val IPv4_Pattern = Pattern.compile(IPV4_REGEX)
    return IPv4_Pattern.matcher(this).find()
}
