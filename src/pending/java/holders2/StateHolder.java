/*
 * Holds one FileSource in a final field and does nothing else.
 */
package holders2;

import app.file2.FileSource;

public final class StateHolder {
    public final FileSource source;

    public StateHolder(FileSource source) {
        this.source = source;
    }
}
