/*
 * Composable content of one cluster-type dropdown entry: draws the cluster type's name as
 * full-width themed headline text. A test tag built from the item's index makes each entry
 * addressable in UI tests. When Compose reports no parameter change and allows skipping, nothing
 * is redrawn. The state captured at construction is used as is, so a different cluster type or
 * index needs a new instance.
 */
package app.jalrozo;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.donut.ThemedTextKt;
import app.ui.theme.AppTheme;
import app.ui.theme.Dimensions;
import app.ui.theme.ThemeTextStyles;

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ClusterTypeMenuItemContent implements Function2 {
    public final int index;
    public final ClusterType clusterType;

    public ClusterTypeMenuItemContent(int index, ClusterType clusterType) {
        this.index = index;
        this.clusterType = clusterType;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        // The low two bits of the changed flags equal 2 only when nothing changed; together with
        // getSkipping this lets Compose reuse the previous output.
        if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            FillElement sizeModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            ((Dimensions) composer2.consume(AppTheme.dimensionsLocal)).getClass();
            // The value from Dimensions.getCornerRadius goes into PaddingKt.e together with the
            // full-width modifier.
            float padding = Dimensions.getCornerRadius(composer2);
            // For index 2 the tag is
            // "debug_connection_assistance.cluster_type_dropdown_menu_item_text_2", so every entry
            // needs a distinct index to get a unique tag.
            Modifier testTagModifier = TestTagKt.testTag(PaddingKt.e(sizeModifier, padding), "debug_connection_assistance.cluster_type_dropdown_menu_item_text_" + index);
            // The label comes straight from clusterType.name(), so no string resource is looked
            // up.
            String label = clusterType.name();
            ((ThemeTextStyles) composer2.consume(AppTheme.shapesLocal)).getClass();
            // Only the label, the headline style and the tagged modifier vary; every other
            // argument is a fixed literal.
            ThemedTextKt.ThemedText(label, ThemeTextStyles.styleHeadlineAlt(composer2), testTagModifier, false, false, 0, 0L, 0L, null, 0L, null, 0L, 0, null, composer2, 0, 0, 32760);
        }
        return Unit.INSTANCE;
    }
}
