/*
 * Holds one HistoryApi, set once at construction and exposed as the public delegate field.
 */
package app.container;

import app.api4.HistoryApi;

public final class ValneViaRepository {
    public final HistoryApi delegate;

    public ValneViaRepository(HistoryApi historyApi) {
        super();
        this.delegate = historyApi;
    }
}
