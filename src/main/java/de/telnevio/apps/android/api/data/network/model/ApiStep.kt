/*
 * Gson model for one step: an image, a description, a message.
 */
package de.telnevio.apps.android.api.data.network.model

class ApiStep(
    val image: String? = null,
    val description: String? = null,
    val message: String? = null
)
