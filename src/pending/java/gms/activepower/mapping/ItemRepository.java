/*
 * Contract with two operations, loading and saving lists, each returning a SuspendFlow.
 */
package gms.activepower.mapping;

import flows.SuspendFlow;

import java.util.ArrayList;

public interface ItemRepository {

    SuspendFlow loadAll(ArrayList item_list);

    SuspendFlow saveAll(ArrayList data_list);
}
