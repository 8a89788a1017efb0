/*
 * Holds the current WebView in Compose snapshot state. It starts as null and notifies readers only
 * when a value that is not equal to the old one is set.
 */
package webview;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.SnapshotStateKt;

public final class WebScreenState {
    public final MutableState<android.webkit.WebView> loadingState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
