package com.galmevex.quasalia.ui.modules.pledge.promise

/** Hilt's injector for PledgePromiseFragment, implemented by the fragment component. */
interface PledgePromiseFragmentInjector {
    fun injectPledgePromiseFragment(fragment: PledgePromiseFragment)
}
