/*
 * Holds a product error with its options list. Every field defaults to null.
 */
package de.telnevio.apps.android.api.data.network.model

class ApiProductErrorDetails(
    val options: List<ApiOptionsItem>? = null,
    val name: String? = null,
    val description: String? = null,
    val errorId: Int? = null,
)
