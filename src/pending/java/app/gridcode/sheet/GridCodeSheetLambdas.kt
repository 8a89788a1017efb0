/*
 * Holds shared composable lambdas for the grid code bottom sheet: a list header, a spacer sized
 * from the theme, a system manager badge, and a per-group header surface tagged with its index.
 * Each is wrapped once in a ComposableLambdaImpl with a fixed key, so every caller reuses the same
 * instance. Each body draws its content unless the change flags show nothing changed and the
 * composer can skip; in that case it skips the group.
 */
package app.gridcode.sheet

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer as b_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsHeader
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeTypeSurface
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.entity.UiGridSettingCodeType
import androidx.compose.foundation.layout.fillMaxWidth
import installer.ui.SystemManagerBadge
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import androidx.compose.ui.platform.testTag

object GridCodeSheetLambdas {

    val headerItemLambda = ComposableLambdaImpl(2065589916, false, object : Function3<androidx.compose.foundation.lazy.LazyItemScope, b_2, Int, Unit> {
        override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: b_2, changed: Int) {
            if ((changed and 0x11) != 16 || !composer.skipping) {
                GridSettingCodeSettingsHeader(null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
    })

    val spacerItemLambda = ComposableLambdaImpl(1604948480, false, object : Function3<androidx.compose.foundation.lazy.LazyItemScope, b_2, Int, Unit> {
        override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: b_2, changed: Int) {
            if ((changed and 0x11) != 16 || !composer.skipping) {
                val modifier = androidx.compose.ui.Modifier
                // The dimensions value is read from the composition local and discarded. The
                // height comes from contentSpacing, which is read through the composer.
                composer.consume(AppTheme.localDimensions) as Dimensions
                androidx.compose.foundation.layout.Spacer(
                    modifier.height(
                        Dimensions.contentSpacing(composer)
                    )
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    })

    /**
     * This lambda takes no scope argument, so its mask is 3 rather than 0x11, and the value 2
     * means nothing changed.
     */
    val contentLambda = ComposableLambdaImpl(-993247956, false, object : Function2<b_2, Int, Unit> {
        override fun invoke(composer: b_2, changed: Int) {
            if ((changed and 3) != 2 || !composer.skipping) {
                SystemManagerBadge(null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
    })

    val sheetHeaderLambda = ComposableLambdaImpl(1326082398, false, object :
        Function4<Int, UiGridSettingCodeType, b_2, Int, Unit> {
        override fun invoke(index: Int, gridSettingCodeType: UiGridSettingCodeType, composer: b_2, changed: Int) {
            var changedFlags: Int
            // Zero bits under mask 6 mean the caller left the index's state unknown. The composer
            // then compares it, and 4 for changed or 2 for unchanged is merged with the incoming
            // flags.
            if (changed and 6 == 0) {
                if (!composer.changed(index)) {
                    changedFlags = 2
                } else {
                    changedFlags = 4
                }
                changedFlags = changedFlags or changed
            } else {
                changedFlags = changed
            }
            // The type is handled the same way with bits 16 and 32 under mask 0x30. Flags the
            // caller already set are kept as they came.
            if (changed and 0x30 == 0) {
                changedFlags = changedFlags or if (!composer.changed(gridSettingCodeType)) {
                    16
                } else {
                    32
                }
            }
            // A skip needs bits 2, 16 and 128 set and bit 1 clear. For example, an unchanged index
            // (2) plus an unchanged type (16) plus the caller's 128 gives 146, and the group is
            // skipped only if the composer allows it.
            if (changedFlags and 0x93 != 146 || !composer.skipping) {
                // Shifting right by 3 and masking with 14 moves the type's change bits into the
                // surface's first parameter slot.
                GridSettingCodeTypeSurface(
                    gridSettingCodeType,
                    androidx.compose.ui.Modifier.fillMaxWidth().testTag(
                        "grid_setting_code_settings.select_grid_code_bottom_sheet_header_" + index
                    ),
                    composer,
                    changedFlags shr 3 and 14,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    })
}
