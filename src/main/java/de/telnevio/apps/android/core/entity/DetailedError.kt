/*
 * Data class describing one error: its product, name, description, numeric id and string options.
 */
package de.telnevio.apps.android.core.entity

data class DetailedError(
    val productId: Int,
    val productName: String,
    val name: String,
    val description: String,
    val errorId: Int,
    val options: List<String>
)
