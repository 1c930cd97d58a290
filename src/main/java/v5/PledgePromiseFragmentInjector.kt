package v5

import com.galmevex.quasalia.ui.modules.pledge.promise.PledgePromiseFragment

/** Hilt's injector for PledgePromiseFragment, implemented by the fragment component. */
interface PledgePromiseFragmentInjector {
    fun injectPledgePromiseFragment(fragment: PledgePromiseFragment)
}
