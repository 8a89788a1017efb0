/*
 * Publishes the policy screen state as a StateFlow that starts as Initial and then follows the
 * service's token stream for the policy. Each refresh trigger restarts the token observation. The
 * refreshing flag chooses between a Refreshing and a Loaded state.
 */
package de.telnevio.installer.features.setting.view.policy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.policy.model.PolicyUiState
import de.telnevio.apps.android.api.entity.policy.Policy
import holders.ServiceHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PolicyViewModel(policy: Policy, holder: ServiceHolder) : ViewModel() {

    /**
     * A replay of one plus an initial emission means the first collector starts loading without
     * waiting for onRefresh.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1).also {
        it.tryEmit(Unit)
    }
    private val refreshing = MutableStateFlow(false)
    val uiState = refreshTrigger.flatMapLatest {
        holder.service.observeToken(policy).flatMapLatest { token ->
            refreshing.mapLatest {
                if (it) {
                    (PolicyUiState.Refreshing(policy))
                } else {
                    (PolicyUiState.Loaded(policy, token))
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), PolicyUiState.Initial(policy))

    fun onRefresh() {
        viewModelScope.launch {
            refreshTrigger.emit(Unit)
        }
    }
}
