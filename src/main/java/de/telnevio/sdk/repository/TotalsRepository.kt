/*
 * Declares a Result-wrapped lookup of a plant's totals for a history period and date, with a
 * refresh flag passed through to implementations.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.HistoryPeriod
import de.telnevio.sdk.entity.Totals
import org.threeten.bp.LocalDate

interface TotalsRepository {
    fun getTotals(plantId: String, period: HistoryPeriod, date: LocalDate, refresh: Boolean): Result<Totals>
}
