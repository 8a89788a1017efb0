/*
 * Network model for one option, holding only an optional message text.
 */
package de.telnevio.apps.android.api.data.network.model

class ApiOptionsItem(
    val message: String? = null
)
