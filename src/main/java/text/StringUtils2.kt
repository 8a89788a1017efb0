package text

/** Null-safe blank check for SharedViewModel (a user id). */
object StringUtils2 {
    @JvmStatic
    fun isBlank(value: String?): Boolean = value.isNullOrBlank()
}
