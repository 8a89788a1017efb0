/*
 * An EmptyResult subclass that only carries a CurrentUserDao, held in a public final field and set
 * once through the constructor.
 */
package setup;

import result.EmptyResult;

import userdb.CurrentUserDao;

public final class RepositoryDelegate extends EmptyResult {
    public final CurrentUserDao repository;

    public RepositoryDelegate(CurrentUserDao repositoryDelegate) {
        this.repository = repositoryDelegate;
    }
}
