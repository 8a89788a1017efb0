/*
 * Deferred call of LibraryAccordionItem: it holds a library entry and an accordion state and, when
 * invoked with a Composer, passes both on with flags built from the constant 65 through
 * updateChangedFlags, returning Unit.
 */
package app.installer.ui2;

import androidx.compose.runtime.Composer;

import app.ui.accordion.AccordionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.mikepenz.aboutlibraries.entity.Library;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConnectionScreenLambda implements Function2 {
    public final Library item;
    public final AccordionState accordionState;

    public ConnectionScreenLambda(Library item, AccordionState accordionState, int changed) {
        this.item = item;
        this.accordionState = accordionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(65);
        LibraryItemsKt.LibraryAccordionItem(this.item, this.accordionState, composer, changed);
        return Unit.INSTANCE;
    }
}
