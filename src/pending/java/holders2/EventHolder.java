/*
 * Immutable wrapper around a single FileSource, with no behavior.
 */
package holders2;

import app.file2.FileSource;

public final class EventHolder {
    public final FileSource source;

    public EventHolder(FileSource source) {
        this.source = source;
    }
}
