/*
 * The getItems return type, EmptyList, admits only an empty list, and register takes a
 * DebugConfig.
 */
package app.list2;

import app.debug.DebugConfig;

import kotlin.collections.EmptyList;

public interface ItemsSource {
    EmptyList getItems();

    void register(DebugConfig config);
}
