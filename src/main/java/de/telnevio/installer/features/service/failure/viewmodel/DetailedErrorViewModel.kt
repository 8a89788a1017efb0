/*
 * Loads the detailed text of one error of one product and publishes it through state for the view.
 * Each call first shows the loading state, then asks the repository in the default language; a
 * client, IO or auth failure starts a second request in English, and that request decides the
 * ready or error state.
 */
package de.telnevio.installer.features.service.failure.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.Success
import app.failure.view.DetailedErrorErrorState
import app.failure.view.DetailedErrorLoadingState
import app.failure.view.DetailedErrorReadyState
import app.failure.view.DetailedErrorUiState
import language.LanguageProvider
import app.presentation.base.KoinViewModel
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import kotlinx.coroutines.launch
import ui.state.holders.ErrorDetailsRepository
import java.util.Locale

class DetailedErrorViewModel(
  private val api: ErrorDetailsRepository
) : KoinViewModel() {

  /**
   * Set only from viewModelScope coroutines, which resume on the main thread, so direct value
   * assignment is used instead of postValue.
   */
  val state = MutableLiveData<DetailedErrorUiState>()

  @Suppress("ComplexMethod")
  fun getDetailedError(productId: Int, errorId: Int) {
    state.value = DetailedErrorLoadingState
    viewModelScope.launch {
      // The repository call runs inside withLoggingContext on the injected dispatcher, and its
      // Success or Error result is matched back in the main scope.
      when (val result = withLoggingContext(dispatcherProvider.dispatcher) {
          api.getDetailedError(productId.toString(), errorId.toString(), LanguageProvider.defaultLanguage())
        }) {
        is Success -> state.value = DetailedErrorReadyState(result.value)
        is Error -> {
          when (result.type) {
            Error.ErrorType.CLIENT -> {
              // Ids are passed to the retry as strings, e.g. product 7 and error 103 become "7"
              // and "103", with the language code "en".
              getDetailedErrorWithDefaultLang(productId.toString(),errorId.toString(),Locale.ENGLISH.language)
            }
            Error.ErrorType.IO -> {
              getDetailedErrorWithDefaultLang(productId.toString(),errorId.toString(),Locale.ENGLISH.language)
            }
            Error.ErrorType.AUTH -> {
              getDetailedErrorWithDefaultLang(productId.toString(),errorId.toString(),Locale.ENGLISH.language)
            }
            else -> {
            // other error types are ignored
          }
          }
        }
      }
    }
  }
    /**
     * Second attempt with a fixed language and no further fallback, so any failure ends in the
     * error state with the throwable's message.
     */
    private fun getDetailedErrorWithDefaultLang( productId: String, errorId: String, language: String){
      viewModelScope.launch {
          when (
                val result = withLoggingContext(dispatcherProvider.dispatcher) {
                    api.getDetailedError(productId, errorId,language)}) {
              is Success -> state.value = DetailedErrorReadyState(result.value)

              is Error -> state.value = DetailedErrorErrorState(result.throwable.message ?: "")

          }


      }
    }
}
