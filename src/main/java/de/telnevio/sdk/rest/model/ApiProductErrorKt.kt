/*
 * Converts an ApiProductError to ProductError, turning a null name or description into an empty
 * string and a null errorId into 0.
 */
package de.telnevio.sdk.rest.model

import de.telnevio.data.service.source.entities.ProductError

internal fun ApiProductError.map(): ProductError =
    ProductError(
        name = this.name ?: "",
        description = this.description ?: "",
        errorId = this.errorId ?: 0
    )
