/*
 * Declares a source that exposes its items as a SuspendFlow.
 */
package mapping;

import flow.SuspendFlow;

public interface ItemSource {
    SuspendFlow getItems();
}
