package installer.ui;

import badge.AppBadgeKt;
import de.telnevio.apps.android.compose.ui.component.badge.SmaBadgeType;

/**
 * Shows the info badge with a test tag.
 */
public final class SystemManagerBadge {
    public static final void showBadge(androidx.compose.ui.b_2 composeModifier, androidx.compose.runtime.b_2 composer, int i) {
        androidx.compose.runtime.c_2 $composer = composer.o(324738546);
        // OR-ing in 6 marks the modifier as static, so skipping depends only on whether the
        // composer allows it.
        if (((i | 6) & 3) != 2 || !$composer.r()) {
            androidx.compose.ui.b_2 modifier = androidx.compose.ui.b_2.a_2.a;
            androidx.compose.ui.b_2 testTag = androidx.compose.ui.platform.i_2.a(modifier, "system_manager_badge.badge");
            AppBadgeKt.AppBadge(l1.e_2.a(2132018270, $composer), SmaBadgeType.Info, testTag, null, null, null, $composer, 48, 56);
            // The caller's modifier is replaced by the default one, so a restart uses the default
            // modifier rather than the one passed in.
            composeModifier = modifier;
        } else {
            $composer.v();
        }
        x0.g0_2 endRestartGroup = $composer.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new BadgeContent(composeModifier, i);
        }
    }
}
