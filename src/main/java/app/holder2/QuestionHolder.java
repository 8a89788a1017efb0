/*
 * Carries a single CoreRepository in a final field fixed at construction.
 */
package app.holder2;

import app.device.repository.CoreRepository;

public final class QuestionHolder {
    public final CoreRepository value;

    public QuestionHolder(CoreRepository value) {
        this.value = value;
    }
}
