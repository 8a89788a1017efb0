/*
 * Renders a full-width chip button inside a composition. Its label comes from a string resource,
 * its style from the theme's button style factory, and its click action is a
 * ClusterTypeButtonAction built from the stored callbacks and UI state. The action is remembered
 * across recompositions and rebuilt only when either input changes.
 */
package app.clustertype;

import app.donut.AppButtonKt;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;
import app.ui.theme.AppTheme;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeScreenCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

public final class ClusterTypeScreen implements Function2 {
    public final ClusterTypeUiState viewModel;

    public ClusterTypeScreen(ClusterTypeScreenCallbacks clusterTypeScreenCallbacks, ClusterTypeUiState clusterTypeUiState) {
        this.uiState = clusterTypeScreenCallbacks;
        this.viewModel = clusterTypeUiState;
    }

    public final ClusterTypeScreenCallbacks uiState;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String text;
        Composer composer = (Composer) obj;
        // When the low two bits of the incoming flags equal 2 and the composer reports skipping,
        // the body is skipped with skipToGroupEnd. Any other combination draws the button.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            FillElement modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            text = StringResources.stringResource(2132017319, composer);
            ButtonStyle buttonStyleDefaultStyle = ((ButtonStyleFactory) composer.consume(AppTheme.LocalButtonStyleFactory)).defaultStyle(composer);
            composer.startReplaceGroup(-1486163913);
            final ClusterTypeScreenCallbacks clusterTypeScreenCallbacks = this.uiState;
            final ClusterTypeUiState clusterTypeUiState = this.viewModel;
            // The bitwise | evaluates both changed checks, so the composer records both inputs on
            // every pass instead of stopping after the first one that differs.
            boolean changed = composer.changed(clusterTypeScreenCallbacks) | composer.changed(clusterTypeUiState);
            Object remembered = composer.rememberedValue();
            // A new action is created on first composition, when the remembered slot is empty, or
            // when either input changed. Otherwise the stored action is reused, so the chip keeps
            // the same callback object.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClusterTypeButtonAction(clusterTypeScreenCallbacks, clusterTypeUiState);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer.endReplaceGroup();
            AppButtonKt.Chip(buttonStyleDefaultStyle, modifier, text, null, false, function0, composer, 48, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
