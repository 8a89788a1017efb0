/*
 * Renders the top app bar of the debug connection assistance screen when invoked with a Composer
 * and its change flags. It either skips the body, or builds a test-tagged modifier, reads the bar
 * colour from the theme and passes a fixed literal title to TopAppBar along with back and close
 * handlers. Both handlers are function references bound to the held callbacks object. They are
 * cached in the composition, so recompositions with the same callbacks reuse the same handler
 * instances.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import Y8.AppColors;

import connectionassistance.ConnectionAssistanceScreenActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.ui.theme.AppTheme;

import installer.ui.TopAppBarKt;

/**
 * Top app bar composable for the debug connection assistance screen.
 * Delegates back and close clicks to the screen actions and renders a fixed title.
 */
public final class DebugConnectionAssistanceTopBarComposable implements Function2 {

    /**
     * Bound receiver of the back and close references; a different instance here makes both
     * remembered references be rebuilt on the next composition.
     */
    public final DebugConnectionAssistanceActions callbacks;

    public DebugConnectionAssistanceTopBarComposable(final DebugConnectionAssistanceActions callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = ((Number) changedArg).intValue();
        // When the low two bits of the change flags equal 2 and the composer allows skipping, the
        // previous output is kept and nothing below runs; for example changed = 6 gives 6 & 3 = 2.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The test tag gives UI tests a stable handle on this bar.
            final Modifier modifier = TestTagKt.testTag(Modifier.Companion.a, "debug_connection_assistance.top_app_bar");
            // The container colour comes from the AppColors provided by the enclosing theme's
            // composition local, so a different theme changes the bar without touching this code.
            final long containerColor = ((AppColors) composer.consume(AppTheme.lightColorsLocal)).topAppBarColor();
            // Each function reference is remembered until the callbacks instance changes.
            composer.startReplaceGroup(-796177720);
            final DebugConnectionAssistanceActions backCallbacks = this.callbacks;
            final boolean backChanged = composer.changedInstance(backCallbacks);
            Object onBack = composer.rememberedValue();
            // The empty sentinel marks a slot that has never been written, and it is compared by
            // identity against the stored value.
            final Object empty = Composer.Companion.getEmpty();
            // The reference is rebuilt on first composition or when the callbacks instance differs
            // from the last one seen; otherwise the stored one is reused, so TopAppBar receives
            // the same handler object.
            if (backChanged || onBack == empty) {
                // Arity 0 matches Function0; the receiver is the callbacks instance, and the
                // method is named by both its name and its JVM signature on
                // ConnectionAssistanceScreenActions.
                onBack = new DebugConnectionAssistanceScreenKt$DebugConnectionAssistanceScreen$1$1$1(0, backCallbacks,
                        ConnectionAssistanceScreenActions.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(onBack);
            }
            final KFunction onBackFunction = (KFunction) onBack;
            composer.endReplaceGroup();
            final Function0 onBackClick = (Function0) onBackFunction;
            // A separate replace group gives the close reference its own remembered slot, apart
            // from the back reference.
            composer.startReplaceGroup(-796175607);
            final DebugConnectionAssistanceActions closeCallbacks = this.callbacks;
            final boolean closeChanged = composer.changedInstance(closeCallbacks);
            Object onClose = composer.rememberedValue();
            if (closeChanged || onClose == empty) {
                onClose = new DebugConnectionAssistanceScreenKt$DebugConnectionAssistanceScreen$1$2$1(0, closeCallbacks,
                        ConnectionAssistanceScreenActions.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(onClose);
            }
            final KFunction onCloseFunction = (KFunction) onClose;
            composer.endReplaceGroup();
            // The last int, 36, is binary 100100, which sets the default bits for the third and
            // sixth parameters: the ones passed as null and 0L.
            TopAppBarKt.TopAppBar(modifier, "SmartphoneDocker", null, 0.0f, containerColor, 0L, onBackClick, (Function0) onCloseFunction, composer, 3126, 36);
        }
        return Unit.INSTANCE;
    }
}
