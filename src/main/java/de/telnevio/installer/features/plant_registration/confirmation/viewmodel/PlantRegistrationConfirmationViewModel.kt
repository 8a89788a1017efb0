/*
 * Publishes the confirmation screen's state as two one-shot events: a training confirmation
 * variant taken from the product bundle name, and the chosen confirmation date. Construction
 * publishes today's date, so the date event has a value before any picker input, and each later
 * change replaces it.
 */
package de.telnevio.installer.features.plant_registration.confirmation.viewmodel

import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import de.telnevio.installer.base.utils.DateUtils
import java.util.Calendar
import java.util.Locale

class PlantRegistrationConfirmationViewModel : BaseViewModel() {

    enum class TrainingConfirmationStates {
        DEFAULT, XL
    }

    private val trainingConfirmationObservable = SingleLiveEvent<TrainingConfirmationStates>()
    val trainingConfirmationStates: SingleLiveEvent<TrainingConfirmationStates>
        get() = trainingConfirmationObservable

    private val confirmationDateObservable = SingleLiveEvent<Pair<String, String>>()
    val confirmationDate: SingleLiveEvent<Pair<String, String>>
        get() = confirmationDateObservable

    init {
        val calendar = Calendar.getInstance()
        onConfirmationDateChanged(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    fun setProductBundleName(name: String) {
        // Case-insensitive substring check, so "Premium Xl" gives XL, and any other name, empty
        // included, gives DEFAULT.
        if (name.contains("xl", ignoreCase = true)) {
            trainingConfirmationObservable.value = TrainingConfirmationStates.XL
        } else {
            trainingConfirmationObservable.value = TrainingConfirmationStates.DEFAULT
        }
    }

    fun onConfirmationDateChanged(year: Int, month: Int, day: Int) {
        // Month is zero-based as from Calendar.MONTH, so month 0 and day 5 become "-01-05";
        // Locale.US keeps the digits ASCII.
        val dateFormat = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
        val dateUI = DateUtils.getFormattedDate(year, month, day)
        // First holds the fixed year-month-day string, second the display form.
        confirmationDateObservable.value = Pair(dateFormat, dateUI)
    }

}
