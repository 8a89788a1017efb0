package webview;



public final class WebScreenState {
    /**
     * Starts as null, and snapshot writes to it trigger recomposition of its readers.
     */
    public final androidx.compose.runtime.MutableState<android.webkit.WebView> loadingState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
