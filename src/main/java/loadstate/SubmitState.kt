package loadstate

/**
 * A submitted action: not submitted yet ([Idle]), submitted and waiting for its input ([Loading]),
 * running on the device ([InProgress]), done with its answer ([Success]) or failed ([Error]).
 */
sealed interface SubmitState<out T> {
    data object Idle : SubmitState<Nothing>
    data object Loading : SubmitState<Nothing>
    data object InProgress : SubmitState<Nothing>
    data class Success<out T>(val data: T) : SubmitState<T>
    data class Error(val throwable: Throwable? = null) : SubmitState<Nothing>
}
