/*
 * Loads a product list for the subclass's model and matches scanned QR codes against it.
 * loadProducts moves uiState from loading to ready or error, asking first in the device language
 * and then once more in English if that fails. selectDeviceFromQrCode reads the current uiState
 * and can only find a product once the list is ready. Every other case emits
 * QrProductViewState.EMPTY through selectedDevice.
 */
package de.telnevio.installer.features.service.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.Product
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import ui.state.holders.PlantSourceHolder
import kotlinx.coroutines.launch
import language.LanguageProvider
import app.livedata.SingleLiveEvent
import app.presentation.base.KoinViewModel
import app.minono.ProductsState
import app.minono.ProductIdMatcher
import app.minono.ProductSusyIdMatcher
import app.minono.ProductsErrorState
import app.minono.ProductsLoadingState
import app.minono.ProductsReadyState
import app.minono.QrProductViewState
import java.util.Locale

abstract class SelectDeviceViewModel(private val service: PlantSourceHolder) : KoinViewModel() {

    /**
     * Ready, loading or error state of the product list; selectDeviceFromQrCode depends on it
     * holding a ProductsReadyState.
     */
    val uiState = MutableLiveData<ProductsState>()

    /**
     * Holds the product selected from a scanned QR code.
     */
    val selectedDevice = SingleLiveEvent<QrProductViewState?>()

    init {
        loadProducts()
    }

    /**
     * Passed as the second argument to getProducts; it is already read from init through
     * loadProducts.
     */
    protected abstract val model: String

    /**
     * Loads the list of products.
     */
    fun loadProducts() {
        // Set synchronously before the fetch, so observers see loading at once, and each call
        // restarts the cycle.
        uiState.setValue(ProductsLoadingState)
        viewModelScope.launch {
            // The fetch runs on the provided dispatcher, and the result is handled back on
            // viewModelScope, so setValue is called from the main thread.
            val result = withLoggingContext(dispatcherProvider.dispatcher) {
                service.source.getProducts(
                    LanguageProvider.country(),
                    model,
                    LanguageProvider.language()
                )
            }
            when (result) {
                is Success -> {
                    uiState.setValue(ProductsReadyState(result.value))
                }
                is Error -> {
                    // Try again with English locale
                    viewModelScope.launch {
                        val resultWithEnglish = withLoggingContext(dispatcherProvider.dispatcher) {
                            service.source.getProducts(
                                LanguageProvider.country(),
                                model,
                                Locale.ENGLISH.language
                            )
                        }
                        when (resultWithEnglish) {
                            is Success -> {
                                uiState.setValue(ProductsReadyState(resultWithEnglish.value))
                            }
                            is Error -> {
                                // A throwable without a message gives an error state with an empty
                                // string.
                                uiState.setValue(ProductsErrorState(resultWithEnglish.throwable.message ?: ""))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits a match or EMPTY on every path: for null data, for a list that is not ready, and when
     * nothing matches.
     */
    fun selectDeviceFromQrCode(qrCodeData: QrCodeData?) {
        selectedDevice.setValue(qrCodeData?.let {
            when (val state = uiState.getValue()) {
                is ProductsReadyState -> {
                    // A tagId of -1 means no tag id, so matching falls through to the picture
                    // prefix.
                    if (qrCodeData.tagId != -1) {
                        val matcher = ProductIdMatcher(qrCodeData)
                        findMatchingProduct(state.products, matcher)
                    } else {
                        // Without a tag id, only a numeric five-character prefix is matched
                        val picture = if (qrCodeData.pic.length < 5) "" else qrCodeData.pic.substring(0, 5)

                        val isEnergyManager = picture.toIntOrNull() != null

                        if (isEnergyManager) {
                            val matcher = ProductSusyIdMatcher(qrCodeData)
                            findMatchingProduct(state.products, matcher)
                        } else {
                            QrProductViewState.EMPTY
                        }
                    }

                }
                else -> QrProductViewState.EMPTY
            }
        } ?: QrProductViewState.EMPTY)
    }

    companion object {
        fun findMatchingProduct(products: List<Product>, matcher: (Product) -> Boolean): QrProductViewState {
            // Only the first product that matches counts, and if its name is empty the result is
            // EMPTY rather than a later match.
            val product = products.firstOrNull(matcher)
                ?.takeIf { it.name.isNotEmpty() }

            return if (product != null)
                QrProductViewState(
                    productId = product.productId,
                    name = product.name,
                    found = true
                )
            else
                QrProductViewState.EMPTY
        }
    }

}
