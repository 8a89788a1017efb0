/*
 * Holds a grid setting repository in a public final field for later use.
 */
package coroutine;

import app.gridsetting.GridSettingRepository;

public final class DependencyHolder {
    public final GridSettingRepository delegate;

    public DependencyHolder(GridSettingRepository gridSettingRepository) {
        this.delegate = gridSettingRepository;
    }
}
