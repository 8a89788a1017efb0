/*
 * Declares reading, inserting and clearing the stored current user record.
 */
package userdb;

import db.user.CurrentUserEntity;

public interface CurrentUserDao {
    CurrentUserEntity getCurrentUser();

    Long insert(CurrentUserEntity entity);

    void deleteAll();
}
