/*
 * Rebuilds the guide fragment's navigation argument from a Bundle. fromBundle reads the
 * "currentStep" entry and falls back to CommissioningStep.First when the key is absent. It rejects
 * a present but null value, and a step type that is neither Parcelable nor Serializable.
 */
package guide

import android.os.Bundle
import android.os.Parcelable

import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep

import java.io.Serializable

import androidx.navigation.NavArgs

internal data class PreConnectionGuideFragmentArgs(
        val currentStep: CommissioningStep = CommissioningStep.First
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreConnectionGuideFragmentArgs {
            // Sets the class loader before reading so that a parcelled or serialized step resolves
            // to this module's classes.
            bundle.classLoader = PreConnectionGuideFragmentArgs::class.java.classLoader
            val __currentStep : CommissioningStep?
            if (bundle.containsKey("currentStep")) {
                if (Parcelable::class.java.isAssignableFrom(CommissioningStep::class.java) ||
                        Serializable::class.java.isAssignableFrom(CommissioningStep::class.java)) {
                    __currentStep = bundle.get("currentStep") as CommissioningStep?
                } else {
                    throw UnsupportedOperationException(CommissioningStep::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__currentStep == null) {
                    throw IllegalArgumentException("Argument \"currentStep\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is not an error; it gives the same default as the constructor.
                __currentStep = CommissioningStep.First
            }
            return PreConnectionGuideFragmentArgs(__currentStep)
        }
    }
}
