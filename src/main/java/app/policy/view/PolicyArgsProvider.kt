/*
 * Builds Koin parameters that hold one serializable argument taken from the policy fragment's
 * arguments.
 */
package app.policy.view

import android.os.Build
import de.telnevio.installer.features.setting.view.policy.PolicyFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class PolicyArgsProvider(
    private val fragment: PolicyFragment,
) : () -> ParametersHolder {
    /**
     * requireArguments throws when the fragment has no arguments, and requireNotNull throws
     * IllegalArgumentException when the value is null.
     */
    override fun invoke(): ParametersHolder = parametersOf(requireNotNull(
        value = run {
            fragment.requireArguments().run {
                // From Android 13 an extension reads the value; older versions use the deprecated
                // lookup under arg.policy.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getSerializableArg()
                else @Suppress("DEPRECATION") this.getSerializable("arg.policy")
            }
        },
        lazyMessage = { "Required value was null." },
    ))
}
