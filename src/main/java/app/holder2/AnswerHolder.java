/*
 * Wraps one CoreRepository reference in a final field set once by the constructor.
 */
package app.holder2;

import app.device.repository.CoreRepository;

public final class AnswerHolder {
    public final CoreRepository value;

    public AnswerHolder(CoreRepository value) {
        this.value = value;
    }
}
