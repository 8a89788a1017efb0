/*
 * Holds a raw, insertion-ordered set of subscribers that ignores duplicate entries.
 */
package app.coroutine;

import java.util.LinkedHashSet;

public final class SubscriberRegistry {
    public final LinkedHashSet subscribers = new LinkedHashSet<>();
}
