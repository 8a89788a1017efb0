/*
 * One step with an image, a description and a message, all optional.
 */
package de.telnevio.sdk.rest.model

class ApiStep(
    val image: String? = null,
    val description: String? = null,
    val message: String? = null
)
