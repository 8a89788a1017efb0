/*
 * Composable that shows an info-type AppBadge whose text is a string resource, tagged for UI
 * tests. It opens a restart group so BadgeContent can call it again.
 */
package installer.ui;

import badge.AppBadgeKt;
import de.telnevio.apps.android.compose.ui.component.badge.SmaBadgeType;

public final class SystemManagerBadge {
    public static final void showBadge(androidx.compose.ui.Modifier composeModifier, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer $composer = composer.startRestartGroup(324738546);
        // ORing 6 into i makes the low two bits equal 2 only when bit 0 of i is clear. With i = 0,
        // (6 & 3) = 2, so the badge is skipped while the composer is skipping. With i = 1, (7 & 3)
        // = 3, so it always renders.
        if (((i | 6) & 3) != 2 || !$composer.getSkipping()) {
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier testTag = androidx.compose.ui.platform.TestTagKt.testTag(modifier, "system_manager_badge.badge");
            AppBadgeKt.AppBadge(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018270, $composer, 0), SmaBadgeType.Info, testTag, null, null, null, $composer, 48, 56);
            composeModifier = modifier;
        } else {
            $composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BadgeContent(composeModifier, i));
        }
    }
}
