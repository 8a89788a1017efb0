package de.telnevio.installer.utils

import java.util.Locale

/** The device's culture name (for example "de-DE"), as the product services take it. */
val culture: String get() = Locale.getDefault().toLanguageTag()
