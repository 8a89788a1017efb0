/*
 * Captures the arguments of one DeviceConnectionItem call so that the composable can be run again
 * later with the same title, subtitle, image, connection status and modifier. invoke uses only its
 * first argument, cast to the Composer, and forwards every stored value in the order the
 * constructor received them.
 */
package installer.ui;

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier;
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeviceConnectionLambda implements Function2 {
    public final ImageIdentifier image;
    public final Modifier modifier;
    public final int $$changed;
    public final int $$default;
    public final String subtitle;
    public final UiDeviceConnectionStatus status;
    public final String title;

    public DeviceConnectionLambda(String title, String subtitle, ImageIdentifier image, UiDeviceConnectionStatus status, Modifier modifier, int i, int i2) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.status = status;
        this.modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing 1 into $$changed sets the lowest bit of the mask whatever the caller stored, e.g.
        // 6 becomes 7 and 7 stays 7, before it goes through updateChangedFlags; $$default is
        // passed on unchanged.
        DeviceConnectionItemKt.DeviceConnectionItem(title, subtitle, image, status, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
