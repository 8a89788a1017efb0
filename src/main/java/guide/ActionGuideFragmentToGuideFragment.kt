/*
 * Navigation directions for the guide-to-guide action. They carry one CommissioningStep, which
 * defaults to Second and is packed into a Bundle under the key currentStep.
 */
package guide

import de.telnevio.installer.R
import androidx.navigation.NavDirections
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import java.io.Serializable

public data class ActionGuideFragmentToGuideFragment(
  public val currentStep: CommissioningStep = CommissioningStep.Second
) : NavDirections {
  public override val actionId: Int = R.id.action_guide_fragment_to_guide_fragment

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val __outBundle = Bundle()
      // Parcelable is checked before Serializable; if CommissioningStep is neither, the bundle
      // goes out without the currentStep key.
      if (Parcelable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
        __outBundle.putParcelable("currentStep", this.currentStep as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
        __outBundle.putSerializable("currentStep", this.currentStep as Serializable)
      }
      return __outBundle
    }
}
