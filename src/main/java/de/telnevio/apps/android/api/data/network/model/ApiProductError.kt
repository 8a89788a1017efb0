/*
 * Maps a network product error to the core entity. Null text becomes empty and a null errorId
 * becomes 0.
 */
package de.telnevio.apps.android.api.data.network.model

import de.telnevio.apps.android.core.entity.ProductError

class ApiProductError(
    val name: String?,
    val description: String?,
    val errorId: Int?,
)

fun ApiProductError.map() = ProductError(
    name = name.orEmpty(),
    description = description.orEmpty(),
    errorId = errorId ?: 0
)
