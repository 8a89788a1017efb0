/*
 * Only localPath is mutable, so it can be set after construction.
 */
package de.telnevio.sdk.entity

class ServiceDocument(
    val name: String,
    val url: String,
    val version: String? = null,
    val downlodable: Boolean = false,
    var localPath: String? = null,
)
