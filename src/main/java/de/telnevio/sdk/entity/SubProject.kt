/*
 * Pairs a sub-project's non-null name with its list of generators.
 */
package de.telnevio.sdk.entity

data class SubProject(
  val name: String,

  val generators: List<Generator>
)
