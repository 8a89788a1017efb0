/*
 * Models the four states a location finder screen can show: idle, a resolved location with its
 * zoom flag, an error message, and a setup failure.
 */
package de.telnevio.apps.android.location.view.finder

import de.telnevio.apps.android.location.model.LocationData

/**
 * Each case overrides toString with a short readable label.
 */
sealed class UiState {
    data object IdleState : UiState() {
        override fun toString(): String =
            "Idle"
    }

    data class DataState(val location: LocationData, val withZoom: Boolean) : UiState() {
        override fun toString(): String =
            "Data(location=$location, withZoom=$withZoom)"
    }

    data class ErrorState(val message: String) : UiState() {
        override fun toString(): String =
            "LocationError(message=$message)"
    }

    data object SetupErrorState : UiState() {
        override fun toString(): String =
            "SetupError"
    }
}
