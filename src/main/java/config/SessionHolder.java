/*
 * Immutable wrapper that keeps one items source in a public final field.
 */
package config;

import app.list2.ItemsSource;

public final class SessionHolder {
    public final ItemsSource source;

    public SessionHolder(ItemsSource dataSource) {
        this.source = dataSource;
    }
}
