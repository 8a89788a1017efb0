/*
 * Shows the product bundles a plant can be registered with and passes the picked one on. The view
 * model's productsBundles stream fills the list adapter and drives the loading dialog and error
 * toasts. The start button stores the adapter's current bundle through the view model, opens plant
 * registration and closes this screen.
 */
package de.telnevio.installer.features.plant_registration.select_business_package.view

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.telnevio.domain.base.exception.InstallerAppException
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.LoadingView
import de.telnevio.installer.features.plant_registration.register_new_plant.view.CreatePlantRegistrationActivity
import de.telnevio.installer.features.plant_registration.select_business_package.viewmodel.SelectBusinessPackageViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SelectPlantBusinessPackageActivity : AppCompatActivity() {

    /**
     * Resolved through Koin on first use, which happens in onCreate when the observer is attached.
     */
    private val viewModel: SelectBusinessPackageViewModel by lazy { getViewModel<SelectBusinessPackageViewModel>() }

    /**
     * The same adapter is shown in the list and read by the start button for the chosen bundle.
     */
    private val adapter = ProductsBundlesListAdapter()

    /** Loading dialog shown while the product bundles are loading. */
    private val progress = LoadingView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_plant_business_package)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // An empty title leaves only the toolbar's navigation, which closes the screen.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        setupProductBundlesRecyclerView()
        initStartRegistrationButton()
        observeProductsBundles()
    }

    /**
     * The second callback toggles the loading dialog. Errors are shown as a message, and a failed
     * load leaves the start button disabled.
     */
    private fun observeProductsBundles() = viewModel.productsBundles.observe(
        this, {
            it?.let {
                // A null list is ignored; a delivered list is added to the adapter, and the start
                // button is enabled after that.
                adapter.addMoreItemsFirst(it.toMutableList())
                findViewById<Button>(R.id.btnStartPlantRegistration).isEnabled = true
            }
        }, {
            toggleLoadingView(it)
        }, Observer<InstallerAppException> { error ->
            Toast.makeText(this, error?.message, Toast.LENGTH_LONG).show()
        }
    )

    private fun setupProductBundlesRecyclerView() {
        val productBundleLayoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.rclProductBundle).adapter = adapter
        productBundleLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rclProductBundle).layoutManager = productBundleLayoutManager
    }

    private fun initStartRegistrationButton() {
        findViewById<Button>(R.id.btnStartPlantRegistration).setOnClickListener {
            // The bundle is stored before the next screen starts; finish then removes this screen
            // from the back stack.
            viewModel.storeSelectedProductBundle(adapter.currentProductBundle)
            startActivity(Intent(this, CreatePlantRegistrationActivity::class.java))
            finish()
        }
    }

    private fun toggleLoadingView(show: Boolean) {
        // The dialog is added under the tag "dialog" in the support fragment manager.
        if (show) progress.show(supportFragmentManager, "dialog") else progress.dismiss()
    }
}
