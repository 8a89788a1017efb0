/*
 * Pairs an id and message with an ordered list of repair steps.
 */
package de.telnevio.sdk.entity

class RepairCase(
    val id: Int,
    val message: String,
    val steps: List<RepairStep>,
)
