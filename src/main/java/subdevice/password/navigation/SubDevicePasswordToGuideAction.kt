/*
 * Navigation action that leads from the sub-device password screen to the guide and carries the
 * current commissioning step as its argument. The step is written into a fresh bundle each time
 * arguments is read, under the key currentStep. Equality, hashing and the text form depend only on
 * that step, so two actions with the same step are interchangeable.
 */
package subdevice.password.navigation

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import java.io.Serializable

class SubDevicePasswordToGuideAction(val currentStep: CommissioningStep) : NavDirections {
  override val actionId: Int = R.id.action_subDevicePasswordFragment_to_guideFragment

  /**
   * The no-argument form defaults the step to CommissioningStep.Second.
   */
  constructor() : this(currentStep = CommissioningStep.Second)

  override val arguments: Bundle get() {
    val bundle = Bundle()
    // The step is stored as Parcelable if its type implements that interface, otherwise as
    // Serializable; if it implements neither, the bundle is returned empty.
    if (Parcelable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
      bundle.putParcelable("currentStep", currentStep as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
      bundle.putSerializable("currentStep", currentStep)
    }
    return bundle
  }

  /**
   * Returns the same fixed value as actionId.
   */
  fun b(): Int {
    return actionId
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SubDevicePasswordToGuideAction) {
      return false
    }
    // actionId is the same for every instance, so only the step decides equality.
    return currentStep == other.currentStep
  }

  override fun hashCode(): Int {
    return currentStep.hashCode()
  }

  override fun toString(): String {
    return "ActionSubDevicePasswordFragmentToGuideFragment(currentStep=" + currentStep + ")"
  }
}
