/*
 * When invoked with a composer, it calls LibraryRow again with the five stored values in the order
 * they were captured: expansion flag, toggle callback, event channel, title and content. The
 * incoming integer is unboxed and then discarded.
 */
package app.installer.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import events2.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for LibraryRow with the stored expansion state, toggle, channel, title and
 * content.
 */
public final class SheetLambda implements Function2 {
    /**
     * All fields are final, so a replay always shows the expansion state from construction. A
     * different state needs a new instance.
     */
    public final boolean expanded;
    public final Function0 onToggle;
    public final EventChannel channel;
    public final Function3 title;
    public final ComposableLambdaImpl content;

    /**
     * The changed argument is not stored.
     */
    public SheetLambda(boolean expanded, Function0 onToggle, EventChannel channel, Function3 title, ComposableLambdaImpl content, int changed) {
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.channel = channel;
        this.title = title;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws a ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Fixed changed flags 27649 are passed on every invoke.
        int changed = RecomposeScopeImplKt.updateChangedFlags(27649);
        Function3 title = this.title;
        ComposableLambdaImpl content = this.content;
        // The title and content lambdas go through as received, and this class never invokes them
        // itself.
        LibraryRowsKt.LibraryRow(this.expanded, this.onToggle, this.channel, title, content, composer, changed);
        return Unit.INSTANCE;
    }
}
