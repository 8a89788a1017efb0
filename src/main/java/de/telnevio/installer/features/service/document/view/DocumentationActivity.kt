/*
 * Hosts a two-tab documentation screen. onCreate inflates the binding, sets up the toolbar and
 * adds a tab-selection listener built from two resolved fonts. It then registers two RootFragment
 * pages that differ only in their "first_fragment" argument, links the ViewPager2 to the tabs
 * through TabLayoutMediator, and turns off swiping. Back presses and up navigation both go through
 * onBackPressedDispatcher, which lets BackPressHandler handle them.
 */
package de.telnevio.installer.features.service.document.view

import android.os.Bundle
import androidx.activity.addCallback
import ui.loading.LoadingActivity as LoadingActivityBase
import binding.DocumentationBinding
import com.google.android.material.tabs.TabLayoutMediator
import de.telnevio.installer.R
import app.documentation.ui.BackPressHandler
import app.documentation.ui.DocumentationPagerAdapter
import app.documentation.ui.RootFragment
import app.documentation.ui.TabConfigurator
import app.typeface.FontResolver
import tabs.TabFontListener
import app.ui.ContentViewBinder

class DocumentationActivity : LoadingActivityBase() {

    var binding: DocumentationBinding? = null

    /**
     * Built at construction with this activity; pages must be added to it before it is set on the
     * pager.
     */
    private val pagerAdapter = DocumentationPagerAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DocumentationBinding.inflate(layoutInflater)
        this.binding = binding
        ContentViewBinder.bind(binding)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        binding.run {
            tabLayout.addOnTabSelectedListener(
                TabFontListener(
                    FontResolver.resolve(baseContext, R.font.roboto_black),
                    binding.tabLayout,
                    FontResolver.resolve(baseContext, R.font.roboto_charactercoding),
                ),
            )

            // The same key carries 1 here and 2 for the second page, which is the only difference
            // between the two fragments.
            val firstFragment = RootFragment().apply {
                val args = Bundle().apply {
                    putInt("first_fragment", 1)
                }
                arguments = args
            }

            // The order of addFragment calls sets the tab order: code first, manual second.
            pagerAdapter.addFragment(firstFragment, getString(R.string.documentation_code_title))

            val secondFragment = RootFragment().apply {
                val args = Bundle().apply {
                    putInt("first_fragment", 2)
                }
                arguments = args
            }

            pagerAdapter.addFragment(secondFragment, getString(R.string.documentation_manually_title))

            viewPager.adapter = pagerAdapter
            // attach() must follow the adapter assignment, because TabLayoutMediator throws when
            // the ViewPager2 has no adapter.
            val mediator = TabLayoutMediator(tabLayout, viewPager, TabConfigurator(pagerAdapter))
            mediator.attach()
            // With swiping off, pages change only when a tab is selected.
            viewPager.isUserInputEnabled = false
        }

        // The callback is bound to this activity's lifecycle, so it is removed when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressHandler(this))
    }

    override fun onDestroy() {
        // Releases the view hierarchy held by the binding.
        binding = null
        super.onDestroy()
    }

    override fun usesFixedFontScale(): Boolean {
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routing up through the dispatcher sends it to the same BackPressHandler as the system
        // back action.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
