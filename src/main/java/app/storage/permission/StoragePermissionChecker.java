/*
 * Reports whether external storage may be written: always true on SDK 29 and above, otherwise only
 * when WRITE_EXTERNAL_STORAGE is granted.
 */
package app.storage.permission;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class StoragePermissionChecker {
    public static final boolean hasStoragePermission(Context context){
        // On SDK 29 and above the runtime permission check is skipped entirely; below that, 0 is
        // the granted result, so on SDK 28 a denied check returns false.
        if(Build.VERSION.SDK_INT>=29||ContextCompat.checkSelfPermission(context,"android.permission.WRITE_EXTERNAL_STORAGE")==0){
            return true;
        }
        return false;
    }
}
