/*
 * Renders the Ethernet settings top app bar. Each invocation either skips when the caller reports
 * unchanged inputs, or shows TopAppBar with a title read from string resources. The bar gets back
 * and close handlers bound to the held actions object. Both handlers are cached in the composition
 * and rebuilt only when the actions instance changes or their slot is still empty.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet;

import androidx.compose.runtime.Composer;

import ethernetsettings.EthernetSettingsScreenActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import resources.StringResources;

import installer.ui.TopAppBarKt;

/**
 * Top app bar composable for the Ethernet settings screen.
 */
public final class EthernetSettingsScreenComposable implements Function2 {

    /**
     * Bound receiver for the onBackClick and onCloseClick references; replacing it rebuilds both
     * on the next composition.
     */
    public final EthernetSettingsActions callbacks;

    public EthernetSettingsScreenComposable(final EthernetSettingsActions callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = ((Number) changedArg).intValue();
        // Low bits equal to 2 plus a skipping composer mean the previous output stands, so the
        // handlers and title are not recomputed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each function reference is remembered until the callbacks instance changes.
            composer.startReplaceGroup(1209076825);
            final EthernetSettingsActions backCallbacks = this.callbacks;
            final boolean backChanged = composer.changedInstance(backCallbacks);
            Object onBack = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // Rebuilt on first composition or when the actions instance changed; otherwise the
            // remembered reference is reused, keeping the handler identity stable for TopAppBar.
            if (backChanged || onBack == empty) {
                // Arity 0 matches Function0, and the reference is resolved against
                // EthernetSettingsScreenActions by name and signature.
                onBack = new EthernetSettingsScreenKt$EthernetSettingsScreen$2$1$1(0, backCallbacks,
                        EthernetSettingsScreenActions.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(onBack);
            }
            final KFunction onBackFunction = (KFunction) onBack;
            composer.endReplaceGroup();
            // Its own group and slot for the close reference, so the back and close caches never
            // overwrite each other.
            composer.startReplaceGroup(1209078938);
            final EthernetSettingsActions closeCallbacks = this.callbacks;
            final boolean closeChanged = composer.changedInstance(closeCallbacks);
            Object onClose = composer.rememberedValue();
            if (closeChanged || onClose == empty) {
                onClose = new EthernetSettingsScreenKt$EthernetSettingsScreen$2$2$1(0, closeCallbacks,
                        EthernetSettingsScreenActions.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(onClose);
            }
            final KFunction onCloseFunction = (KFunction) onClose;
            composer.endReplaceGroup();
            // Unlike the other bars, no modifier or colour is supplied; the default mask 61 is
            // binary 111101, setting every bit of the first six parameters except the second,
            // because only the title is passed explicitly.
            TopAppBarKt.TopAppBar(null, StringResources.stringResource(2132017981, composer), null, 0.0f, 0L, 0L, (Function0) onBackFunction, (Function0) onCloseFunction, composer, 0, 61);
        }
        return Unit.INSTANCE;
    }
}
