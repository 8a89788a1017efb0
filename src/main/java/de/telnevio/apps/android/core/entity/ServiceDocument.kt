/*
 * Describes a named document at a URL; localPath is the only mutable field and starts as null,
 * version is optional, and downlodable defaults to false.
 */
package de.telnevio.apps.android.core.entity

class ServiceDocument(
    val name: String,
    val url: String,
    val version: String? = null,
    val downlodable: Boolean = false,
    var localPath: String? = null,
)
