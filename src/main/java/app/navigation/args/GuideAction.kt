/*
 * Describes the navigation step to the guide screen, carrying the commissioning step to show. Its
 * arguments hold a single "currentStep" entry, stored either as a Parcelable or as a Serializable,
 * and equality follows that step alone.
 */
package app.navigation.args

import de.telnevio.installer.R
import android.os.Bundle
import android.os.Parcelable
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * With the default, GuideAction() opens the guide at CommissioningStep.Second.
 */
public class GuideAction(
    public val currentStep: CommissioningStep = CommissioningStep.Second,
) : NavDirections {
    override val actionId: Int = R.id.action_universeConfigurationFragment_to_guideFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // If CommissioningStep is an enum, it is Serializable through java.lang.Enum, so the
            // second branch applies unless it also implements Parcelable.
            if (Parcelable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
                result.putParcelable("currentStep", this.currentStep as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
                result.putSerializable("currentStep", this.currentStep as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuideAction) return false
        if (currentStep != other.currentStep) return false
        return true
    }

    override fun hashCode(): Int = currentStep.hashCode()

    override fun toString(): String =
            "ActionUniverseConfigurationFragmentToGuideFragment(currentStep=$currentStep)"
}
