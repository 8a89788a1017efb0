package webview;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import runtime.slots.DefaultStateHolder;

public final class WebScreenState {
    /**
     * Starts as null, and snapshot writes to it trigger recomposition of its readers.
     */
    public final ParcelableSnapshotMutableState loadingState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, DefaultStateHolder.INSTANCE);
}
