/*
 * Network model for one action: an optional message plus its list of steps, both null when not
 * given.
 */
package de.telnevio.apps.android.api.data.network.model

data class ApiAction(
    val message: String? = null,
    val steps: List<ApiStep>? = null
)
