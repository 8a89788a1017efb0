/*
 * Converts rooftop data between customer.data.CustomerRooftop and CustomerRooftopEntity; the
 * entity id is not passed to the domain side.
 */
@file:JvmName("RooftopMapperKt")

package de.telnevio.data.customer.source.local.mapper

import customer.data.CustomerRooftop
import de.telnevio.domain.customer.entity.CustomerRooftopEntity

fun CustomerRooftop.map() = CustomerRooftopEntity(
    userId = this.userId,
    angle = this.angle,
    direction = this.direction,
    space = this.space,
    comments = this.comments
)


/**
 * entityId is always set to 0 here, whatever the source; the other five fields copy by name.
 */
fun CustomerRooftopEntity.map() =
    CustomerRooftop(entityId = 0, userId = userId, angle = angle, direction = direction, space = space, comments = comments)
