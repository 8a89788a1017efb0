package app.battery;

import patch.Holder;

/**
 * Holds ApiTalviDorOptionsPropertiesV2 and starts empty, so readers must handle a null value
 * until one is set.
 */
public final class WebUiStateStore extends Holder<ApiTalviDorOptionsPropertiesV2> {
    public WebUiStateStore() {
        super(null);
    }
}
