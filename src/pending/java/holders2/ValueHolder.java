/*
 * Immutable container for one FileSource, set once at construction.
 */
package holders2;

import app.file2.FileSource;

public final class ValueHolder {
    public final FileSource source;

    public ValueHolder(FileSource source) {
        this.source = source;
    }
}
