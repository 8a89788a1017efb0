// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.telnevio.apps.android.core.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Combines the latest value of each flow and emits the transform of the first seven. The flows
 * array needs at least seven flows, or indexing throws.
 */
public class Combine8Flow(public val flows: Array<Flow<Any?>>, public val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any) : Flow<Any> {
   public override suspend fun collect(collector: FlowCollector<Any>) {
      // The factory sizes the values array to match flows, so values has one slot per source flow.
      collector.combineInternal(flows, { arrayOfNulls<Any?>(flows.size) }, { values ->
         val value1: Any? = values[0];
         val value2: Any? = values[1];
         val value3: Any? = values[2];
         val value4: Any? = values[3];
         val value5: Any? = values[4];
         val value6: Any? = values[5];
         val value7: Any? = values[6];
         emit(transform(value1, value2, value3, value4, value5, value6, value7));
      })
   }

}
