/*
 * Renders one device as a tree view item for Compose. It builds a subtitle from a device serial
 * number, picks an icon from the driver and remembers a DeviceTreeSelectAction. It then calls
 * TreeViewItemKt.TreeViewItem with the item's display name and the DEFAULT style. Two device
 * objects are captured: the DigitalTwinDevice supplies the serial number and driver, while the
 * enriched item supplies the image identifier, display name and the value given to onSelect.
 */
package app.devicemanager.overview;

import app.devices.EnrichedDigitalTwinDevice;
import app.donut.ErrorThrower;
import app.ui.installer.BatteryPainter;
import app.ui.theme.AppTheme;
import app.ui.theme.ToolbarIcons;

import de.telnevio.apps.android.digitaltwin.entity.device.management.DigitalTwinDevice;
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemKt;
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemState;

import resources.StringResources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TreeDeviceItemContent implements Function2 {
    public final EnrichedDigitalTwinDevice $item;
    public final DigitalTwinDevice $device;
    public final Function1<EnrichedDigitalTwinDevice, Unit> $onSelect;

    public TreeDeviceItemContent(EnrichedDigitalTwinDevice enrichedDigitalTwinDevice, DigitalTwinDevice digitalTwinDevice, Function1<? super EnrichedDigitalTwinDevice, Unit> function1) {
        this.$item = enrichedDigitalTwinDevice;
        this.$device = digitalTwinDevice;
        this.$onSelect = (Function1<EnrichedDigitalTwinDevice, Unit>) function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i;
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // reports skipping. For example, flags 2 gives 2 & 3 = 2, which allows a skip, while flags
        // 0 always recomposes.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EnrichedDigitalTwinDevice enrichedDigitalTwinDevice = this.$item;
            // The serial number is read from $device and not from $item.device, so the subtitle
            // follows whichever DigitalTwinDevice the caller passed in.
            String strStringResource = StringResources.stringResource(2132018267, new Object[]{this.$device.serialNumber}, composer);
            TreeViewItemState.Style style = TreeViewItemState.Style.DEFAULT;
            // Ordinal 0 uses the battery painter for the item's image identifier, and ordinal 1
            // uses the search icon. Any other ordinal throws the Throwable from
            // ErrorThrower.unknownDriverError, so nothing is emitted for it.
            i = $device.driver.ordinal();
            Painter batteryPainter;
            if (i != 0) {
                if (i != 1) {
                    throw ErrorThrower.unknownDriverError(1272373337, composer);
                }
                // The two branches use separate replace groups with distinct keys, so switching
                // drivers replaces that branch's slots rather than reusing the other's.
                composer.startReplaceGroup(1272375933);
                // Reads the composition local; the icon itself comes from the static accessor
                ((ToolbarIcons) composer.consume(AppTheme.toolbarIconsLocal)).getClass();
                batteryPainter = ToolbarIcons.getSearchIcon(composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1272378589);
                batteryPainter = BatteryPainter.getPainter(enrichedDigitalTwinDevice.imageIdentifier, composer);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(1272380659);
            // Both comparisons run because | does not short-circuit. The remembered callback is
            // rebuilt whenever either onSelect or the item instance differs from the previous
            // pass.
            boolean z = composer.changed(this.$onSelect) | composer.changedInstance(enrichedDigitalTwinDevice);
            Object object = composer.rememberedValue();
            // Recreate the click callback when inputs changed or nothing is remembered yet
            if (z || object == Composer.Companion.getEmpty()) {
                object = new DeviceTreeSelectAction(enrichedDigitalTwinDevice, this.$onSelect);
                composer.updateRememberedValue(object);
            }
            composer.endReplaceGroup();
            // The arguments after the style are null, the painter, the remembered callback and two
            // further nulls. The 384 and 200 flag values are passed as is.
            TreeViewItemKt.TreeViewItem(enrichedDigitalTwinDevice.displayName, strStringResource, style, null, batteryPainter, (Function0) object, null, null, composer, 384, 200);
        }
        return Unit.INSTANCE;
    }
}
