package de.telnevio.apps.android.api.entity.policy

/**
 * The legal pages the settings open (settings/ui Open*Listener -> PolicyFragment, argument "arg.policy").
 * The order is the one BackendUrlProvider.policyUrl maps by ordinal: imprint, privacy policy, terms.
 */
enum class Policy { IMPRINT, PRIVACY, TERMS }
