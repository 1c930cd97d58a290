/*
 * Calls a wrapped callback and checks the type of what it returns. For most kinds the result must
 * be a ViewModelStoreOwner, while kind 14 expects a List and falls back to an empty list when the
 * call fails with SSLPeerUnverifiedException. The provider is invoked afresh on every call.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import collections.EmptyLists
import javax.net.ssl.SSLPeerUnverifiedException
import callbacks.ClickCallback

class StoreProviderWrapper(
    @JvmField val provider: ClickCallback,
    @JvmField val kind: Int,
) : ClickCallback {
    override fun invoke(): Any = when (kind) {
        // A result of another type makes the cast throw ClassCastException, which propagates to
        // the caller.
        0 -> provider() as ViewModelStoreOwner
        1 -> provider() as ViewModelStoreOwner
        2 -> provider() as ViewModelStoreOwner
        3 -> provider() as ViewModelStoreOwner
        4 -> provider() as ViewModelStoreOwner
        5 -> provider() as ViewModelStoreOwner
        6 -> provider() as ViewModelStoreOwner
        7 -> provider() as ViewModelStoreOwner
        8 -> provider() as ViewModelStoreOwner
        9 -> provider() as ViewModelStoreOwner
        10 -> provider() as ViewModelStoreOwner
        11 -> provider() as ViewModelStoreOwner
        12 -> provider() as ViewModelStoreOwner
        13 -> provider() as ViewModelStoreOwner
        // Only SSLPeerUnverifiedException is caught. A non-List result still throws, and other
        // exceptions from the provider pass through.
        14 -> try { provider() as List<*> } catch (e: SSLPeerUnverifiedException) { EmptyLists.EMPTY }
        15 -> provider() as ViewModelStoreOwner
        16 -> provider() as ViewModelStoreOwner
        17 -> provider() as ViewModelStoreOwner
        18 -> provider() as ViewModelStoreOwner
        19 -> provider() as ViewModelStoreOwner
        20 -> provider() as ViewModelStoreOwner
        21 -> provider() as ViewModelStoreOwner
        22 -> provider() as ViewModelStoreOwner
        23 -> provider() as ViewModelStoreOwner
        24 -> provider() as ViewModelStoreOwner
        25 -> provider() as ViewModelStoreOwner
        26 -> provider() as ViewModelStoreOwner
        27 -> provider() as ViewModelStoreOwner
        28 -> provider() as ViewModelStoreOwner
        else -> provider() as ViewModelStoreOwner
    }
}
