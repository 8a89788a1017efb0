@file:JvmName("ImageMapperKt")

package de.telnevio.data.customer.source.local.mapper

import de.telnevio.data.customer.source.local.entities.CustomerImage
import de.telnevio.domain.customer.entity.CustomerImageEntity

/**
 * Only id and uri are carried across.
 */
fun CustomerImage.map() = CustomerImageEntity(
    id = this.id,
    uri = this.uri
)


fun CustomerImageEntity.map() = CustomerImage(
    id = this.id,
    uri = this.uri
)
