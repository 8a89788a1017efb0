/*
 * Holds a Context and offers a static helper that deletes a named shared-preferences XML file
 * under a given directory.
 */
package prefs.util;

import android.content.Context;

import java.io.File;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public static void deleteSharedPrefs(File prefsDir, String name) {
        try {
            // For name "settings" the path is prefsDir/shared_prefs/settings.xml; a false result
            // from delete() and any exception are both ignored.
            File prefsFile = new File(prefsDir, "shared_prefs/" + name + ".xml");
            if (prefsFile.exists()) {
                prefsFile.delete();
            }
        } catch (Exception e) {
        }
    }
}
