package de.telnevio.apps.android.universe.cache

/**
 * A value read from the device together with how it got there: chosen by the installer
 * ([SetState.ManualSet]) or left at the device's own value ([SetState.AutoSet]).
 */
data class UniverseValueState<out T>(
    val value: T,
    val state: SetState,
) {
    enum class SetState {
        AutoSet,
        ManualSet,
    }
}
