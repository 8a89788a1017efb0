package webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Re-runs LoadingIndicator.Content with the captured arguments when its recompose scope is
 * invalidated.
 */
public final class LoadingIndicatorRecomposer
    implements Function2 {

    public final LoadingIndicator indicator;
    public final androidx.compose.ui.b_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public LoadingIndicatorRecomposer(LoadingIndicator indicator, androidx.compose.ui.b_2 modifier, int changedFlags, int defaultFlags) {
        this.indicator = indicator;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before the flags are normalised, so the whole call is re-evaluated
        // rather than skipped.
        int changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
        androidx.compose.ui.b_2 modifier = this.modifier;
        int defaultFlags = this.defaultFlags;
        // The same defaultFlags are passed again, so a defaulted modifier is defaulted again.
        indicator.Content(modifier, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
