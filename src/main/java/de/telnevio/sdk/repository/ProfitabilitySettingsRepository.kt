package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.ProfitabilitySettings

/**
 * Repository to retrieve profitability settings.
 */
interface ProfitabilitySettingsRepository {
    /**
     * Returns settings required for profitability calculations.
     */
    fun getProfitabilitySettings(): Result<ProfitabilitySettings>
}
