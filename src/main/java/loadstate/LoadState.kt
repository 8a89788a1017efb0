package loadstate

/** A value being loaded: not asked for yet, loading, loaded, or failed. */
sealed interface LoadState<out T> {
    data object Idle : LoadState<Nothing>
    data object Loading : LoadState<Nothing>
    data class Success<out T>(val data: T) : LoadState<T>
    data class Error(val throwable: Throwable? = null) : LoadState<Nothing>
}
