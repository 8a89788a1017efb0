/*
 * Navigation action to the guide screen that carries the commissioning step,
 * CommissioningStep.Second unless given, in its argument bundle.
 */
package app.devicemanager.password

import de.telnevio.installer.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import java.io.Serializable

public data class ActionDeviceManagerPasswordFragmentToGuideFragment(
  public val currentStep: CommissioningStep = CommissioningStep.Second,
) : NavDirections {
  override public val actionId: Int = R.id.action_deviceManagerPasswordFragment_to_guideFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // Chooses the bundle slot by CommissioningStep's type on each read: parcelable first, else
      // serializable; if it is neither, the bundle stays empty and no step is passed.
      if (Parcelable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
        result.putParcelable("currentStep", this.currentStep as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
        result.putSerializable("currentStep", this.currentStep as Serializable)
      }
      return result
    }
}
