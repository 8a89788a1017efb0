/*
 * Creates a new bottom sheet search state, built from an empty string, each time it is invoked.
 */
package app.composeui;

import kotlin.jvm.functions.Function0;

public final class SearchStateFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState("");
    }
}
