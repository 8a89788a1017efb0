/*
 * Base activity that toggles a loading dialog, lazily resolves a ResultSource through Koin, and
 * can pin the font scale. attachBaseContext asks subclasses through usesFixedFontScale, and it
 * runs before onCreate.
 */
package ui.loading

import android.content.Context
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import app.apierror.ResultSource
import app.typeface.RootLayoutFragment
import base.BaseActivity
import org.koin.android.ext.android.inject

abstract class LoadingActivity : BaseActivity() {
    private val loadingDialog = RootLayoutFragment()

    /**
     * Resolved on the first read of dataSources; synchronized mode makes concurrent first reads
     * share one resolution.
     */
    private val lazyService = inject<ResultSource>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    protected val dataSources: ResultSource get() = lazyService.value

    abstract fun usesFixedFontScale(): Boolean
    fun showLoading(show: Boolean) {
        // Checking isAdded prevents showing the dialog twice or dismissing one that was never
        // added.
        val isShowing = loadingDialog.isAdded
        if (show && !isShowing) {
            loadingDialog.show(supportFragmentManager, "Loading")
        } else if (!show && isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is set up before the superclass creates the activity.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }

    override fun attachBaseContext(newBase: Context?) {
        if (usesFixedFontScale()) {
            // Changes the incoming configuration in place before the superclass attaches it;
            // nothing happens when newBase is null.
            newBase?.resources?.configuration?.fontScale = 1.0f
        }
        super.attachBaseContext(newBase)
    }
}
