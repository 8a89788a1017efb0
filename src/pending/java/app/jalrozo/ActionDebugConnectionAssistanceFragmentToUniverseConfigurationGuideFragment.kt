/*
 * Describes navigation from the debug connection assistance screen to the configuration guide,
 * carrying which commissioning step to show, with Second as the default. arguments builds a new
 * Bundle on each read and stores currentStep as Parcelable, or else as Serializable.
 */
package app.jalrozo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import java.io.Serializable

data class ActionDebugConnectionAssistanceFragmentToUniverseConfigurationGuideFragment(
    val currentStep: CommissioningStep = CommissioningStep.Second
) : NavDirections {
    override val actionId: Int =
        R.id.action_debugConnectionAssistanceFragment_to_universeConfigurationGuideFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // If CommissioningStep is neither Parcelable nor Serializable, no exception is thrown
            // and the Bundle is returned without currentStep.
            if (Parcelable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
                result.putParcelable("currentStep", this.currentStep as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
                result.putSerializable("currentStep", this.currentStep as Serializable)
            }
            return result
        }
}
