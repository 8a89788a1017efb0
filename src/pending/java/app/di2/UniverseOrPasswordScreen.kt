/*
 * One Function2 class serving two unrelated callbacks, chosen by which constructor created it: the
 * no-argument form returns Universe.localDeviceConfigRepository.value, while the Int form renders
 * SubDevicePasswordHeader into the given Composer and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.di2

import de.telnevio.apps.android.universe.Universe

class UniverseOrPasswordScreen : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    // 0: supplies the local device configuration singleton; 1: renders the sub-device password header
    val variant: Int

    constructor() {
        variant = 0
    }

    /**
     * The Int value is never read; calling this constructor at all is what selects variant 1.
     */
    constructor(ignored: Int) {
        variant = 1
    }

    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (variant) {
            0 -> Universe.localDeviceConfigRepository.value
            else -> {
                // The receiver must be a Compose Composer, otherwise this cast throws
                // ClassCastException; the argument is unused.
                val composer = receiver as androidx.compose.runtime.Composer
                de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordHeader.render(androidx.compose.runtime.updateChangedFlags(1), composer)
                Unit
            }
        }
    }
}
