package app.ui.reactivepower;

import app.donut.SmaTextKt;
import app.ui.theme.AppTheme;
import app.ui.theme.ThemeTextStyles;

import androidx.compose.foundation.layout.PaddingKt;
import resources.StringResources;
import runtime.slots.RestartScope;

/**
 * Composable title with a test tag; it skips its work when the composer reports that nothing
 * changed.
 */
public final class ReactivePowerTitle {
    public static final void ReactivePowerTitle(androidx.compose.ui.b_2.a_2 modifier,androidx.compose.runtime.b_2 composer,int changed){
        androidx.compose.ui.b_2.a_2 scopeModifier;
        androidx.compose.runtime.c_2 restartGroup = composer.o(952667455);
        // Skipping is possible only when the changed bits equal 2 and the group allows it; the
        // caller's modifier is then kept as is.
        if(((changed|6)&3)==2 && restartGroup.r()){
            restartGroup.v();
            scopeModifier=modifier;
        }
        else {
            androidx.compose.ui.b_2.a_2 companion=androidx.compose.ui.b_2.a_2.a;
            androidx.compose.ui.b_2 padded = PaddingKt.g(companion,0.0f,0.0f, 3).e(androidx.compose.foundation.layout.i_2.a);
            androidx.compose.ui.b_2 tagged = androidx.compose.ui.platform.i_2.a(padded, "reactive_power_settings.main_title");
            String title=StringResources.stringResource(2132018212, restartGroup);
            ThemeTextStyles themeTextStyles=(ThemeTextStyles)restartGroup.w(AppTheme.shapesLocal);
            themeTextStyles.getClass();
            SmaTextKt.SmaText(title,ThemeTextStyles.styleCaptionPrimary(restartGroup),tagged,false,false,0,0L,0L,null,0L,null,0L,0,null,restartGroup,0,0,32760);
            // After a full composition, the restart block is given the default companion modifier,
            // not the one passed in.
            scopeModifier=companion;
        }
        RestartScope restartScope = restartGroup.W();
        // The scope is null when nothing needs restarting, and then no block is registered.
        if(restartScope != null){
            restartScope.block = new ReactivePowerTitleLambda(scopeModifier,changed);
        }
    }
}
