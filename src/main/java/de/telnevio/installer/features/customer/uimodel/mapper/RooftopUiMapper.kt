/*
 * Copies rooftop data between CustomerRooftopUI and CustomerRooftopEntity in both directions using
 * positional arguments. The order userId, angle, direction, space, comments must therefore match
 * both constructors.
 */
package de.telnevio.installer.features.customer.uimodel.mapper

import de.telnevio.domain.customer.entity.CustomerRooftopEntity
import de.telnevio.installer.features.customer.uimodel.CustomerRooftopUI

fun CustomerRooftopUI.mapToEntity(): CustomerRooftopEntity =
    CustomerRooftopEntity(userId, angle, direction, space, comments)

fun CustomerRooftopEntity.mapToUIModel(): CustomerRooftopUI =
    CustomerRooftopUI(userId, angle, direction, space, comments)
