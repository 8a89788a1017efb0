package de.telnevio.installer.features.customer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import de.telnevio.installer.base.view.model.LocationUI
import de.telnevio.installer.features.customer.viewstates.DataStatus
import java.util.Locale
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import app.presentation.base.KoinViewModel
import app.model.SettingsEntity
import app.model.TariffsEntity
import settings.toSettingsEntity
import app.ui.model.ListSerializer
import uimodel.PredefinedErrorState
import uimodel.SheetAction
import app.ui.model.UnspecifiedErrorState
import uistate.ErrorState
import usecase.PlanningSettingsRepository

internal class CustomerCreationSharedViewModel(
    private val repository: PlanningSettingsRepository,
) : KoinViewModel() {

    val navigation = SingleLiveEvent<SheetAction?>()

    val addressStatus = SingleLiveEvent<DataStatus>().apply {
        value = DataStatus.UNFILLED
    }

    val roofStatus = SingleLiveEvent<DataStatus>().apply {
        value = DataStatus.UNFILLED
    }

    val electricalStatus = SingleLiveEvent<DataStatus>().apply {
        value = DataStatus.UNFILLED
    }

    val saveEvent = SingleLiveEvent<Void?>()

    val submitEvent = SingleLiveEvent<Void?>()

    val cancelEvent = SingleLiveEvent<Void?>()

    val selectedLocation = SingleLiveEvent<LocationUI?>()

    val pendingLocation = SingleLiveEvent<LocationUI?>()

    val settings = MutableLiveData<SettingsEntity?>()

    val settingsError = SingleLiveEvent<ErrorState?>()

    fun getSettings() {
        viewModelScope.launch {
            // The fetch runs on the dispatcher from primaryService, and its result is returned to
            // the launching coroutine.
            val result = withLoggingContext(primaryService.dispatcherProvider()) {
                // The locale tag uses hyphens, so "de_DE" is sent as "de-DE".
                val result = repository.getSource().fetch(Locale.getDefault().toString().replace("_", "-"))

                when (result) {
                    is Success -> {
                        val entity = result.value.toSettingsEntity()
                        // A successful response with zero tariffs or no consumption profiles is
                        // turned into an error with code -1.
                        if (entity.tariffs == TariffsEntity.ZERO) {
                            Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("No tariffs provided."), -1)
                        } else if (entity.consumptionProfiles.isEmpty()) {
                            Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("No consumption profiles provided."), -1)
                        } else {
                            Success(result.value.toSettingsEntity())
                        }
                    }
                    is Error -> result
                }
            }

            // On error, settings is still set to EMPTY, so observers always receive a non-null
            // value.
            when (result) {
                is Success -> settings.value = result.value
                is Error -> {
                    settings.value = SettingsEntity.EMPTY
                    // reasons with ordinals 1 and 4 have dedicated error states
                    settingsError.value = when (result.reason.ordinal) {
                        1 -> ListSerializer
                        4 -> PredefinedErrorState
                        else -> UnspecifiedErrorState(result.throwable.message ?: "")
                    }
                }
            }
        }
    }
}
