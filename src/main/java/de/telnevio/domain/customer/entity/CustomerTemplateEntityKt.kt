/*
 * Builds a CustomerTemplateEntity from an SDK Template by copying id, name and type one to one.
 */
@file:JvmName("CustomerTemplateEntityKt")

package de.telnevio.domain.customer.entity

import de.telnevio.sdk.entity.Template

fun Template.map() = CustomerTemplateEntity(
    id = id,
    name = name,

    type = type
)
