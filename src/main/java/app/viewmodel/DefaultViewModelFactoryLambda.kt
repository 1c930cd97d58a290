/*
 * Resolves a ViewModel factory on demand. Each call reads the store owner from a Lazy and returns
 * that owner's default factory when it offers one, otherwise the host's default factory. The Lazy
 * is read only when invoke runs, so building this lambda does not create the owner. switchIndex
 * selects a when branch, but every branch, else included, evaluates the same expression, so any
 * index gives the same result.
 */
package app.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import fragment.FragmentHost
import kotlin.jvm.internal.Lambda

// Supplies the store owner's default ViewModel factory, falling back to the host's own factory.
class DefaultViewModelFactoryLambda(
    val factoryOwner: FragmentHost,
    val storeOwnerLazy: Lazy<*>,
    val switchIndex: Int
) : Lambda<Any>(0), () -> Any {
    /**
     * Returns Any, so callers cast the result to a factory type. Nothing is cached here: each call
     * rereads storeOwnerLazy.value and queries the owner again. The arity 0 passed to Lambda
     * matches this no-argument invoke.
     */
    override fun invoke(): Any {
        // Example: switchIndex 7 and switchIndex -1 (else) both end in the same owner-then-host
        // lookup, so the chosen branch never changes which factory comes back.
        return when (switchIndex) {
            0 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    // Turning a missing interface into null lets the elvis below pick the
                    // fallback. Example: an owner that implements only ViewModelStoreOwner yields
                    // null here, so factoryOwner's factory is returned.
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            // Index 1 resolves exactly as index 0 does: the same Lazy read, the same cast, the
            // same interface test and the same fallback.
            1 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            2 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            3 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            4 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            5 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            // The host fallback is reached through the elvis, when the let block yields null
            // because the owner lacks HasDefaultViewModelProviderFactory.
            6 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            7 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            8 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            9 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            10 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            11 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            // Example for index 12: if the Lazy yields an owner implementing
            // HasDefaultViewModelProviderFactory, that owner's factory is returned and
            // factoryOwner is never read.
            12 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            13 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            14 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            15 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            16 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            17 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            // Every branch rereads storeOwnerLazy.value, so if the Lazy's initializer throws,
            // invoke throws in the same way whichever index is set.
            18 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            19 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            20 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            21 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            // No branch keeps the factory it found, so a later call can return a different factory
            // if the owner reports a different default.
            22 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            23 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            // Branch 24 keeps the owner-first order; swapping the elvis operands in any branch
            // would make that index ignore the owner's own factory.
            24 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            25 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            26 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            27 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            // 28 is the last explicit index; values above it or below 0 fall to the else branch.
            28 -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
            else -> {
                (storeOwnerLazy.value as ViewModelStoreOwner).let {
                    // The else branch uses the same test, so an out-of-range switchIndex still
                    // yields a factory instead of failing.
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
                } ?: factoryOwner.defaultViewModelProviderFactory
            }
        }
    }
}
