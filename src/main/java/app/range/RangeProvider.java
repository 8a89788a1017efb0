/*
 * Contract that returns a raw Flow for a plant id and a starting day, both given as long values.
 */
package app.range;

import kotlinx.coroutines.flow.Flow;

public interface RangeProvider {

  Flow getRange(long plantId, long fromDay);
}
