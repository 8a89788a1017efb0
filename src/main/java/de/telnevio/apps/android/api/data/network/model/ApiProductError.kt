package de.telnevio.apps.android.api.data.network.model

/**
 * All fields are nullable and are not checked here; consumers must handle absent values.
 */
class ApiProductError(
    val name: String?,
    val description: String?,
    val errorId: Int?,
)
