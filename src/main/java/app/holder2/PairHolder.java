/*
 * Bundles an ItemStore and a ConnectionHolder as two final fields set together; this
 * ConnectionHolder is the app.universe.factory type, not the one in this package.
 */
package app.holder2;

import app.universe.factory.ConnectionHolder;
import app.universe.factory.ItemStore;

public final class PairHolder {
    public final ItemStore first;
    public final ConnectionHolder second;

    public PairHolder(ItemStore first, ConnectionHolder second) {
        this.first = first;
        this.second = second;
    }
}
