package installer.afci;

import app.donut.SmaButtonKt;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;
import app.ui.theme.AppTheme;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsContentClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

public final class AfciSettingsContent implements Function2 {
    public final AfciSettingsContentClickListener settings;

    public AfciSettingsContent(AfciSettingsContentClickListener settings) {
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 means no inputs changed, so this group can be skipped during
        // recomposition.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fill = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            String a = StringResources.stringResource(2132017314, composer);
            ButtonStyle style = ((ButtonStyleFactory) composer.consume(AppTheme.elevationLocal)).defaultStyle(composer);
            composer.startReplaceGroup(1782955970);
            AfciSettingsContentClickListener afciSettingsContentClickListener = this.settings;
            // The dismiss action is rebuilt only when the listener changes, so the Chip keeps the
            // same onClick instance across recompositions.
            boolean changed = composer.changedInstance(afciSettingsContentClickListener);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new AfciDismissAction(afciSettingsContentClickListener);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The last two arguments are Compose change and default masks passed through from the
            // call site.
            SmaButtonKt.Chip(style, fill, a, null, false, onClick, composer, 48, 56);
        }
        return Unit.INSTANCE;
    }
}
