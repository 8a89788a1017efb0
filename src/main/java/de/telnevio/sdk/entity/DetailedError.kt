/*
 * Data class for a product's error, with its names, description, error ID and option strings.
 */
package de.telnevio.sdk.entity

data class DetailedError(
        val productId:Int,
        val productName: String,
        val name: String,
        val description: String,
        val errorId: Int,
        val options: List<String>
)
