/*
 * Provides the top bar content for the location selection screen, using the same remember-and-pass
 * pattern as the create-local-admin bar but with no modifier or test tag. It resolves the title
 * from a string resource, keeps two function references bound to the callbacks for back and close,
 * and hands them to TopAppBar.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.selection;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import locationselection.LocationSelectionListener;

import resources.StringResources;

import installer.ui.TopAppBarKt;

public final class LocationSelectionTopBarContent implements Function2 {
    public final LocationSelectionCallbacks callbacks;

    public LocationSelectionTopBarContent(LocationSelectionCallbacks locationSelectionCallbacks) {
        this.callbacks = locationSelectionCallbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when nothing relevant has changed
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            // Reached when the low two bits of the changed value are 2 (for example, 2 or 6) and
            // the composer allows skipping; the stored references then stay untouched.
            composer.skipToGroupEnd();
        } else {
            String title = StringResources.getString(2132018108, composer);
            composer.startReplaceGroup(-840308962);
            final LocationSelectionCallbacks locationSelectionCallbacks = this.callbacks;
            boolean backChanged = composer.changed(locationSelectionCallbacks);
            Object backRemembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilt only when composer.changed reports a different callbacks object or the slot
            // is empty. Passing a new LocationSelectionCallbacks on every composition would
            // therefore create new references every time.
            if (backChanged || backRemembered == empty) {
                backRemembered = new LocationSelectionScreenKt$ScreenContent$2$1$1(0, locationSelectionCallbacks, LocationSelectionListener.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backRemembered);
            }
            KFunction backFunction = (KFunction) backRemembered;
            composer.endReplaceGroup();
            Function0 function0 = (Function0) backFunction;
            composer.startReplaceGroup(-840306849);
            boolean closeChanged = composer.changed(locationSelectionCallbacks);
            Object closeRemembered = composer.rememberedValue();
            if (closeChanged || closeRemembered == empty) {
                closeRemembered = new LocationSelectionScreenKt$ScreenContent$2$2$1(0, locationSelectionCallbacks, LocationSelectionListener.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeRemembered);
            }
            KFunction closeFunction = (KFunction) closeRemembered;
            composer.endReplaceGroup();
            // Passes null for the modifier, unlike the create-local-admin bar, which supplies a
            // test-tagged one.
            TopAppBarKt.TopAppBar(null, title, null, 0.0f, 0L, 0L, function0, (Function0) closeFunction, composer, 0, 61);
        }
        return Unit.INSTANCE;
    }
}
