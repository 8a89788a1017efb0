/*
 * Replays a NorveVexFromState call for its restart scope: the message state, both callbacks, the
 * modifier, the texts and both flag words are stored as given, and invoke passes them back in that
 * order with the composer.
 */
package app.norvevex;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose entry for NorveVexFromState.
 */
public final class SheetOverlayLambda implements Function2 {
    public final SheetState.MessageState sheetState;
    public final Function0 onClose;
    public final Function0 onOpen;
    public final Modifier modifier;
    public final NorveVexStateTexts content;
    /**
     * The changed bits from the first call; invoke reads them on each replay and never alters the
     * stored value.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SheetOverlayLambda(SheetState.MessageState sheetState, Function0 onClose, Function0 onOpen, Modifier modifier, NorveVexStateTexts content, int changedFlags, int defaultFlags) {
        this.sheetState = sheetState;
        this.onClose = onClose;
        this.onOpen = onOpen;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The Integer argument is only checked through getClass, which throws on null; its value
        // does not reach NorveVexFromState.
        Composer composer = (Composer)obj;
        ((Integer) obj2).getClass();
        // Bit 1 marks the call as a recomposition.
        NorveVexKt.NorveVexFromState(sheetState, onClose, onOpen, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (int)defaultFlags);
        return Unit.INSTANCE;
    }
}
