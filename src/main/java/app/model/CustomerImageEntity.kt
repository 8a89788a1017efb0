/*
 * Pairs an image id with its uri, both strings defaulting to empty.
 */
package app.model

data class CustomerImageEntity(
    val id: String = "",
    val uri: String = ""
)
