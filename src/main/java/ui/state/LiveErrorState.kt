package ui.state

/**
 * Error state of the live data.
 *
 * @property message the error message
 */
data class LiveErrorState(public val message: String?): LiveState() {

}
