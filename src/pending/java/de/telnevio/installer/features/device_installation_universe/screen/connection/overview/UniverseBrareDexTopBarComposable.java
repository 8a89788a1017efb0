/*
 * Renders the connection overview top app bar. It picks a title resource id from the mode's
 * ordinal and, for ordinal 1 only, from the concrete body state, then resolves that id to a
 * string. The title goes to TopAppBar with back and close handlers bound to the callbacks and
 * cached in the composition. An unmatched ordinal or body subtype throws
 * NoWhenBranchMatchedException instead of falling back to some title.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import braredex.UniverseBrareDexScreenActions;

import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.braredex.UniverseBrareDexUiState;

import resources.StringResources;

import installer.ui.TopAppBarKt;

/**
 * Top app bar composable for the connection overview screen.
 * Picks its title from the current connection mode and, for the second mode,
 * from the current body state.
 */
public final class UniverseBrareDexTopBarComposable implements Function2 {

    /**
     * Only contentState.info.mode and contentState.body are read from it.
     */
    public final UniverseBrareDexUiState state;
    public final BrareDexCallbacks callbacks;

    public UniverseBrareDexTopBarComposable(final UniverseBrareDexUiState state, final BrareDexCallbacks callbacks) {
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = TestTagKt.testTag(Modifier.Companion.a, "connection_overview.top_app_bar");
            int title;
            // Branching on ordinal ties each case to the declaration order of the mode enum, so
            // reordering its constants changes which title each mode gets.
            switch (state.contentState.info.mode.ordinal()) {
                case 0:
                    title = 2132017944;
                    break;
                // Here the body decides the title: a Login body yields 2132017945, while
                // Searching, Connecting, Connected and Failed share the id used for ordinal 0.
                case 1:
                    final ConnectionBodyState body = state.contentState.body;
                    if (body instanceof ConnectionBodyState.Searching || body instanceof ConnectionBodyState.Connecting
                            || body instanceof ConnectionBodyState.Connected || body instanceof ConnectionBodyState.Failed) {
                        title = 2132017944;
                    } else if (body instanceof ConnectionBodyState.Login) {
                        title = 2132017945;
                    } else if (body instanceof ConnectionBodyState.Completed) {
                        title = 2132017946;
                    } else {
                        // A ConnectionBodyState subtype not listed above ends up here, so adding a
                        // subtype needs a branch in this chain.
                        throw new NoWhenBranchMatchedException();
                    }
                    break;
                case 2:
                case 3:
                    title = 2132017944;
                    break;
                // Ordinal 4 shares its title id with a Completed body under ordinal 1.
                case 4:
                    title = 2132017946;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The id is resolved inside composition, so the text comes from the resources that are
            // current when the bar recomposes.
            String title2 = StringResources.stringResource(title, composer);
            // Each function reference is remembered until the callbacks instance changes.
            composer.startReplaceGroup(254712569);
            final BrareDexCallbacks backCallbacks = this.callbacks;
            final boolean backChanged = composer.changedInstance(backCallbacks);
            Object onBack = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // Rebuilt on first composition or when the callbacks instance changed; otherwise the
            // stored reference is reused.
            if (backChanged || onBack == empty) {
                onBack = new UniverseBrareDexScreenKt$UniverseBrareDexScreen$2$1$1(0,
                        backCallbacks, UniverseBrareDexScreenActions.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(onBack);
            }
            final KFunction onBackFunction = (KFunction) onBack;
            composer.endReplaceGroup();
            final Function0 onBackClick = (Function0) onBackFunction;
            composer.startReplaceGroup(254714682);
            final BrareDexCallbacks closeCallbacks = this.callbacks;
            final boolean closeChanged = composer.changedInstance(closeCallbacks);
            Object onClose = composer.rememberedValue();
            if (closeChanged || onClose == empty) {
                onClose = new UniverseBrareDexScreenKt$UniverseBrareDexScreen$2$2$1(0, closeCallbacks,
                        UniverseBrareDexScreenActions.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(onClose);
            }
            final KFunction onCloseFunction = (KFunction) onClose;
            composer.endReplaceGroup();
            // The default mask 60 is binary 111100, setting the bits for the third to sixth
            // parameters, matching the null, 0.0f and two 0L arguments; the modifier and title are
            // passed explicitly.
            TopAppBarKt.TopAppBar(modifier, title2, null, 0.0f, 0L, 0L, onBackClick, (Function0) onCloseFunction, composer, 6, 60);
        }
        return Unit.INSTANCE;
    }
}
