/*
 * Converts an ApiDetailedError into the DetailedError entity so that the entity receives no null
 * values.
 */
@file:JvmName("ApiDetailedErrorKt")

package de.telnevio.apps.android.api.data.network.model

import de.telnevio.apps.android.core.entity.DetailedError

/**
 * Missing ids become 0 and missing texts become empty strings; a null option message becomes an
 * empty string, so the list keeps its length, and absent options give an empty list.
 */
fun ApiDetailedError.map() = DetailedError(
    product?.productId ?: 0,
    product?.name ?: "",
    productErrorDetails?.name ?: "",
    productErrorDetails?.description ?: "",
    productErrorDetails?.errorId ?: 0,
    productErrorDetails?.options?.map { it?.message ?: "" } ?: listOf()
)
