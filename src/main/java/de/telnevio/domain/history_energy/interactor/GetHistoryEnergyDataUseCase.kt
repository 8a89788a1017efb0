/*
 * Calls the repository synchronously inside Single.create, so the work runs only when the Single
 * is subscribed and on whatever scheduler the caller chooses. The period string picks a
 * HistoryPeriod, the date string becomes a LocalDate fitting that period, and the repository
 * returns history with totals. A Success is converted to a HistoryEnergyEntity and an Error is
 * raised as an exception.
 */
package de.telnevio.domain.history_energy.interactor

import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.history_energy.entity.EnergySet
import de.telnevio.domain.history_energy.entity.HistoryEnergyEntity
import de.telnevio.domain.history_energy.entity.toTotal
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.entity.HistoryPeriod
import de.telnevio.sdk.entity.HistoryWithTotals
import de.telnevio.sdk.repository.HistoryRepository
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class GetHistoryEnergyDataUseCase(private val historyRepository: HistoryRepository) {

    fun build(plantId: String, period: String, date: String): Single<HistoryEnergyEntity> {

        return Single.create<HistoryEnergyEntity> {

            // Matching is exact against the lowercase enum names, so a capitalised or unknown
            // string quietly becomes TOTAL instead of failing.
            val historyPeriod = when (period) {
                HistoryPeriod.DAY.name.lowercase() -> HistoryPeriod.DAY
                HistoryPeriod.WEEK.name.lowercase() -> HistoryPeriod.WEEK
                HistoryPeriod.MONTH.name.lowercase() -> HistoryPeriod.MONTH
                HistoryPeriod.YEAR.name.lowercase() -> HistoryPeriod.YEAR
                else -> HistoryPeriod.TOTAL
            }

            // Month and year dates are padded to a full day so they parse with the day pattern
            val result = when(historyPeriod) {

                // A year-month string gets "-01" appended and a year string "-01-01", giving the
                // first day of the period. A parse failure throws inside the create block, and
                // RxJava delivers it to the subscriber as onError.
                HistoryPeriod.MONTH -> { historyRepository.getHistoryWithTotals(plantId, historyPeriod, LocalDate.parse(date + "-01", DateTimeFormatter.ofPattern(HistoryPeriod.DAY.pattern))) }
                HistoryPeriod.YEAR -> { historyRepository.getHistoryWithTotals(plantId, historyPeriod, LocalDate.parse(date + "-01-01", DateTimeFormatter.ofPattern(HistoryPeriod.DAY.pattern))) }
                // TOTAL ignores the date argument entirely and uses today's date.
                HistoryPeriod.TOTAL -> { historyRepository.getHistoryWithTotals(plantId, historyPeriod, LocalDate.now()) }
                else -> { historyRepository.getHistoryWithTotals(plantId, historyPeriod, LocalDate.parse(date, DateTimeFormatter.ofPattern(HistoryPeriod.DAY.pattern))) }
            }

            // A repository Error is converted with toIAE and emitted as onError, not returned as a
            // value.
            when (result) {
                is Error -> { it.onError(result.toIAE())
                }
                is Success -> { it.onSuccess(result.value.toEntity()) }
            }
        }
    }

    /**
     * Only the pvGeneration series is kept, mapped one-to-one into EnergySet time/value pairs in
     * the same order, while plantId comes from the receiver itself.
     */
    private fun HistoryWithTotals.toEntity(): HistoryEnergyEntity {

        return HistoryEnergyEntity(history.pvGeneration.map { measurement ->
            EnergySet(measurement.time, measurement.value)
        }, plantId, history.plantName, totals.toTotal())

    }
}
