package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activity base: an AppCompatActivity (support fragment manager, AppCompat theme) that
 * ui.loading.LoadingActivity builds its loading dialog and font-scale handling on.
 */
abstract class BaseActivity : AppCompatActivity()
