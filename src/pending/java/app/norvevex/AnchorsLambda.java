/*
 * Recomputes the sheet's drag anchors each time it is called with a measured content size. Hidden
 * is placed at the full sheet height and FullyExpanded at that height minus the content height,
 * never below minOffset. The new anchors then replace the old ones in the sheet's
 * AnchoredDraggableState, together with a value read from that state.
 */
package app.norvevex;

import anchoring.AnchorsBuilder;
import anchoring.MapAnchors;

import collections.AnchorMap;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.SmaSheetValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import units.SizeValue;

public final class AnchorsLambda implements Function1 {
    public final BottomSheetState anchorState;
    public final float sheetHeight;
    public final int minOffset;

    public AnchorsLambda(BottomSheetState bottomSheetState, float sheetHeight, int minOffset) {
        this.anchorState = bottomSheetState;
        this.sheetHeight = sheetHeight;
        this.minOffset = minOffset;
    }

    @Override
    public Object invoke(Object obj) {
        // the lower 32 bits of the packed size hold the measured height
        float height = (int) (((SizeValue) obj).packedValue & 0xffffffffL);
        BottomSheetState state = this.anchorState;
        AnchorsBuilder builder = new AnchorsBuilder<>();
        SmaSheetValue value = SmaSheetValue.Hidden;
        // Hidden sits at sheetHeight, so the hidden sheet is pushed down by its whole height.
        float hiddenOffset = this.sheetHeight;
        builder.add(value, hiddenOffset);
        // Example: sheetHeight 800, content 300, minOffset 100 gives 500; content 750 gives 50,
        // which is raised to 100.
        builder.add(SmaSheetValue.FullyExpanded, Math.max(hiddenOffset - height, this.minOffset));
        Unit unit = Unit.INSTANCE;
        AnchorMap anchorMap = builder.anchors;
        MapAnchors mapAnchors = new MapAnchors<>(anchorMap);
        androidx.compose.foundation.gestures.AnchoredDraggableState anchoredDraggableState = state.anchoredDraggableState;
        anchoredDraggableState.i(mapAnchors, anchoredDraggableState.i.getValue());
        return Unit.INSTANCE;
    }
}
