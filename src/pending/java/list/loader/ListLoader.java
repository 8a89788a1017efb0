package list.loader;

import Hm.c_2;

import java.util.ArrayList;

/**
 * Interface to load list items.
 */
public interface ListLoader {

    /**
     * The current list is passed in, so an implementation can continue from the items already
     * shown.
     */
    c_2 loadItems(ArrayList currentItems);

    c_2 refreshItems(ArrayList currentItems);
}
