/*
 * Converts an ApiDetailedError into a DetailedError, replacing each missing value with 0, an empty
 * string or an empty list.
 */
@file:JvmName("ApiDetailedErrorKt")

package de.telnevio.sdk.rest.model

import de.telnevio.sdk.entity.DetailedError

internal fun ApiDetailedError.map() = DetailedError(
    product?.productId ?: 0,
    product?.name ?: "",
    productErrorDetails?.name ?: "",
    productErrorDetails?.description ?: "",
    productErrorDetails?.errorId ?: 0,
    productErrorDetails?.options?.map {
        // Null entries in options become empty strings, so the list keeps its length.
        it?.message ?: ""
    } ?: emptyList()
)
