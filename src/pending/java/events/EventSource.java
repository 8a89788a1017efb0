/*
 * Declares a source with a state flow, an event flow, and a close action.
 */
package events;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

public interface EventSource {


    Flow state();

    FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 events();

    Unit onClose();
}
