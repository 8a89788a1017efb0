package app.eldetor

import android.os.Bundle
import androidx.navigation.NavDirections
import de.telnevio.installer.R

/** Navigation (generated-args form) to the plant size step of the portal registration: action action_eldeTorSystemOwnerDetailsFragment_to_eldeTorSystemSizeFragment. */
class EldeTorStartAction : NavDirections {
    override val actionId: Int get() = R.id.action_eldeTorSystemOwnerDetailsFragment_to_eldeTorSystemSizeFragment

    override val arguments get() = Bundle()
}
