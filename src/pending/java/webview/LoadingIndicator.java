package webview;

import app.ui.theme.AppTheme;

import runtime.slots.RecomposeScope;

import Y8.AppColors;

import ui.progress.ClickableProgressIndicator;

/**
 * Stateless composable holder; the shared instance is what the recomposer calls back into.
 */
public final class LoadingIndicator {
    public static final LoadingIndicator instance = new LoadingIndicator();

    public final void Content(androidx.compose.ui.b_2 modifier, androidx.compose.runtime.b_2 composer, int changedFlags, int defaultFlags) {
        androidx.compose.runtime.c_2 composerImpl = composer.o(702444342);
        // A default modifier counts as unchanged (6). If no parameter changed and the composer can
        // skip, it skips.
        if ((((defaultFlags & 1) != 0 ? changedFlags | 6 : (changedFlags & 6) == 0 ? (composerImpl.I(modifier) ? 4 : 2) | changedFlags : changedFlags) & 3) == 2 && composerImpl.r()) {
            composerImpl.v();
        } else {
            if ((defaultFlags & 1) != 0) {
                // When bit 0 of defaultFlags is set, the caller's modifier is replaced with the
                // empty modifier.
                modifier = androidx.compose.ui.b_2.a_2.a;
            }
            long color = ((AppColors) composerImpl.w(AppTheme.lightColorsLocal)).primary();
            // The test tag lets UI tests find the indicator. 48 and 8 are the flags passed for the
            // second and fourth arguments.
            ClickableProgressIndicator.ClickableProgressIndicator(androidx.compose.ui.platform.i_2.a(modifier, "sma_web_view.loading_indicator"), false, color, 0L, composerImpl, 48, 8);
        }
        RecomposeScope scope = composerImpl.W();
        if (scope != null) {
            // Registers this call for re-execution; the scope is null when the composer needs no
            // restart.
            scope.updateBlock = new LoadingIndicatorRecomposer(this, modifier, changedFlags, defaultFlags);
        }
    }
}
