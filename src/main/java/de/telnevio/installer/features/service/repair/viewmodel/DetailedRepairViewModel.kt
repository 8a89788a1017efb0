/*
 * Loads one repair case, picked by a product id and a twin value, and publishes it through
 * repairCaseState as loading, ready or error. getRepairCase first asks for the case in the current
 * app language. Any Error hands over to getRepairCaseWithDefaultLang, which repeats the load in
 * English and only then reports an error. Both loads run in viewModelScope, so they are cancelled
 * when the view model is cleared.
 */
package de.telnevio.installer.features.service.repair.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.Success
import language.LanguageProvider
import app.presentation.base.KoinViewModel
import app.ui.state.LoadingState
import app.ui.state.RepairCaseErrorState
import app.ui.state.RepairCaseReadyState
import app.ui.state.RepairCaseState
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import kotlinx.coroutines.launch
import java.util.Locale
import ui.state.holders.StateCommandHolder

class DetailedRepairViewModel(private val stateCommandHolder: StateCommandHolder) : KoinViewModel() {
    /**
     * Goes from LoadingState to RepairCaseReadyState or RepairCaseErrorState. Only getRepairCase
     * sets the loading step, so a direct call to the English load leaves the previous state in
     * place until it finishes.
     */
    val repairCaseState = MutableLiveData<RepairCaseState>()

    fun getRepairCase(productId: Int, twin: Int) {
        repairCaseState.value = LoadingState.instance
        viewModelScope.launch {
            when (val result = withLoggingContext(dispatcherProvider.dispatcher) {
                // The product id goes to the command as a decimal string, for example 42 becomes
                // "42".
                stateCommandHolder.command.loadRepairCase(productId.toString(), twin, LanguageProvider.currentLanguage())
            }) {
                is Success -> {
                    repairCaseState.value = RepairCaseReadyState(result.value)
                }

                is Error -> {
                    // Retry in English when the localized repair case could not be loaded
                    getRepairCaseWithDefaultLang(productId,twin)
                }
            }
        }
    }

    fun getRepairCaseWithDefaultLang(productId: Int, twin: Int){
        viewModelScope.launch {
            when (val result = withLoggingContext(dispatcherProvider.dispatcher) {
                stateCommandHolder.command.loadRepairCase(productId.toString(), twin, Locale.ENGLISH.language)
            }) {
                is Success -> {
                    repairCaseState.value = RepairCaseReadyState(result.value)
                }

                is Error -> {
                    // A throwable with no message still produces an error state, with "" as its
                    // text.
                    repairCaseState.value = RepairCaseErrorState(result.throwable.message ?: "")
                }
            }
        }
    }
}
