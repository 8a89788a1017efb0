package language

import java.util.Locale

/**
 * The language and country the app asks the backend's services for: the device's current locale
 * (the services fall back to English when a text is not there in that language).
 */
object LanguageProvider {
    /** The device language as an ISO 639 code, e.g. "de". */
    fun language(): String = Locale.getDefault().language

    /** The device country as an ISO 3166 code, e.g. "DE" (empty when the locale has none). */
    fun country(): String = Locale.getDefault().country

    /** The language the texts are asked in now: the device language. */
    fun currentLanguage(): String = language()

    /** The language asked first, before the English fallback: the device language. */
    fun defaultLanguage(): String = language()
}
