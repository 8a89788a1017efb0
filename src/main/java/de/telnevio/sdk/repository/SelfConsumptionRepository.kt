package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.SelfConsumption

/**
 * Repository to retrieve information required for self consumption calculations.
 */
interface SelfConsumptionRepository {
    /**
     * Returns information required for self consumption calculations.
     * @param annualGeneration Energy generation (e.g. PV) per year.
     * @param annualConsumption Energy consumption per year.
     * @param profileId Energy consumption profile to be referenced.
     * @param withBattery Existence of a battery.
     */
    fun getSelfConsumption(
        annualGeneration: Int,
        annualConsumption: Int,
        profileId: String,
        withBattery: Boolean,
    ): Result<SelfConsumption>
}
