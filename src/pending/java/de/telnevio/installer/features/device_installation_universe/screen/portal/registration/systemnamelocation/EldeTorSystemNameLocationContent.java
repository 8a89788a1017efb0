/*
 * Renders the top app bar for the system name and location screen. TopAppBar receives a title
 * looked up from string resources and two callbacks, each a function reference bound to the host
 * that names onBackClick or onCloseClick on SystemNameLocationScreenEvents. Both references live
 * in the composer's remembered slots, one per replace group, and are replaced only when the host
 * instance changes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import resources.StringResources;

import systemnamelocationscreen.SystemNameLocationScreenEvents;

import installer.ui.TopAppBarKt;

public final class EldeTorSystemNameLocationContent implements Function2 {
    public final EldeTorSystemNameLocationCallbacks host;

    public EldeTorSystemNameLocationContent(EldeTorSystemNameLocationCallbacks host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Recomposition can be skipped only if changed has 2 in its low two bits and the composer
        // reports skipping. For example, changed 10 gives 10 & 3 = 2 and can skip, while changed 3
        // gives 3 and runs the body.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The click references are remembered until the callbacks instance changes.
            composer.startReplaceGroup(981537472);
            EldeTorSystemNameLocationCallbacks backHost = this.host;
            boolean backHostChanged = composer.changedInstance(backHost);
            Object backClick = composer.rememberedValue();
            // The empty marker stands for a slot that has not been written yet, so the first
            // composition always builds a reference.
            Object empty = Composer.Companion.getEmpty();
            if (backHostChanged || backClick == empty) {
                backClick = new EldeTorSystemNameLocationScreenKt$EldeTorSystemNameLocationScreen$1$1$1(0,
                        backHost, SystemNameLocationScreenEvents.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backClick);
            }
            KFunction backFunction = (KFunction) backClick;
            composer.endReplaceGroup();
            // Opening a second group before the close lookup keeps its slot apart from the back
            // reference's slot.
            composer.startReplaceGroup(981539585);
            EldeTorSystemNameLocationCallbacks closeHost = this.host;
            boolean closeHostChanged = composer.changedInstance(closeHost);
            Object closeClick = composer.rememberedValue();
            if (closeHostChanged || closeClick == empty) {
                EldeTorSystemNameLocationScreenKt$EldeTorSystemNameLocationScreen$1$2$1 closeReference = new EldeTorSystemNameLocationScreenKt$EldeTorSystemNameLocationScreen$1$2$1(0,
                        closeHost, SystemNameLocationScreenEvents.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeReference);
                closeClick = closeReference;
            }
            KFunction closeFunction = (KFunction) closeClick;
            composer.endReplaceGroup();
            TopAppBarKt.TopAppBar(null, StringResources.getString(2132017665, composer), null, 0.0F, 0L, 0L, (Function0) backFunction, (Function0) closeFunction, composer,
                    0, 61);
        }
        return Unit.INSTANCE;
    }
}
