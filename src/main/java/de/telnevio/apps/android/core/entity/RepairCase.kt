/*
 * Holds a numbered repair case with its message and the ordered list of steps to follow.
 */
package de.telnevio.apps.android.core.entity

class RepairCase(val id: Int, val message: String, val steps: List<RepairStep>)
