/*
 * Composable content of one debug-config dropdown entry: draws the configuration's name as
 * full-width themed headline text. A test tag built from the item's index makes each entry
 * addressable in UI tests. When Compose reports no change and skipping is allowed, the previous
 * output is reused. Index and config are fixed at construction.
 */
package app.jalrozo;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.debug.DebugConfig;
import app.donut.ThemedTextKt;
import app.ui.theme.AppTheme;
import app.ui.theme.Dimensions;
import app.ui.theme.ThemeTextStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class DebugConfigMenuItemContent implements Function2 {
    public final int index;
    public final DebugConfig config;

    public DebugConfigMenuItemContent(int index, DebugConfig config) {
        this.index = index;
        this.config = config;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        // The low two bits equal 2 only when no parameter changed; combined with getSkipping this
        // lets Compose skip the body.
        if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            FillElement sizeModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            ((Dimensions) composer2.consume(AppTheme.dimensionsLocal)).getClass();
            // The value from Dimensions.getCornerRadius goes into PaddingKt.e together with the
            // full-width modifier.
            float padding = Dimensions.getCornerRadius(composer2);
            // For index 0 the tag is
            // "debug_connection_assistance.debug_config_dropdown_menu_item_text_0"; duplicate
            // indices would give entries the same tag.
            Modifier testTagModifier = TestTagKt.testTag(PaddingKt.e(sizeModifier, padding), "debug_connection_assistance.debug_config_dropdown_menu_item_text_" + index);
            // The label is whatever config.getName() returns, with no resource lookup.
            String label = config.getName();
            ((ThemeTextStyles) composer2.consume(AppTheme.shapesLocal)).getClass();
            // Only label, headline style and tagged modifier vary; the remaining arguments are
            // fixed literals.
            ThemedTextKt.ThemedText(label, ThemeTextStyles.styleHeadlineAlt(composer2), testTagModifier, false, false, 0, 0L, 0L, null, 0L, null, 0L, 0, null, composer2, 0, 0, 32760);
        }
        return Unit.INSTANCE;
    }
}
