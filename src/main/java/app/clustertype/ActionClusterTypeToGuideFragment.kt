/*
 * Navigation directions from the cluster-type screen to the guide screen, carrying the
 * commissioning step to show, Second unless given. The arguments bundle is rebuilt on each read
 * and stores the step under "currentStep" as Parcelable if the step type implements it, else as
 * Serializable, else not at all.
 */
package app.clustertype

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep

import java.io.Serializable

data class ActionClusterTypeToGuideFragment(
    val currentStep: CommissioningStep = CommissioningStep.Second
) : NavDirections {

    override val actionId: Int = app.R.id.action_clusterTypeFragment_to_guideFragment

    override fun toString() = "ActionClusterTypeFragmentToGuideFragment(currentStep=$currentStep)"

    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
                putParcelable("currentStep", currentStep as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
                putSerializable("currentStep", currentStep)
            }
        }
}
