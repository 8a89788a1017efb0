/*
 * Immutable wrapper that keeps one items source in a public final field.
 */
package config;

import app.list2.ItemsSource;

public final class ConfigHolder {
    public final ItemsSource source;

    public ConfigHolder(ItemsSource dataSource) {
        this.source = dataSource;
    }
}
