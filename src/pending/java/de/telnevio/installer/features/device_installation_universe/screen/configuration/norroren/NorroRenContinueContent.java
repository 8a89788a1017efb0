package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

import button.AppButtonKt;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import norroren.callbacks.NorroRenCallbacks;
import resources.StringResources;
import app.ui.theme.AppTheme;

/**
 * Full-width continue button for the rapid shutdown settings screen.
 */
public final class NorroRenContinueContent implements Function2 {
    public final NorroRenSettingsActions callbacks;

    public NorroRenContinueContent(NorroRenSettingsActions norroRenSettingsActions) {
        this.callbacks = norroRenSettingsActions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when the inputs did not change
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fillElement = SizeKt.a;
            String text = StringResources.stringResource(2132017314, composer);
            // The button style comes from the theme's composition local, so it follows whatever
            // factory the surrounding theme provides.
            ButtonStyle style = ((ButtonStyleFactory) composer.consume(AppTheme.LocalButtonStyleFactory)).create(composer);
            composer.startReplaceGroup(1500304133);
            NorroRenSettingsActions actions = this.callbacks;
            boolean changed = composer.changedInstance(actions);
            Object remembered = composer.rememberedValue();
            // Recreates the continue reference only when the actions object changed or the slot is
            // still empty, keeping the click lambda stable.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new NorroRenSettingsScreenKt$NorroRenSettingsScreen$3$1$1(0, actions,
                        NorroRenCallbacks.class, "onContinueClick", "onContinueClick()V", 0);
                composer.updateRememberedValue(remembered);
            }
            KFunction onContinueClick = (KFunction) remembered;
            composer.endReplaceGroup();
            AppButtonKt.AppButton(style, fillElement, text, null, false, (Function0) onContinueClick, composer, 48, 56);
        }
        return Unit.INSTANCE;
    }
}
