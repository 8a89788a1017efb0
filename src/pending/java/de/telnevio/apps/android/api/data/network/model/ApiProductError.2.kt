package de.telnevio.apps.android.api.data.network.model

import de.telnevio.apps.android.core.entity.ProductError

/**
 * Missing fields become empty strings and id 0, so a zero id means the server sent none.
 */
fun ApiProductError.map() = ProductError(
    name = name.orEmpty(),
    description = description.orEmpty(),
    id = errorId ?: 0
)
