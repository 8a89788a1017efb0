/*
 * Turns login events from the shared login store into UI state for the sign-in screen and into
 * one-shot navigation signals. A Result event whose challenge state checks out runs the login use
 * case, and its resources become loading or error states; a success also sends a navigation
 * signal. A Success event saves an encoded login time. The state is collected only while something
 * subscribes, and it starts as idle with no error.
 */
package de.telnevio.installer.features.login.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.api.repository.auth.AuthRepositoryImpl
import auth.screen.AuthUiState
import de.telnevio.domain.login.LoginUseCase
import auth.challenge.Encoder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import loginstate.LoginEvent
import loginstate.LoginStateRepository
import org.threeten.bp.LocalDateTime
import app.apierror.ApiError
import app.apierror.Resource
import backend.BackendConfigurer
import de.telnevio.apps.android.api.SMABackend

class AuthViewModel internal constructor(
  private val authRepository: AuthRepositoryImpl,
  private val textEncoder: Encoder,
  val loginStore: LoginStateRepository,
  private val loginUseCase: LoginUseCase,
  private val backendConfigurer: BackendConfigurer? = null,
) : ViewModel() {

  /**
   * Created with no capacity, so trySend only hands over a signal when a collector is already
   * waiting for one.
   */
  private val navigationChannel = Channel<Unit>()
  val errorFlow = loginStore.errors

  /**
   * consumeAsFlow allows just one collection of this flow; a second collector throws.
   */
  val navigationEvents = navigationChannel.consumeAsFlow()

  val uiState: StateFlow<AuthUiState> =
    loginStore.events
      .flatMapLatest {
        when (it) {
          is LoginEvent.Result -> {
            val result = it.result
            // A missing result or a state that fails challenge verification skips the use case and
            // yields the unknown-error state.
            if (result != null && textEncoder.verifyChallenge(result.state)) {
              val resultFlow =
                loginUseCase(result.code)
                  .onEach { resource ->
                    when (resource) {
                      is Resource.Loading -> Unit
                      is Resource.Success -> navigationChannel.trySend(Unit)
                      is Resource.Error -> Unit
                      is Resource.Empty -> Unit
                    }
                  }
                  .map<Resource<Unit>, AuthUiState> { resource ->
                    when (resource) {
                      is Resource.Loading -> AuthUiState(loading = true, error = null)
                      is Resource.Success -> AuthUiState(loading = false, error = null)
                      is Resource.Error ->
                        AuthUiState(loading = false, error = resource.reason)
                      is Resource.Empty ->
                        AuthUiState(loading = false, error = ApiError.Unknown.INSTANCE)
                    }
                  }
              resultFlow
            } else {
              flowOf(AuthUiState(loading = false, error = ApiError.Unknown.INSTANCE))
            }
          }
          is LoginEvent.Success -> {
            // This runs on every Success event that reaches an active collector, so each one
            // overwrites the stored time.
            storeLoginTime()
            flowOf(AuthUiState(loading = false, error = null))
          }
        }
      }
      .stateIn(
        viewModelScope,
        WhileSubscribed(),
        AuthUiState(loading = false, error = null)
      )

  fun storeLoginTime() {
    // toString gives ISO-8601 text, which is encoded with the same encoder used for the challenge
    // before it is saved.
    val now = LocalDateTime.now().toString()
    val encodedNow = textEncoder.encodeChallenge(now)
    loginStore.store.save(encodedNow)
  }

  /**
   * The backend chosen in the sign-in screen's selector: stored as the environment (see
   * auth4.EnvironmentStore), so the sign-in and the services built from now on use it.
   */
  fun selectBackend(backend: SMABackend) {
    // Does nothing when no configurer was passed in, which is the default.
    backendConfigurer?.configure(backend)
  }
}
