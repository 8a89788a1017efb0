package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.History
import de.telnevio.sdk.entity.HistoryPeriod
import de.telnevio.sdk.entity.HistoryWithTotals

import org.threeten.bp.LocalDate

/**
 * Information about power, generation etc.
 */
interface HistoryRepository {
    /**
     * @param plantId plant identificator
     * @param period [HistoryPeriod]
     * @param date
     * @param refresh flag for triggering data refresh (if needed)
     * @see History
     */
    fun getHistory(
        plantId: String,
        period: HistoryPeriod,
        date: LocalDate,
        refresh: Boolean = false
    ): Result<History>

    /**
     * @param plantId plant identificator
     * @param period [HistoryPeriod]
     * @param date
     * @param refresh flag for triggering data refresh (if needed)
     * @see HistoryWithTotals
     */
    fun getHistoryWithTotals(
        plantId: String,
        period: HistoryPeriod,
        date: LocalDate,
        refresh: Boolean = false
    ): Result<HistoryWithTotals>
}
