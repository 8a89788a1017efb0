package de.telnevio.installer.features.device_installation_universe.screen.common.extensions

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Writes every value of this flow to [savedState] under [key] while [scope] lives. */
fun <T> MutableStateFlow<T>.saveState(scope: CoroutineScope, savedState: SavedStateHandle, key: String) {
    scope.launch { collect { savedState[key] = it } }
}
