package app.ui

import android.widget.EditText

/** The text helpers the consumption step and the plant list name as TextWatcherUtils (over the functions of TextWatcherUtils.kt). */
object TextWatcherUtils {
    /** Calls [onChange] with the text after every change. */
    @JvmStatic
    fun addTextWatcher(text: EditText, onChange: (String) -> Unit) = text.setOnTextChange { onChange(it) }

    /** Lets the decimal [separator] be typed only once. */
    @JvmStatic
    fun setDecimalSeparator(text: EditText, separator: Char) = addDecimalFilter(text, separator)

    /** The plant list's search field names it so: the same as [addTextWatcher]. */
    @JvmStatic
    fun add(text: EditText, onChange: (String) -> Unit) = addTextWatcher(text, onChange)

    /** A dotted IPv4 address (four numbers 0-255), as the Ethernet settings take it. */
    @JvmStatic
    fun isValid(text: String): Boolean =
        text.split('.').let { parts -> parts.size == 4 && parts.all { it.length in 1..3 && it.all(Char::isDigit) && it.toInt() <= 255 } }

    /** The Wi-Fi password screen names it so: the same as [isValid]. */
    @JvmStatic
    fun isValidAddress(text: String) = isValid(text)
}
