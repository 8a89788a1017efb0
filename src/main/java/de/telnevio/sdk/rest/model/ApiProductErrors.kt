/*
 * Pairs a product with its error list; JSON keys match the property names.
 */
package de.telnevio.sdk.rest.model

internal class ApiProductErrors(
    val product: ApiProduct?,
    val errors: List<ApiProductError>?
)
