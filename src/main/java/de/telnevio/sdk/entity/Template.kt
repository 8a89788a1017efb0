/*
 * Describes a template with six non-null strings, dates included.
 */
package de.telnevio.sdk.entity

data class Template(
  val id: String,
  val name: String,
  val type: String,
  val url: String,
  val creationDate: String,
  val modificationDate: String
)
