package app.range;

import app.streams.SuspendFlow;

public interface RangeProvider {

  /**
   * Opens a suspending flow of range data for a plant starting at the given day.
   */
  SuspendFlow getRange(long plantId, long fromDay);
}
