/*
 * Builds the system size screen's top app bar as a composable lambda whose back and close buttons
 * call onBackClick and onCloseClick on the held navigation object. Each callback is kept in a
 * remembered slot inside its own replace group and is made again only when the navigation instance
 * changes. Both callbacks then go to TopAppBar together with a title taken from StringResources.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize;

import androidx.compose.runtime.Composer;

import installer.ui.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sizecontract.EldeTorSystemSizeNavigation;

import resources.StringResources;

public final class EldeTorSystemSizeScreenContent implements Function2 {
    public final EldeTorSystemSizeNavigationImpl viewModel;

    public EldeTorSystemSizeScreenContent(EldeTorSystemSizeNavigationImpl navigationImpl) {
        this.viewModel = navigationImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing has changed
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1200969312);
            EldeTorSystemSizeNavigationImpl actions = this.viewModel;
            boolean backChanged = composer.changedInstance(actions);
            Object backRemembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A reference is built when the navigation object differs from the one seen last time
            // or when the slot is still empty. Reusing it otherwise keeps the callback identity
            // stable, so the bar is not handed a new lambda on each pass.
            if (backChanged || backRemembered == empty) {
                backRemembered = new EldeTorSystemSizeScreenKt$EldeTorSystemSizeScreen$1$1$1(0, actions, EldeTorSystemSizeNavigation.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backRemembered);
            }
            KFunction onBackClick = (KFunction) backRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1200971425);
            EldeTorSystemSizeNavigationImpl closeActions = this.viewModel;
            boolean closeChanged = composer.changedInstance(closeActions);
            Object closeRemembered = composer.rememberedValue();
            // Same rule as for back, but in a separate slot, so a change to one callback never
            // overwrites the other's stored reference.
            if (closeChanged || closeRemembered == empty) {
                EldeTorSystemSizeScreenKt$EldeTorSystemSizeScreen$1$2$1 closeReference = new EldeTorSystemSizeScreenKt$EldeTorSystemSizeScreen$1$2$1(0, closeActions, EldeTorSystemSizeNavigation.class, "onCloseClick", "onCloseClick()V", 0);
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
