/*
 * Holds one repair step's image, description and message as read-only strings.
 */
package de.telnevio.sdk.entity

class RepairStep(
    val image: String,
    val description: String,
    val message: String,
)
