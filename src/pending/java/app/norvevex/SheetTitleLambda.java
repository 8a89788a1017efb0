/*
 * Replays a NorveVex call for its restart scope, holding the message state, four strings, both
 * callbacks, the modifier and two flag words, and invoke passes them back in the constructor's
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
 * Recompose entry for NorveVex, replaying all ten captured arguments.
 */
public final class SheetTitleLambda implements Function2 {
    /**
     * The changed bits as first received; invoke ORs the low bit into a new value, so the stored
     * bits stay the same across replays.
     */
    public final int changedFlags;
    /**
     * Passed back untouched, unlike changedFlags.
     */
    public final int defaultFlags;
    public final String description;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final SheetState.MessageState sheetState;
    public final String label;

    /**
     * Arguments arrive in NorveVex's parameter order, though the fields are declared in a
     * different one.
     */
    public SheetTitleLambda(SheetState.MessageState sheetState, String title, String subtitle, String description, Function0 onClick, Modifier modifier, String label, Function0 onDismiss, int changedFlags, int defaultFlags) {
        this.sheetState = sheetState;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The Integer argument is checked only through getClass, which throws on null; its value
        // is never forwarded.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 1 marks the call as a recomposition.
        NorveVexKt.NorveVex(this.sheetState, this.title, this.subtitle, this.description, this.onClick, this.modifier, this.label, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
