/*
 * Composes the top app bar of the universe configuration screen from the current UI state and the
 * screen's callbacks. Each composition picks a title string by the content's cluster type,
 * resolves the content name as the subtitle, and hands both, together with back and close
 * handlers, to the shared TopAppBar. The two handlers are function-reference objects wrapping the
 * callbacks, kept in the composer's remembered slots and rebuilt only when the callbacks instance
 * changes, so repeated compositions pass the same objects.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration;

import app.navigation.args.UniverseConfigurationUiState;

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType;

import installation.state.ConnectionStateListener;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import installer.ui.TopAppBarKt;

import text.TextResources;

import resources.StringResources;

public final class UniverseConfigurationTopBar implements Function2 {
    public final UniverseConfigurationUiState viewState;
    public final UniverseConfigurationCallbacks callbacks;

    public UniverseConfigurationTopBar(UniverseConfigurationUiState universeConfigurationUiState, UniverseConfigurationCallbacks universeConfigurationCallbacks) {
        this.viewState = universeConfigurationUiState;
        this.callbacks = universeConfigurationCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The second argument carries Compose's change flags as a boxed number.
        int changedFlags = ((Number) obj2).intValue();
        // Skip when the composer reports that nothing has changed.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UniverseConfigurationUiState universeConfigurationUiState = this.viewState;
            ClusterType clusterType = universeConfigurationUiState.contentState.clusterType;
            int titleRes;
            // A missing cluster type falls back to the same title as ordinals 0 and 1; ordinal 2
            // selects the other title, and any further ordinal throws, so adding an enum constant
            // needs a new branch here. Example: ordinal 1 gives the first resource, ordinal 2 the
            // second.
            if (clusterType == null) {
                titleRes = 2132018370;
            } else {
                int ordinal = clusterType.ordinal();
                if (ordinal == 0 || ordinal == 1) {
                    titleRes = 2132018370;
                } else {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    titleRes = 2132017962;
                }
            }
            String title = StringResources.stringResource(titleRes, composer);
            String subtitle = TextResources.resolve(universeConfigurationUiState.contentState.name, composer);
            // Each remembered handler sits in its own replace group with a fixed key, which keeps
            // the two remembered slots apart; every start call must stay paired with its end call.
            composer.startReplaceGroup(1797740633);
            boolean backChanged = composer.changedInstance(this.callbacks);
            UniverseConfigurationCallbacks universeConfigurationCallbacks = this.callbacks;
            Object rememberedBack = composer.rememberedValue();
            // A new reference is built when the callbacks instance differs from the one seen in
            // the last composition or when the slot has never been filled; otherwise the stored
            // one is reused.
            if (backChanged || rememberedBack == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                UniverseConfigurationScreenKt$UniverseConfigurationScreen$4$1$1 backReference = new UniverseConfigurationScreenKt$UniverseConfigurationScreen$4$1$1(0, universeConfigurationCallbacks, ConnectionStateListener.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backReference);
                rememberedBack = backReference;
            }
            KFunction onBackClick = (KFunction) rememberedBack;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1797742746);
            boolean closeChanged = composer.changedInstance(this.callbacks);
            UniverseConfigurationCallbacks universeConfigurationCallbacks2 = this.callbacks;
            Object rememberedClose = composer.rememberedValue();
            if (closeChanged || rememberedClose == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                UniverseConfigurationScreenKt$UniverseConfigurationScreen$4$2$1 closeReference = new UniverseConfigurationScreenKt$UniverseConfigurationScreen$4$2$1(0, universeConfigurationCallbacks2, ConnectionStateListener.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeReference);
                rememberedClose = closeReference;
            }
            KFunction onCloseClick = (KFunction) rememberedClose;
            composer.endReplaceGroup();
            // The test tag lets UI tests find this bar by that exact string, so renaming it breaks
            // those lookups.
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "universe_configuration.top_app_bar");
            TopAppBarKt.TopAppBar(modifier, title, subtitle, 0.0f, 0L, 0L, (Function0) onBackClick, (Function0) onCloseClick, composer, 6, 56);
        }
        return Unit.INSTANCE;
    }
}
