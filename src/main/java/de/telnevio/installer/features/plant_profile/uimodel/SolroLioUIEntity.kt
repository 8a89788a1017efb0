/*
 * Holds one plant's profile values in the form the view model builds for the screen. It is
 * Serializable, and devices holds ready-made display strings.
 */
package de.telnevio.installer.features.plant_profile.uimodel

import java.io.Serializable

data class SolroLioUIEntity(
    val plantId: String,
    val plantName: String,
    val dcPowerInputMax: Float,
    val peakPower: Float,
    val startUpUtc: String,
    val plantOperator: String,
    val address: String,
    val devices: ArrayList<String>
) : Serializable
