package de.telnevio.sdk.rest.model

/**
 * Holds an optional message.
 */
class ApiOptionsItem(val message: String? = null)
