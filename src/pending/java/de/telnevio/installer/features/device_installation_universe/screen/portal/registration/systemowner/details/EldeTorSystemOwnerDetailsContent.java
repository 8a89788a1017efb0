/*
 * Draws the top app bar for the system owner details screen, passing TopAppBar a resource title
 * and back and close callbacks. Both callbacks are function references bound to the host that name
 * onBackClick and onCloseClick on EldeTorSystemOwnerDetailsViewModelActions. They are cached in
 * the composer's remembered slots, each inside its own replace group, so TopAppBar gets identical
 * callback objects across recompositions until the host instance changes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import resources.StringResources;

import systemownerdetailsscreen.EldeTorSystemOwnerDetailsViewModelActions;

import installer.ui.TopAppBarKt;

public final class EldeTorSystemOwnerDetailsContent implements Function2 {
    public final EldeTorSystemOwnerDetailsCallbacks host;

    public EldeTorSystemOwnerDetailsContent(EldeTorSystemOwnerDetailsCallbacks host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // With the low two bits of changed equal to 2 and skipping allowed, the group ends without
        // emitting anything. Changed 2 skips this way, while changed 4 gives 4 & 3 = 0 and runs
        // the body.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The click references are remembered until the callbacks instance changes.
            composer.startReplaceGroup(1553329988);
            EldeTorSystemOwnerDetailsCallbacks backHost = this.host;
            boolean backHostChanged = composer.changedInstance(backHost);
            Object backClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // changedInstance compares the host by identity with the one stored last time, so an
            // equal but distinct host still forces a new reference.
            if (backHostChanged || backClick == empty) {
                backClick = new EldeTorSystemOwnerDetailsScreenKt$EldeTorSystemOwnerDetailsScreen$1$1$1(0,
                        backHost, EldeTorSystemOwnerDetailsViewModelActions.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backClick);
            }
            KFunction backFunction = (KFunction) backClick;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1553332101);
            EldeTorSystemOwnerDetailsCallbacks closeHost = this.host;
            boolean closeHostChanged = composer.changedInstance(closeHost);
            Object closeClick = composer.rememberedValue();
            if (closeHostChanged || closeClick == empty) {
                EldeTorSystemOwnerDetailsScreenKt$EldeTorSystemOwnerDetailsScreen$1$2$1 closeReference = new EldeTorSystemOwnerDetailsScreenKt$EldeTorSystemOwnerDetailsScreen$1$2$1(0,
                        closeHost, EldeTorSystemOwnerDetailsViewModelActions.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeReference);
                closeClick = closeReference;
            }
            KFunction closeFunction = (KFunction) closeClick;
            composer.endReplaceGroup();
            TopAppBarKt.TopAppBar(null, StringResources.getString(2132017665, composer), null, 0.0F, 0L, 0L, (Function0) backFunction, (Function0) closeFunction, composer, 0,
                    61);
        }
        return Unit.INSTANCE;
    }
}
