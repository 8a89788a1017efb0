/*
 * Collects ModelHandle values from a set of ModelEntry wrappers into a public HashMap keyed by
 * class.
 */
package model;

import java.util.HashMap;
import java.util.Set;

import handle.ModelHandle;

public final class ModelRegistry {

    public final HashMap entries;

    public ModelRegistry(Set<ModelEntry> entries) {
        this.entries=new HashMap();

        for (ModelEntry entry : entries) {
            // Every put uses RegisteredRemoteModel.class as the key, so each entry replaces the
            // one before; an empty set leaves the map empty.
            this.entries.put(RegisteredRemoteModel.class, entry.model);
        }
    }

    public static final class ModelEntry {
        public final ModelHandle model;
        public ModelEntry(ModelHandle model) {
            this.model = model;
        }
    }

}
