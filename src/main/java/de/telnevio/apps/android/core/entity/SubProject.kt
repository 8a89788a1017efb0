/*
 * Names a sub-project and groups its generators; as a data class, equality compares both the name
 * and the generator list.
 */
package de.telnevio.apps.android.core.entity

data class SubProject(val name: String, val generators: List<Generator>)
