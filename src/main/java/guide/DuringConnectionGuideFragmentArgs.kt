/*
 * Navigation arguments for the during-connection guide screen, rebuilt from a Bundle by
 * fromBundle. A missing currentStep key yields the Second step, and a present key must hold a
 * non-null CommissioningStep.
 */
package guide

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import java.io.Serializable

public data class DuringConnectionGuideFragmentArgs(
  public val currentStep: CommissioningStep = CommissioningStep.Second
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DuringConnectionGuideFragmentArgs {
      // Sets the class loader so the stored step can be unparcelled or deserialized with this
      // app's classes.
      bundle.setClassLoader(DuringConnectionGuideFragmentArgs::class.java.classLoader)
      val __currentStep : CommissioningStep?
      if (bundle.containsKey("currentStep")) {
        // If the step type is neither Parcelable nor Serializable, reading is refused with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CommissioningStep::class.java) ||
            Serializable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
          __currentStep = bundle.get("currentStep") as CommissioningStep?
        } else {
          throw UnsupportedOperationException(CommissioningStep::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected rather than replaced by the default.
        if (__currentStep == null) {
          throw IllegalArgumentException("Argument \"currentStep\" is marked as non-null but was passed a null value.")
        }
      } else {
        __currentStep = CommissioningStep.Second
      }
      return DuringConnectionGuideFragmentArgs(__currentStep)
    }
  }
}
