/*
 * Two-argument function object fixed at construction as either an equality check or a composable
 * call drawing the loading indicator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package flow.ops

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.LoadingIndicator
import androidx.compose.runtime.updateChangedFlags

// Kind 0 compares both arguments for equality, kind 1 renders the loading indicator
internal class ComposeRefreshFunction: Function2<Any?, Any?, Any?> {
    val kind: Int

    constructor() {
        kind = 0
    }

    /**
     * The variant value is ignored, so any Int gives kind 1.
     */
    constructor(variant: Int) {
        kind = 1
    }

    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        when (kind) {
            0 -> return first == second
            else -> {
                // The cast fails unless the first argument is a Composer.
                val composer = first as Composer
                LoadingIndicator(updateChangedFlags(1), composer)
                return Unit
            }
        }
    }
}
