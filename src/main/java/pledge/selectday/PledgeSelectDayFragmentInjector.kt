package pledge.selectday

import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayFragment

/** Hilt's injector for PledgeSelectDayFragment, implemented by the fragment component. */
interface PledgeSelectDayFragmentInjector {
    fun injectPledgeSelectDayFragment(fragment: PledgeSelectDayFragment)
}
