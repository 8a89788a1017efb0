/*
 * Navigation action from the device manager overview to the guide screen, carrying one
 * CommissioningStep that defaults to Second. Each read of arguments builds a new Bundle that
 * stores the step under "currentStep", as Parcelable or as Serializable depending on what
 * CommissioningStep implements. Equality and hashing rest only on that step.
 */
package app.devicemanager.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import java.io.Serializable

class ToGuideAction(
    val currentStep: CommissioningStep = CommissioningStep.Second,
) : NavDirections {
    /**
     * Resolved once when the action is constructed.
     */
    override val actionId: Int =
        de.telnevio.installer.features.device_installation_universe.R.id.action_device_manager_overview_fragment_to_guide_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the CommissioningStep class, not on the value, so every step
            // takes the same branch; if the class implements neither interface, the bundle stays
            // empty and carries no "currentStep".
            if (Parcelable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
                result.putParcelable("currentStep", this.currentStep as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
                result.putSerializable("currentStep", this.currentStep as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToGuideAction) return false
        if (currentStep != other.currentStep) return false

        return true
    }

    override fun hashCode(): Int {
        return currentStep.hashCode()
    }

    override fun toString(): String {
        return "ActionDeviceManagerOverviewFragmentToGuideFragment(currentStep=$currentStep)"
    }
}
