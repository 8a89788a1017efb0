/*
 * With no SerializedName annotations, Gson matches these properties to JSON keys by their own
 * names.
 */
package de.telnevio.sdk.rest.model

internal class ApiProductError(
    val name: String?,
    val description: String?,
    val errorId: Int?
)
