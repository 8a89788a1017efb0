package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.DailyBalance

/**
 * Repository for retrieving today's plant balance.
 */
public interface TodayBalanceRepository {

    /**
     * Gets today plant balance.
     *
     * @param plantId PlantId
     * @return Result object with DailyBalance if successful, else error.
     */
    public fun getTodayBalance(plantId: String): Result<DailyBalance>
}
