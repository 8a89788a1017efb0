// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.telnevio.apps.android.core.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Combines the flows and emits transform of the first seven flows' latest values each time any
 * flow emits, once every flow has emitted at least once.
 */
public class Combine8Flow(public val flows: Array<Flow<Any?>>, public val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any) : Flow<Any> {
   public override suspend fun collect(collector: FlowCollector<Any>) {
      // flows must hold at least seven entries, because indexes 0 to 6 of the latest-values array
      // are read.
      collector.combineInternal(flows, { arrayOfNulls<Any?>(flows.size) }, { values ->
         emit(transform(values[0], values[1], values[2], values[3], values[4], values[5], values[6]));
      })
   }

}
