/*
 * Draws the reactive-power settings title as a Compose text element inside a restart group, so
 * Compose can skip or re-run it on its own. When skipping is allowed, the body is left out;
 * otherwise a full-width, padded, test-tagged caption is drawn from a string resource. After the
 * group ends, a restart lambda is registered so the title can be recomposed later.
 */
package app.ui.reactivepower;

import app.donut.ThemedTextKt;
import app.ui.theme.AppTheme;
import app.ui.theme.ThemeTextStyles;

import androidx.compose.foundation.layout.PaddingKt;
import resources.StringResources;
import androidx.compose.runtime.ScopeUpdateScope;

public final class ReactivePowerTitle {
    public static final void ReactivePowerTitle(androidx.compose.ui.Modifier.Companion modifier,androidx.compose.runtime.Composer composer,int changed){
        androidx.compose.ui.Modifier.Companion scopeModifier;
        androidx.compose.runtime.Composer restartGroup = composer.startRestartGroup(952667455);
        // Because changed|6 always sets bit 1, the test is true only when bit 0 of changed is
        // clear: changed 0 gives 6&3 = 2 and may skip, while changed 1 gives 7&3 = 3 and redraws.
        if(((changed|6)&3)==2 && restartGroup.getSkipping()){
            restartGroup.skipToGroupEnd();
            scopeModifier=modifier;
        }
        else {
            androidx.compose.ui.Modifier.Companion companion=androidx.compose.ui.Modifier.Companion;
            // The padding helper's result is chained through e() with a fillMaxWidth(1.0f)
            // modifier, so the title spans the full width.
            androidx.compose.ui.Modifier padded = PaddingKt.g(companion,0.0f,0.0f, 3).e(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f));
            // The test tag gives UI tests a fixed handle on this title.
            androidx.compose.ui.Modifier tagged = androidx.compose.ui.platform.TestTagKt.testTag(padded, "reactive_power_settings.main_title");
            String title=StringResources.stringResource(2132018212, restartGroup);
            ThemeTextStyles themeTextStyles=(ThemeTextStyles)restartGroup.consume(AppTheme.shapesLocal);
            themeTextStyles.getClass();
            ThemedTextKt.ThemedText(title,ThemeTextStyles.styleCaptionPrimary(restartGroup),tagged,false,false,0,0L,0L,null,0L,null,0L,0,null,restartGroup,0,0,32760);
            scopeModifier=companion;
        }
        // endRestartGroup yields null when no restart scope is needed, and then nothing is
        // registered.
        ScopeUpdateScope restartScope = restartGroup.endRestartGroup();
        if(restartScope != null){
            restartScope.updateScope(new ReactivePowerTitleLambda(scopeModifier,changed));
        }
    }
}
