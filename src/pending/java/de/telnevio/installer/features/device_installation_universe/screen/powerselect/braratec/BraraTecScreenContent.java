/*
 * Composes the power-select screen's top bar with BraraTecScreenKt.TopAppBar, passing only back
 * and close callbacks bound to onBackClick and onCloseClick on the held actions object. Unlike the
 * portal screens, it passes no title and returns early when skipping. Each callback is remembered
 * in its own replace group and is rebuilt only when the actions instance changes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec;

import androidx.compose.runtime.Composer;

import callback.contract.DashboardListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class BraraTecScreenContent implements Function2 {
    public final BraraTecActions viewModel;

    public BraraTecScreenContent(BraraTecActions braraTecActions) {
        this.viewModel = braraTecActions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing has changed
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        composer.startReplaceGroup(702099905);
        boolean backChanged = composer.changedInstance(this.viewModel);
        BraraTecActions actions = this.viewModel;
        Object backRemembered = composer.rememberedValue();
        // The first composition finds the empty marker and stores a new reference. Later passes
        // keep the stored one unless changedInstance reports a different actions object.
        if (backChanged || backRemembered == Composer.Companion.getEmpty()) {
            BraraTecScreenKt$BraraTecScreen$2$1$1 backReference = new BraraTecScreenKt$BraraTecScreen$2$1$1(0, actions, DashboardListener.class, "onBackClick", "onBackClick()V", 0);
            composer.updateRememberedValue(backReference);
            backRemembered = backReference;
        }
        final BraraTecActions closeActions = actions;
        KFunction backFunction = (KFunction) backRemembered;
        composer.endReplaceGroup();
        Function0 onBackClick = (Function0) backFunction;
        composer.startReplaceGroup(702102018);
        boolean closeChanged = composer.changedInstance(closeActions);
        Object closeRemembered = composer.rememberedValue();
        // The close reference is checked and stored the same way, in the second group, so each
        // button keeps its own slot.
        if (closeChanged || closeRemembered == Composer.Companion.getEmpty()) {
            closeRemembered = new BraraTecScreenKt$BraraTecScreen$2$2$1(0, closeActions, DashboardListener.class, "onCloseClick", "onCloseClick()V", 0);
            composer.updateRememberedValue(closeRemembered);
        }
        composer.endReplaceGroup();
        BraraTecScreenKt.TopAppBar(onBackClick, (Function0) ((KFunction) closeRemembered), null, composer, 0);
        return Unit.INSTANCE;
    }
}
