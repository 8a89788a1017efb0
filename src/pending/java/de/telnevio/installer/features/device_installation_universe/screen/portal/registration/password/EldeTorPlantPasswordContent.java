/*
 * Composes the top app bar for the plant password screen: it reads a title from string resources
 * and hands TopAppBar a back callback and a close callback. Each callback is a function reference
 * bound to the host that points at onBackClick or onCloseClick declared on
 * PlantPasswordScreenEvents. The references are cached in the composer's remembered slots, so a
 * recomposition with the same host passes TopAppBar the same objects.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import passwordscreen.PlantPasswordScreenEvents;

import resources.StringResources;

import installer.ui.TopAppBarKt;

public final class EldeTorPlantPasswordContent implements Function2 {
    public final EldeTorPlantPasswordCallbacks host;

    public EldeTorPlantPasswordContent(EldeTorPlantPasswordCallbacks host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of changed equal 2 and the composer allows skipping, nothing is
        // emitted. For example, changed 2 gives 2 & 3 = 2 and skips, while changed 0 gives 0 and
        // runs the body.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = StringResources.getString(2132017665, composer);
            // The click references are remembered until the callbacks instance changes.
            composer.startReplaceGroup(741569369);
            EldeTorPlantPasswordCallbacks backHost = this.host;
            boolean backHostChanged = composer.changedInstance(backHost);
            Object backClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new reference is built when the host differs from the last one seen, or when the
            // slot still holds the empty marker, as on first composition.
            if (backHostChanged || backClick == empty) {
                EldeTorPlantPasswordScreenKt$EldeTorPlantPasswordScreen$2$1$1 backReference = new EldeTorPlantPasswordScreenKt$EldeTorPlantPasswordScreen$2$1$1(0,
                        backHost, PlantPasswordScreenEvents.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backReference);
                backClick = backReference;
            }
            KFunction backFunction = (KFunction) backClick;
            composer.endReplaceGroup();
            Function0 onBack = (Function0) backFunction;
            // A separate group gives the close reference its own remembered slot.
            composer.startReplaceGroup(741571482);
            EldeTorPlantPasswordCallbacks closeHost = this.host;
            boolean closeHostChanged = composer.changedInstance(closeHost);
            Object closeClick = composer.rememberedValue();
            if (closeHostChanged || closeClick == empty) {
                closeClick = new EldeTorPlantPasswordScreenKt$EldeTorPlantPasswordScreen$2$2$1(0, closeHost,
                        PlantPasswordScreenEvents.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeClick);
            }
            KFunction closeFunction = (KFunction) closeClick;
            composer.endReplaceGroup();
            TopAppBarKt.TopAppBar(null, title, null, 0.0F, 0L, 0L, onBack, (Function0) closeFunction, composer, 0, 61);
        }
        return Unit.INSTANCE;
    }
}
