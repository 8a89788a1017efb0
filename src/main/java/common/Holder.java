package common;

import com.google.gson.annotations.SerializedName;

/**
 * A digital-twin answer that carries its content under "properties" (the grid settings' options:
 * api.gridsettings.LocationSourceBase); Gson fills the field.
 */
public class Holder<T> {
    @SerializedName("properties")
    public final T properties;

    public Holder(T properties) {
        this.properties = properties;
    }
}
