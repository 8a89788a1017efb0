package de.telnevio.installer.features.login.auth

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import auth.screen.AuthScreen
import auth.screen.AuthUiState

import de.telnevio.apps.android.api.SMABackend

import android.graphics.Color

/**
 * Composable root of the auth screen: applies edge-to-edge system bars and binds the UI state and
 * view model callbacks.
 */
@Composable
fun AuthScreenContent(
    authState: AuthUiState,
    onLoginClick: () -> Unit,
    onBackendSelected: (SMABackend) -> Unit,
) {
    val activity = LocalContext.current as? ComponentActivity
    run {
        run {
            // Nothing is redrawn when the change flags show no input changed and the composer can
            // skip.
            val statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
            val navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
            // Edge-to-edge is applied on every recomposition that is not skipped, with both bars
            // following the light or dark theme automatically.
            activity?.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
            // Reading the observable state here subscribes this composition to it, so a new
            // AuthUiState triggers recomposition.
            val uiState: AuthUiState = authState
            // The login callback is rebuilt only when the view model instance changes or on first
            // composition, keeping a stable reference for AuthScreen.
            val loginClick: () -> Unit = onLoginClick
            // A separate replace group keeps the backend callback's remembered slot apart from the
            // login callback's slot.
            // The one-argument reference forwards the chosen backend to onChangeBackend.
            val backendFunction: (SMABackend) -> Unit = onBackendSelected
            AuthScreen(uiState, loginClick, backendFunction)
        }
    }
}
