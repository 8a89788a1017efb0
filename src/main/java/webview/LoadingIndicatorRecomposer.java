/*
 * Lets Compose rerun LoadingIndicator.Content, keeping the modifier and both flag words captured
 * when the group last ended.
 */
package webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LoadingIndicatorRecomposer
    implements Function2 {

    public final LoadingIndicator indicator;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public LoadingIndicatorRecomposer(LoadingIndicator indicator, androidx.compose.ui.Modifier modifier, int changedFlags, int defaultFlags) {
        this.indicator = indicator;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORs bit 0 into the stored flags. Content never skips when bit 0 is set. The incoming
        // changed argument is read and then ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        indicator.Content(this.modifier, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
