/*
 * Decides on launch whether to open the home screen or the login screen, based on the outcome of a
 * last-login attempt run by SplashViewModel.
 */
package de.telnevio.installer.features.splash_screen.view

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.features.login.view.LoginActivity
import de.telnevio.installer.features.splash_screen.viewmodel.LastLogin
import de.telnevio.installer.features.splash_screen.viewmodel.SplashViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : AppCompatActivity() {

    private val viewModel: SplashViewModel by viewModel()

    /**
     * Called when the activity is first created
     *
     * @param savedInstanceState Saved instance state could have values
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is attached before onTryLastLogin starts the attempt, and it finishes the
        // splash activity in both cases so Back does not return to it.
        viewModel.tryLastLoginStatus.observe(this)
        {
            // Only SUCCESS leads home; any other status opens login.
            if (it == LastLogin.SUCCESS) {
                startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                finish()
            } else {

                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
        viewModel.onTryLastLogin()
    }
}
