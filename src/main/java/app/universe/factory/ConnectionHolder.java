/*
 * Holds a user token that can be read and replaced, plus a success handle.
 */
package app.universe.factory;

import app.apierror.Resource;
import app.auth.model.UserToken;

public interface ConnectionHolder {
    UserToken get();
    void setConfig(UserToken userToken);
    Resource.Success getHandle();
}
