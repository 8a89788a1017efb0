/*
 * Draws a themed progress indicator with a test tag, as a Compose function written out with an
 * explicit composer and change flags. Content opens a restart group and either skips or renders
 * ClickableProgressIndicator in the theme's primary color. Closing the group registers a
 * LoadingIndicatorRecomposer, so Compose can rerun Content with the same arguments.
 */
package webview;

import app.ui.theme.AppTheme;

import androidx.compose.runtime.ScopeUpdateScope;

import Y8.AppColors;

import ui.progress.ClickableProgressIndicator;

public final class LoadingIndicator {
    public static final LoadingIndicator instance = new LoadingIndicator();

    public final void Content(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changedFlags, int defaultFlags) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(702444342);
        // The low two bits equal 2 only when the modifier is known unchanged and bit 0 is clear.
        // For example, with changedFlags 0, defaultFlags 0 and an equal modifier, the result is 2
        // and the body is skipped while skipping. With a changed modifier the result is 4, whose
        // low bits are 0, so the body runs.
        if ((((defaultFlags & 1) != 0 ? changedFlags | 6 : (changedFlags & 6) == 0 ? (composerImpl.changed(modifier) ? 4 : 2) | changedFlags : changedFlags) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if ((defaultFlags & 1) != 0) {
                // Default bit 1 means the caller left the modifier out, so the empty Modifier is
                // used.
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            long color = ((AppColors) composerImpl.consume(AppTheme.lightColorsLocal)).getPrimaryColor();
            ClickableProgressIndicator.ClickableProgressIndicator(androidx.compose.ui.platform.TestTagKt.testTag(modifier, "sma_web_view.loading_indicator"), false, color, 0L, composerImpl, 48, 8);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoadingIndicatorRecomposer(this, modifier, changedFlags, defaultFlags));
        }
    }
}
