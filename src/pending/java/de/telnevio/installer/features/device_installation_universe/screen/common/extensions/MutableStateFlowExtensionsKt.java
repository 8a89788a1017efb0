package de.telnevio.installer.features.device_installation_universe.screen.common.extensions;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.SavedStateHandle;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Each call launches its own coroutine in the given scope, so calling it twice for the same key
 * starts two writers.
 */
public final class MutableStateFlowExtensionsKt {
    public static final void saveState(MutableStateFlow stateFlow, CoroutineScope scope, SavedStateHandle stateStore, String key) {
        // Keeps the flow's value stored under the given key while the scope is active.
        CoroutineLauncher.launch(scope, null, new MutableStateFlowExtensionsKt$saveState$1(stateFlow, stateStore, key, null), 3);
    }
}
