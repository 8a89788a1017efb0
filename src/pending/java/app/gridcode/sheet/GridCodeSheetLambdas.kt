package app.gridcode.sheet

import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsHeader
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeTypeSurface
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.entity.UiGridSettingCodeType
import h0.D_2
import installer.ui.SystemManagerBadge
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions

object GridCodeSheetLambdas {

    val headerItemLambda = ComposableLambdaImpl(2065589916, false, object : Function3<i0.b_2, b_2, Int, Unit> {
        override fun invoke(scope: i0.b_2, composer: b_2, changed: Int) {
            // Of the two low bits, 16 means nothing changed; only then, and only when the composer
            // allows skipping, is the header skipped.
            if ((changed and 0x11) != 16 || !composer.r()) {
                GridSettingCodeSettingsHeader(null, composer, 0)
            } else {
                composer.v()
            }
        }
    })

    /**
     * Renders an empty spacer sized by the theme's content spacing, using the same skip check as
     * the header.
     */
    val spacerItemLambda = ComposableLambdaImpl(1604948480, false, object : Function3<i0.b_2, b_2, Int, Unit> {
        override fun invoke(scope: i0.b_2, composer: b_2, changed: Int) {
            if ((changed and 0x11) != 16 || !composer.r()) {
                val modifier = androidx.compose.ui.b_2.a_2.a
                // The dimensions local is read, but its result is unused; the spacing comes from
                // the static helper.
                composer.w(AppTheme.localDimensions) as Dimensions
                D_2.a(
                    composer,
                    i_2.c(
                        modifier,
                        Dimensions.contentSpacing(composer)
                    )
                )
            } else {
                composer.v()
            }
        }
    })

    val contentLambda = ComposableLambdaImpl(-993247956, false, object : Function2<b_2, Int, Unit> {
        override fun invoke(composer: b_2, changed: Int) {
            // A lambda with no scope parameter uses mask 3, and 2 means unchanged.
            if ((changed and 3) != 2 || !composer.r()) {
                SystemManagerBadge(null, composer, 0)
            } else {
                composer.v()
            }
        }
    })

    val sheetHeaderLambda = ComposableLambdaImpl(1326082398, false, object :
        Function4<Int, UiGridSettingCodeType, b_2, Int, Unit> {
        override fun invoke(index: Int, gridSettingCodeType: UiGridSettingCodeType, composer: b_2, changed: Int) {
            var changedFlags: Int
            // If the caller gave no stability bits for index, compare it now: 4 means changed, 2
            // means same.
            if (changed and 6 == 0) {
                if (!composer.h(index)) {
                    changedFlags = 2
                } else {
                    changedFlags = 4
                }
                changedFlags = changedFlags or changed
            } else {
                changedFlags = changed
            }
            // The same check for the second parameter, in the next bit pair: 32 means changed, 16
            // means same.
            if (changed and 0x30 == 0) {
                changedFlags = changedFlags or if (!composer.I(gridSettingCodeType)) {
                    16
                } else {
                    32
                }
            }
            // 146 is 0x92, meaning both parameters unchanged with nothing forced, so the surface
            // may be skipped.
            if (changedFlags and 0x93 != 146 || !composer.r()) {
                GridSettingCodeTypeSurface(
                    gridSettingCodeType,
                    androidx.compose.ui.platform.i_2.a(
                        i_2.a,
                        "grid_setting_code_settings.select_grid_code_bottom_sheet_header_" + index
                    ),
                    composer,
                    changedFlags shr 3 and 14,
                )
            } else {
                composer.v()
            }
        }
    })
}
