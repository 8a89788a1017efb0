/*
 * Error state holding a plain message, printed under its own label.
 */
package app.ui.state2

data class MessageErrorState(val message: String) : ErrorState() {
    override fun toString(): String = "DetailedErrorErrorState(message=$message)"
}
