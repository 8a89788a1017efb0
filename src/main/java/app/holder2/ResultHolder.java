/*
 * Holds one CoreRepository reference in a final field the constructor sets once.
 */
package app.holder2;

import app.device.repository.CoreRepository;

public final class ResultHolder {
    public final CoreRepository value;

    public ResultHolder(CoreRepository value) {
        this.value = value;
    }
}
