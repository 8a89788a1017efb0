/*
 * A Compose content lambda that draws one battery entry in the settings list. It shows an IconBox
 * with the battery's display name as its title, a formatted serial-number string as its subtitle,
 * and a fixed icon painter. The second argument holds Compose's change flags, which let an
 * unchanged call skip its whole group.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.battery;

import androidx.compose.runtime.Composer;

import battery.UiBattery;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose2.PainterHelper;

import resources.StringResources;

import app.ui.theme.AppTheme;

import treeview.IconBoxComponents;

public final class BatterySettingsItemContent implements Function2 {
    /**
     * The battery whose name and serial number are drawn; it is set once in the constructor.
     */
    public final UiBattery $this_toBatterySettingsItem;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // nothing changed and skipping is allowed
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiBattery battery = this.$this_toBatterySettingsItem;
            String displayName = battery.displayName;
            // The replace group wraps only the conditional string lookup, so the composition keeps
            // the same group structure whether or not a serial number is present.
            composer.startReplaceGroup(267840852);
            String serialNumber = battery.serialNumber;
            String label;
            if (serialNumber == null) {
                label = null;
            } else {
                label = StringResources.formattedStringResource(2132018024, new Object[]{serialNumber}, composer);
            }
            composer.endReplaceGroup();
            // A battery with no serial number leaves the label null, so the subtitle falls back to
            // "-".
            String subtitle = label == null ? "-" : label;
            // The composition local is read, but its value is not used here.
            composer.consume(AppTheme.toolbarIconsLocal);
            IconBoxComponents.IconBox(displayName, subtitle, null, PainterHelper.loadPainter(composer, -1373451210, 2131230841, composer, 0), null, composer, 0, 20);
        }
        return Unit.INSTANCE;
    }

    public BatterySettingsItemContent(UiBattery uiBattery) {
        super();
        this.$this_toBatterySettingsItem = uiBattery;
    }
}
