/*
 * Lists the third-party libraries the app uses. onCreate sets up a toolbar with an up arrow, then
 * merges five license groups from Licenses into one list. The list is shown in a vertical
 * RecyclerView through UsedLibsAdapter.
 */
package de.telnevio.installer.features.setting.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.installer.R
import de.telnevio.installer.base.utils.Licenses
import kotlinx.android.synthetic.main.activity_setting_used_libs.*

class SettingUsedLibsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_used_libs)

        setupToolbar()
        initLibAdapter()
    }

    // The up arrow acts like back, and returning true reports the event as handled.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // The addAll order sets the display order, grouped by license; nothing removes duplicates, so
    // a library that appears in two groups shows twice.
    private fun initLibAdapter() {
        val libsList = mutableListOf<UsedLibsItem>()
        libsList.addAll(Licenses.USED_APACHE_LIBRARIES)
        libsList.addAll(Licenses.ANDROID_SDK_USED_LIBS)
        libsList.addAll(Licenses.USED_BSD_3_USED_LICENCES)
        libsList.addAll(Licenses.EPL_USED_LIBS)
        libsList.addAll(Licenses.USED_MIT_LIBRARIES)

        val adapter = UsedLibsAdapter(libsList)
        libsRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        libsRecyclerView.adapter = adapter
        libsRecyclerView.setItemViewCacheSize(libsList.size) // keeps every item view cached instead of rebinding it
    }

    @SuppressLint("RestrictedApi")
    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }
}
