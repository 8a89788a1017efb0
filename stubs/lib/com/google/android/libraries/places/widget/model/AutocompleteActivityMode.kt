/*
 * Stands in for Google Places SDK (not served here): the autocomplete screen modes.
 */
package com.google.android.libraries.places.widget.model

/** How the search screen is shown. */
enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }
