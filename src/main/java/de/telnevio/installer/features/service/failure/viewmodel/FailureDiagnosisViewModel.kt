/*
 * Lets the user pick a product and loads that product's errors into infos, while uiState drives
 * the product screen. Products are loaded once at construction. onProduct saves the product list
 * currently shown, switches to loading and queries the errors in the default language. Success or
 * failure both restore the saved list. A failure retries in English through onProductWithLang, and
 * only a second failure turns uiState into an error state.
 */
package de.telnevio.installer.features.service.failure.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.Success
import app.failure.view.ErrorsReadyState
import app.failure.view.ErrorsState
import language.LanguageProvider
import app.livedata.SingleLiveEvent
import app.minono.ProductsErrorState
import app.minono.ProductsLoadingState
import app.minono.ProductsIdleState
import app.minono.ProductsState
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import de.telnevio.installer.features.service.viewmodel.SelectDeviceViewModel
import kotlinx.coroutines.launch
import ui.state.holders.PlantHolder
import ui.state.holders.PlantSourceHolder
import java.util.Locale

class FailureDiagnosisViewModel(
  source: PlantSourceHolder,
  private val repository: PlantHolder
) : SelectDeviceViewModel(source) {

  override val model: String get() = "ErrorInfos"

  val infos = MutableLiveData<ErrorsState>()

  val pairEvent = SingleLiveEvent<Pair<Int, Int>>()

  var productId = 0

  /** "Ready" ends the loading of the errors and puts the loaded product list back, which a scanned QR code is matched against. */
  private var ProductsReadyState: ProductsState = ProductsIdleState

  init {
    loadProducts()
  }

  fun onProduct(productId: Int, productName: String) {
    this.productId = productId
    (uiState.value as? app.minono.ProductsReadyState)?.let { ProductsReadyState = it }
    uiState.value = ProductsLoadingState
    viewModelScope.launch {
      when (
        val result = withLoggingContext(dispatcherProvider.dispatcher) {
          // The product id is sent as text, e.g. 42 becomes "42".
          repository.plant.getProductErrors(productId.toString(), LanguageProvider.defaultLanguage())
        }
      ) {
        is Success -> {
          infos.value = ErrorsReadyState(result.value)
          uiState.value = ProductsReadyState
        }
        is Error -> {
          // The list is restored before the retry, which at once switches back to loading.
          uiState.value = ProductsReadyState
          onProductWithLang(productId,Locale.ENGLISH.language)

        }

      }
    }

  }
  /**
   * Repeats the request with the given language and has no further fallback. productId is set
   * again to the same value.
   */
  private fun onProductWithLang(productId: Int, language: String) {
    this.productId = productId
    uiState.value = ProductsLoadingState
    viewModelScope.launch {
      when (
        val result =
          withLoggingContext(dispatcherProvider.dispatcher) {
            repository.plant.getProductErrors(productId.toString(), language)
          }
      ) {
        is Success -> {
          infos.value = ErrorsReadyState(result.value)
          uiState.value = ProductsReadyState
        }
        is Error -> {
        // A failure here replaces the saved list with an error state named after the error type,
        // so the list is no longer shown.
        uiState.value = ProductsErrorState(result.type.toString())

        }
      }
    }

  }

}
