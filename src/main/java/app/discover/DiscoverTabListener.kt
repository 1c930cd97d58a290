package app.discover

import com.galmevex.quasalia.ui.modules.dashboard.discover.DiscoverFragment
import com.google.android.material.tabs.TabLayout

/** A discover tab chosen: its index goes to the view model, whose filter shows that section. */
class DiscoverTabListener(private val fragment: DiscoverFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.getViewModel().tabIndex.value = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
