package app.policy.model

import de.telnevio.apps.android.api.entity.policy.Policy

/** What the policy screen shows (PolicyViewModel.uiState): nothing yet, a reload, or the page's address. */
sealed class PolicyUiState {
    abstract val policy: Policy

    data class Initial(override val policy: Policy) : PolicyUiState()
    data class Refreshing(override val policy: Policy) : PolicyUiState()
    data class Loaded(override val policy: Policy, val url: String) : PolicyUiState()
}
