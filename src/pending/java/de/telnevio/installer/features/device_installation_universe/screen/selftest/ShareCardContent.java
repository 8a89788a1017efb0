/*
 * Composable content for the self-test card's share chip. It shows a localized share label and an
 * icon loaded by resource id through PainterHelper. A click calls the callbacks'
 * onShareSelftestClick, and the chip is greyed out while the self-test is still running.
 */
package de.telnevio.installer.features.device_installation_universe.screen.selftest;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import installer.ui.ActionChipKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.compose2.PainterHelper;

import selftestscreen.SelftestScreenListener;

import selftestui.SelftestUiState;

import resources.StringResources;

import app.ui.theme.AppTheme;
import app.ui.theme.ListIcons;

public final class ShareCardContent implements Function2 {
    public final SelftestScreenCallbacks callbacks;
    public final SelftestUiState state;

    public ShareCardContent(SelftestScreenCallbacks selftestScreenCallbacks, SelftestUiState selftestUiState) {
        this.callbacks = selftestScreenCallbacks;
        this.state = selftestUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        // The change flags' low two bits equal to 2, together with a skipping composer, mean
        // nothing changed, so drawing is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            String asShareButtonLabel = StringResources.stringResource(2132018221, it);
            ((ListIcons) it.consume(AppTheme.LocalIcons)).getClass();
            Painter shareIcon = PainterHelper.load(it, -568416120, 2131231049, it, 0);
            it.startReplaceGroup(299231131);
            SelftestScreenCallbacks callbacks = this.callbacks;
            // The remembered reference is replaced only if the callbacks differ from the last
            // composition or the slot is still empty. Otherwise the same Function0 is reused,
            // which avoids handing the chip a new lambda on every pass.
            boolean changed = it.changed(callbacks);
            Object remembered = it.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new SelftestScreenKt$SelftestCard$2$1$1(0, callbacks, SelftestScreenListener.class, "onShareSelftestClick", "onShareSelftestClick()V", 0);
                it.updateRememberedValue(remembered);
            }
            KFunction kFunction = (KFunction) remembered;
            it.endReplaceGroup();
            // Enabled is the negation of the InProgress check. For example, a completed or failed
            // result keeps sharing available.
            ActionChipKt.ActionChip(asShareButtonLabel, shareIcon, !(this.state instanceof SelftestUiState.SelftestUiStateResult.InProgress), (Function0) kFunction, it, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
