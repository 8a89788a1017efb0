/*
 * Drives a guidelines screen on top of the device selection of SelectDeviceViewModel. onProduct
 * remembers the product id and loads its guidelines in the current app language into
 * guidelinesState. If that fails, it falls back to English through onProductWithLang before
 * showing an error. Choosing a repair case later emits the remembered product id with the case id
 * on productSelected, so onProduct must run before selectRepairCase or the pair carries the
 * initial id 0.
 */
package de.telnevio.installer.features.service.repair.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.Success
import language.LanguageProvider
import app.livedata.SingleLiveEvent
import app.ui.state.GuidelinesErrorState
import app.ui.state.GuidelinesLoadingState
import app.ui.state.GuidelinesReadyState
import app.ui.state.GuidelinesState
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import de.telnevio.installer.features.service.viewmodel.SelectDeviceViewModel
import kotlinx.coroutines.launch
import java.util.Locale
import ui.state.holders.DeviceCommandHolder
import ui.state.holders.PlantSourceHolder

class RepairViewModel(
    sourceHolder: PlantSourceHolder,
    private val deviceCommandHolder: DeviceCommandHolder
) : SelectDeviceViewModel(sourceHolder)
{

    override val model: String get() = "Guidelines"

    val guidelinesState = MutableLiveData<GuidelinesState>()
    /**
     * One-shot event holding (product id, repair case id), for example (42, 7) after onProduct(42,
     * …) and selectRepairCase(7).
     */
    val productSelected = SingleLiveEvent<Pair<Int,Int>>()

    /** The product whose guidelines are shown: its repair cases open with this id. */
    var productId = 0

    /** A repair case of the shown product is chosen: sends the product's and the case's id. */
    fun selectRepairCase(caseId: Int) {
        productSelected.setValue(Pair(productId, caseId))
    }

    fun onProduct(productId: Int, productName: String) {
        this.productId = productId
        // Only this entry point shows the loading state, and it stays during the English retry
        // until that retry ends.
        guidelinesState.value = GuidelinesLoadingState.instance
        viewModelScope.launch {
            when (val result = withLoggingContext(dispatcherProvider.dispatcher) {
                deviceCommandHolder.command.loadGuidelines(productId.toString(), LanguageProvider.currentLanguage())
            }) {
                is Success -> {
                    guidelinesState.value = GuidelinesReadyState(result.value)
                }
                is Error -> {
                    // Retry in English when the localized guidelines could not be loaded
                    onProductWithLang(productId, Locale.ENGLISH.language)
                }

            }
        }
    }

    /**
     * Changes neither productId nor the loading state, so calling it directly with another id
     * leaves selectRepairCase using the id from the last onProduct.
     */
    fun onProductWithLang(productId: Int, lang: String) {
        viewModelScope.launch {
            when (val result = withLoggingContext(dispatcherProvider.dispatcher) {
                deviceCommandHolder.command.loadGuidelines(productId.toString(), lang)
            }) {
                is Success -> {
                    guidelinesState.value = GuidelinesReadyState(result.value)
                }

                is Error -> {
                    // The load has failed in the given language too, so the throwable's message,
                    // or "" when it has none, becomes the error state.
                    guidelinesState.value = GuidelinesErrorState(result.throwable.message ?: "")
                }

            }
        }
    }
}
