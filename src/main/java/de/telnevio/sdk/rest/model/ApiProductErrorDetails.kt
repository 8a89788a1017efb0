/*
 * Error detail carrying option items; every constructor argument defaults to null.
 */
package de.telnevio.sdk.rest.model

internal class ApiProductErrorDetails(
    val options: List<ApiOptionsItem>? = null,
    val name: String? = null,
    val description: String? = null,
    val errorId: Int? = null
)
