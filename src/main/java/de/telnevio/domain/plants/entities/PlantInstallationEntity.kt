/*
 * Holds installation power figures and the start-up time; NO_DATA fills them with NaN and "--".
 */
package de.telnevio.domain.plants.entities

class PlantInstallationEntity(val dcPowerInputMax: Float, val peakPower: Float, val startUpUtc: String) {
    companion object {
        val NO_DATA = PlantInstallationEntity(Float.NaN, Float.NaN, "--")
    }
}
