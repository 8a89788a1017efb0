/*
 * Navigation directions that carry a commissioning step to the connection guide screen; the
 * navigation component reads actionId and arguments to perform the move.
 */
package app.braratec

import android.os.Bundle
import de.telnevio.installer.R
import android.os.Parcelable
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import java.io.Serializable

public data class ToDuringConnectionGuideArgs(
    public val currentStep: CommissioningStep = CommissioningStep.Second,
) : androidx.navigation.NavDirections {
    public override val actionId: Int = R.id.action_braraTecFragment_to_duringConnectionGuideFragment

    public fun b(): Int = actionId

    public override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as a
        // Parcelable; if it implements neither, the bundle comes back empty with no "currentStep"
        // key.
        if (Parcelable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
            result.putParcelable("currentStep", this.currentStep as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
            result.putSerializable("currentStep", this.currentStep as Serializable)
        }
        return result
    }

    public override fun toString(): String =
        "ActionBraraTecFragmentToDuringConnectionGuideFragment(currentStep=" + currentStep + ")"
}
