/*
 * Pairs the image string for one repair step with its description and message texts.
 */
package de.telnevio.apps.android.core.entity

class RepairStep(val image: String, val description: String, val message: String)
