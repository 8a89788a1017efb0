/*
 * Holds three lazy-list item bodies as fields of a singleton, so the same lambda instances are
 * passed on every composition: a header placeholder, a "no meter" radio row and an info
 * notification that no energy meter is present.
 */
package app.ui.meter

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.compose.ColoredSurface
import app.notification.ui.showNotification
import app.ui.radiolist.RadioListItemWithSubtitle
import app.ui.theme.AppTheme
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.TitleAndDescription
import androidx.compose.foundation.layout.fillMaxWidth

object MeterSettingsComposables {
    /**
     * Passing null to TitleAndDescription gives the header item, which MeterSettingsLazyContent
     * adds first in every state.
     */
    @JvmField
    val placeholderItemLambda: @Composable LazyItemScope.() -> Unit = {
        TitleAndDescription(null)
    }

    /**
     * Row added for the Empty state; its test tag lets UI tests find it, and a ColoredSurface
     * follows it in the same item.
     */
    @JvmField
    val noEnergyMeterItemLambda: @Composable LazyItemScope.() -> Unit = {
        RadioListItemWithSubtitle(
            true,
            androidx.compose.ui.Modifier.fillMaxWidth().testTag("meter_settings.energy_meter_list_element_no_meter"),
            false,
            stringResource(R.string.pvdet_meter_settings_energy_meter_list_element_no_meter),
        )
        ColoredSurface()
    }

    /**
     * Both paddings use the theme's largePadding, read from the current composition, so the notice
     * has equal space above and below.
     */
    @JvmField
    val noEnergyMeterNotificationLambda: @Composable LazyItemScope.() -> Unit = {
        val bottomPadding = AppTheme.dimensionsLocal.current.largePadding
        val modifier = Modifier
            .padding(top = AppTheme.dimensionsLocal.current.largePadding, bottom = bottomPadding)
            .testTag("meter_settings.no_energy_meter_notification")
        val text = stringResource(R.string.pvdet_meter_settings_energy_meter_no_energy_meter)
        showNotification(SmaNotificationType.Info, text, modifier)
    }
}
