package de.telnevio.installer.utils

import java.util.Locale

/** The device's culture name (for example "de-DE"), as the product services take it. */
val culture: String get() = getCulture()

/**
 * The culture the backend's resources are asked for: the device's language and country as an
 * IETF tag ("de-DE"), or the language alone when no country is set.
 */
fun getCulture(locale: Locale = Locale.getDefault()): String =
    if (locale.country.isNullOrEmpty()) locale.language else "${locale.language}-${locale.country}"
