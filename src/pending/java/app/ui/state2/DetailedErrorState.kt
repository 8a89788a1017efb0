/*
 * Error state holding a detailed error; its toString prints it as DetailedErrorReadyState.
 */
package app.ui.state2

import de.telnevio.apps.android.core.entity.DetailedError

data class DetailedErrorState(val detailedError: DetailedError) : ErrorState() {
    override fun toString(): String = "DetailedErrorReadyState(detailedError=$detailedError)"
}
