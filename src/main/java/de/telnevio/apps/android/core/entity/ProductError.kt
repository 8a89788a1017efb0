/*
 * Describes one product error by name, description and numeric ID.
 */
package de.telnevio.apps.android.core.entity

class ProductError(
    val name: String,
    val description: String,
    val errorId: Int
)
