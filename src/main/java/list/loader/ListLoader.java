package list.loader;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;

/**
 * Interface to load list items.
 */
public interface ListLoader {

    /**
     * The current list is passed in, so an implementation can continue from the items already
     * shown.
     */
    Flow loadItems(ArrayList currentItems);

    Flow refreshItems(ArrayList currentItems);
}
