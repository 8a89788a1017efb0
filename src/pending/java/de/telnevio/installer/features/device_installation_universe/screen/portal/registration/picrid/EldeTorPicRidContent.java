/*
 * Builds the PicRid screen's top app bar, giving TopAppBar a resource title plus back and close
 * callbacks. Each callback is a reference to onBackClick or onCloseClick on PicRidScreenEvents,
 * bound to the host. Each is kept in the composer's remembered slots, so a recomposition with the
 * same host reuses it instead of allocating a new one.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import picridscreen.PicRidScreenEvents;

import resources.StringResources;

import installer.ui.TopAppBarKt;

public final class EldeTorPicRidContent implements Function2 {
    public final EldeTorPicRidCallbacks host;

    public EldeTorPicRidContent(EldeTorPicRidCallbacks host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // When changed masked with 3 is 2 and the composer is skipping, the previous output
        // stands. With changed 6, 6 & 3 = 2, so skipping is possible; changed 1 gives 1, and the
        // body runs.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The click references are remembered until the callbacks instance changes.
            composer.startReplaceGroup(1716074560);
            EldeTorPicRidCallbacks backHost = this.host;
            boolean backHostChanged = composer.changedInstance(backHost);
            Object backClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The reference is rebuilt only for a new host instance or an empty slot, then stored
            // for later recompositions.
            if (backHostChanged || backClick == empty) {
                backClick = new EldeTorPicRidScreenKt$EldeTorPicRidScreen$1$1$1(0, backHost, PicRidScreenEvents.class,
                        "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backClick);
            }
            KFunction backFunction = (KFunction) backClick;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1716076673);
            EldeTorPicRidCallbacks closeHost = this.host;
            boolean closeHostChanged = composer.changedInstance(closeHost);
            Object closeClick = composer.rememberedValue();
            if (closeHostChanged || closeClick == empty) {
                EldeTorPicRidScreenKt$EldeTorPicRidScreen$1$2$1 closeReference = new EldeTorPicRidScreenKt$EldeTorPicRidScreen$1$2$1(0,
                        closeHost, PicRidScreenEvents.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeReference);
                closeClick = closeReference;
            }
            KFunction closeFunction = (KFunction) closeClick;
            composer.endReplaceGroup();
            // The title string is fetched on every run of the body, unlike the remembered
            // callbacks.
            TopAppBarKt.TopAppBar(null, StringResources.getString(2132017665, composer), null, 0.0F, 0L, 0L, (Function0) backFunction, (Function0) closeFunction, composer,
                    0, 61);
        }
        return Unit.INSTANCE;
    }
}
