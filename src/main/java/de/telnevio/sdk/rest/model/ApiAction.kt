/*
 * Carries an optional message and optional steps, each defaulting to null.
 */
package de.telnevio.sdk.rest.model

data class ApiAction(
    val message: String? = null,
    val steps: List<ApiStep>? = null
)
