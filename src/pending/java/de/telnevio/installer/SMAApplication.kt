package de.telnevio.installer

/**
 * Preference key for the selected environment.
 */
const val PREF_ENVIRONMENT = "_environment"
