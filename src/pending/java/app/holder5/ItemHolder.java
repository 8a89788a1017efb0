/*
 * Wraps one BackupRepository, stored once as the public delegate field.
 */
package app.holder5;

import backup.BackupRepository;

public final class ItemHolder {
    public final BackupRepository delegate;

    public ItemHolder(BackupRepository delegate) {
        this.delegate = delegate;
    }
}
