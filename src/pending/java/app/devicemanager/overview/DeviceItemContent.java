/*
 * Renders one device entry for Compose. When invoked with a composer and changed flags, it builds
 * a subtitle from the device serial number and picks an icon from the device driver. It then
 * remembers a DeviceSelectAction that calls the captured onSelect with the captured item, and
 * passes all of these to IconBoxComponents.TitleDescriptionBox with the item's display name.
 */
package app.devicemanager.overview;

import app.devices.EnrichedDigitalTwinDevice;
import app.donut.ErrorThrower;
import app.ui.installer.BatteryPainter;
import app.ui.theme.AppTheme;
import app.ui.theme.ToolbarIcons;

import de.telnevio.apps.android.digitaltwin.entity.device.management.DigitalTwinDevice;

import treeview.IconBoxComponents;

import resources.StringResources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeviceItemContent implements Function2 {
    public final EnrichedDigitalTwinDevice $item;
    public final Function1<EnrichedDigitalTwinDevice, Unit> $onSelect;

    public DeviceItemContent(EnrichedDigitalTwinDevice enrichedDigitalTwinDevice, Function1<? super EnrichedDigitalTwinDevice, Unit> function1) {
        this.$item = enrichedDigitalTwinDevice;
        this.$onSelect = (Function1<EnrichedDigitalTwinDevice, Unit>) function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i;
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // reports skipping. For example, flags 6 gives 6 & 3 = 2, which allows a skip, while flags
        // 5 gives 1 and always recomposes.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DigitalTwinDevice device = this.$item.device;
            String strStringResource = StringResources.stringResource(2132018267, new Object[]{device.serialNumber}, composer);
            // Ordinal 0 takes the painter from the item's image identifier, and ordinal 1 takes
            // the search icon. Any other ordinal throws the Throwable returned by
            // ErrorThrower.unknownDriverError.
            i = device.driver.ordinal();
            Painter batteryPainter;
            if (i != 0) {
                if (i != 1) {
                    throw ErrorThrower.unknownDriverError(-1385277464, composer);
                }
                // Each branch runs in its own replace group with a distinct key, so the slots used
                // by one branch are not reused by the other when the driver changes.
                composer.startReplaceGroup(-1385274856);
                // Reads the composition local; the icon itself comes from the static accessor
                ((ToolbarIcons) composer.consume(AppTheme.toolbarIconsLocal)).getClass();
                batteryPainter = ToolbarIcons.getSearchIcon(composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1385272584);
                batteryPainter = BatteryPainter.getPainter(this.$item.imageIdentifier, composer);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(-1385270524);
            // The non-short-circuit | makes both comparisons run on every pass, so each of them
            // sees the current input.
            boolean z = composer.changed(this.$onSelect) | composer.changedInstance(this.$item);
            Object object = composer.rememberedValue();
            // Recreate the click callback when inputs changed or nothing is remembered yet
            if (z || object == Composer.Companion.getEmpty()) {
                object = new DeviceSelectAction(this.$item, this.$onSelect);
                composer.updateRememberedValue(object);
            }
            composer.endReplaceGroup();
            // The third argument is null and the trailing 0 and 4 are passed as is. The remembered
            // DeviceSelectAction goes in as the Function0 argument.
            IconBoxComponents.TitleDescriptionBox(this.$item.displayName, strStringResource, null, batteryPainter, (Function0) object, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
