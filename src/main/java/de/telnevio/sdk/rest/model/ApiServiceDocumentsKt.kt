/*
 * Turns a response into Documentation: a null product gives id 0 and an empty name, and null
 * documents give an empty list.
 */
@file:JvmName("ApiServiceDocumentsKt")

package de.telnevio.sdk.rest.model

import de.telnevio.sdk.entity.Documentation

internal fun ApiServiceDocuments.map() = Documentation(
    product?.productId ?: 0,
    product?.name ?: "",
    documents?.map { it.mapToEntity() } ?: listOf()
)
