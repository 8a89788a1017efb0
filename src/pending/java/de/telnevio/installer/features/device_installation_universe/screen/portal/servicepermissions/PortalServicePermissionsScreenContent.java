/*
 * Draws the service permissions top app bar as a composable lambda. invoke takes the Composer and
 * an Int change mask, and either skips or caches two function references bound to the held
 * actions, one for back and one for close, each in its own replace group. It then hands both
 * references and a string-resource title to TopAppBar. A reference is rebuilt only when the
 * actions instance changes or its slot is still empty, so recompositions otherwise reuse the same
 * callback objects.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions;

import androidx.compose.runtime.Composer;

import installer.ui.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import permissioncontract.PortalServicePermissionsNavigation;

import resources.StringResources;

/**
 * Top app bar lambda for service permissions, caching back and close references to the actions.
 */
public final class PortalServicePermissionsScreenContent implements Function2 {
    /**
     * Both callbacks are bound to this instance, and changedInstance compares it by identity on
     * every composition.
     */
    public final PortalServicePermissionsActions viewModel;

    public PortalServicePermissionsScreenContent(PortalServicePermissionsActions portalServicePermissionsActions) {
        this.viewModel = portalServicePermissionsActions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 holds change flags, and a low two-bit value of 2 means this call may be skipped if
        // the composer agrees.
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing has changed
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1564729168);
            PortalServicePermissionsActions actions = this.viewModel;
            boolean backChanged = composer.changedInstance(actions);
            Object backRemembered = composer.rememberedValue();
            // This one sentinel is used for both slot checks below.
            Object empty = Composer.Companion.getEmpty();
            // A changed actions instance or an empty slot forces a new back reference.
            if (backChanged || backRemembered == empty) {
                backRemembered = new PortalServicePermissionsScreenKt$PortalServicePermissionsScreen$3$1$1(0, actions, PortalServicePermissionsNavigation.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backRemembered);
            }
            KFunction onBackClick = (KFunction) backRemembered;
            // The back group must be closed before the close group opens, or the remembered slots
            // fall out of step.
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1564727055);
            PortalServicePermissionsActions closeActions = this.viewModel;
            boolean closeChanged = composer.changedInstance(closeActions);
            Object closeRemembered = composer.rememberedValue();
            // The close reference has its own slot, so it is checked and rebuilt apart from the
            // back one.
            if (closeChanged || closeRemembered == empty) {
                PortalServicePermissionsScreenKt$PortalServicePermissionsScreen$3$2$1 closeReference = new PortalServicePermissionsScreenKt$PortalServicePermissionsScreen$3$2$1(0, closeActions, PortalServicePermissionsNavigation.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeReference);
                closeRemembered = closeReference;
            }
            KFunction onCloseClick = (KFunction) closeRemembered;
            composer.endReplaceGroup();
            // This screen uses a title resource different from the registration screens.
            TopAppBarKt.TopAppBar(null, StringResources.stringResource(2132018147, composer), null, 0.0F, 0L, 0L, (Function0) onBackClick, (Function0) onCloseClick, composer, 0, 61);
        }
        // Function2 needs an Object result, so Unit stands for no value.
        return Unit.INSTANCE;
    }
}
