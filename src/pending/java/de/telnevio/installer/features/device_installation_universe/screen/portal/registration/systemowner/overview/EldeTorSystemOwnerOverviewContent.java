/*
 * Draws the system owner overview's top app bar as a composable lambda, wiring the bar's back and
 * close buttons to onBackClick and onCloseClick on the held actions object. Each callback is a
 * function reference stored in the composer's remembered slots. TopAppBar then receives both
 * references along with a fixed title string.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview;

import androidx.compose.runtime.Composer;

import ownercontract.EldeTorSystemOwnerOverviewScreenListener;

import installer.ui.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import resources.StringResources;

public final class EldeTorSystemOwnerOverviewContent implements Function2 {
    public final SystemOwnerOverviewActionsImpl viewModel;

    public EldeTorSystemOwnerOverviewContent(SystemOwnerOverviewActionsImpl systemOwnerOverviewActionsImpl) {
        this.viewModel = systemOwnerOverviewActionsImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing has changed
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-396693736);
            SystemOwnerOverviewActionsImpl actions = this.viewModel;
            boolean backChanged = composer.changedInstance(actions);
            Object backRemembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The reference is rebuilt only when changedInstance sees a different actions object,
            // or when the slot still holds the empty marker on first composition. Otherwise the
            // stored reference is reused, so TopAppBar gets the same callback object on every
            // recomposition.
            if (backChanged || backRemembered == empty) {
                backRemembered = new EldeTorSystemOwnerOverviewScreenKt$EldeTorSystemOwnerOverviewScreen$1$1$1(0, actions, EldeTorSystemOwnerOverviewScreenListener.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backRemembered);
            }
            KFunction onBackClick = (KFunction) backRemembered;
            composer.endReplaceGroup();
            // The close reference gets its own replace group, and each start must be paired with
            // its end in this order.
            composer.startReplaceGroup(-396691623);
            SystemOwnerOverviewActionsImpl closeActions = this.viewModel;
            boolean closeChanged = composer.changedInstance(closeActions);
            Object closeRemembered = composer.rememberedValue();
            if (closeChanged || closeRemembered == empty) {
                EldeTorSystemOwnerOverviewScreenKt$EldeTorSystemOwnerOverviewScreen$1$2$1 closeReference = new EldeTorSystemOwnerOverviewScreenKt$EldeTorSystemOwnerOverviewScreen$1$2$1(0, closeActions, EldeTorSystemOwnerOverviewScreenListener.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeReference);
                closeRemembered = closeReference;
            }
            KFunction onCloseClick = (KFunction) closeRemembered;
            composer.endReplaceGroup();
            TopAppBarKt.TopAppBar(null, StringResources.stringResource(2132017665, composer), null, 0.0F, 0L, 0L, (Function0) onBackClick, (Function0) onCloseClick, composer, 0, 61);
        }
        return Unit.INSTANCE;
    }
}
