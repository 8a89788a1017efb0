/*
 * Converts images between CustomerImage and CustomerImageEntity, renaming imageId to id and
 * imageUri to uri, and back again.
 */
@file:JvmName("ImageMapperKt")

package de.telnevio.data.customer.source.local.mapper

import customer.data.CustomerImage
import de.telnevio.domain.customer.entity.CustomerImageEntity

fun CustomerImage.map() = CustomerImageEntity(
    id = this.imageId,
    uri = this.imageUri
)


fun CustomerImageEntity.map() = CustomerImage(
    imageId = this.id,
    imageUri = this.uri
)
