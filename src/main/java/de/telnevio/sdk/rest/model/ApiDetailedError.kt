/*
 * Internal holder for a product and its error details, both null by default, converted to
 * DetailedError by map().
 */
package de.telnevio.sdk.rest.model

internal class ApiDetailedError(
    val product: ApiProduct? = null,
    val productErrorDetails: ApiProductErrorDetails? = null
)
