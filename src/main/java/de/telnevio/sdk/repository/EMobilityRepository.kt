package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.EMobility
import org.threeten.bp.LocalDateTime

/**
 * Every call returns a Result, so failures arrive as Error values rather than thrown exceptions.
 */
interface EMobilityRepository {

    /**
     * charging_mode
     * Get current charging mode
     * @param deviceId Device ID (required)
     * @param currentLocale Current locale (required)
     * @return EMobility
     */
    fun getChargingMode(deviceId: String, currentLocale: String): Result<EMobility>

    /**
     * settings
     * Get charging mode settings
     * @param deviceId Device ID (required)
     * @return List<String>
     */
    fun getSettings(deviceId: String, refresh: Boolean = false): Result<List<String>>

    /**
     * charging_mode
     * Set charging mode
     * @param deviceId Device ID (required)
     * @param end Charging end time (required)
     * @param mode Charging mode (required)
     * @param energy Charging energy (required)
     * @return EMobility
     */
    fun setChargingMode(
        deviceId: String,
        end: LocalDateTime,
        mode: EMobility.Mode,
        energy: Float
    ): Result<EMobility>
}
