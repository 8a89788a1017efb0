/*
 * Callback that only puts the bottom sheet controller into loading. The keyboard action scope it
 * receives is ignored.
 */
package app.ui.activepower2

import androidx.compose.foundation.text.KeyboardActionScope

internal class ActivePowerPlantPowerSetLoadingAction(
    private val loadingState: BottomSheetController
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {
        loadingState.setLoading(true)
    }
}
