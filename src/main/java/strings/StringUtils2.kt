package strings

/** Text helpers. */
object StringUtils2 {
    /** [text] without leading and trailing white space. */
    fun trim(text: CharSequence): CharSequence = text.trim()
}
