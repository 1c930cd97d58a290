/*
 * Serves as a fragment's Hilt component. When Hilt asks a fragment for its default view model
 * factory, this component answers with the internal factory that RepositoryComponent builds from
 * the application and activity components it holds. Each inject method of the listed injectors
 * returns Unit without touching the fragment, so those fragments get nothing injected here. A
 * fragment that gains injected fields needs a real body in its method.
 */
package app.component

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
import ui.keeprecorddiary.KeepRecordDiaryFragment
import ui.keeprecorddiary.KeepRecordDiaryFragment_GeneratedInjector
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.dialogs.ThisWeekDialogFragment
import injection.ThisWeekDialogFragmentInjector
import yellowinfo.YellowInfoFragmentComponent
import yellowinfoupdate.YellowInfoUpdateFragmentComponent
import com.galmevex.quasalia.ui.modules.pledge.promise.PledgePromiseFragment
import com.galmevex.quasalia.ui.modules.pledge.promise.PledgePromiseFragmentInjector
import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayFragment
import pledge.selectday.PledgeSelectDayFragmentInjector
import app.ui.drinksheet.DrinkTodayBottomSheetFragment
import app.ui.drinksheet.DrinkTodayBottomSheetInjector

/**
 * A fragment's component (Hilt's FragmentC): hands the fragment its Hilt view model factory.
 */
class FragmentComponent(
    val appComponent: AppComponent,
    val activityComponent: ApplicationComponent,
    val fragmentHost: Fragment,
) : dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
    KeepRecordDiaryFragment_GeneratedInjector, ThisWeekDialogFragmentInjector, PledgePromiseFragmentInjector,
    DrinkTodayBottomSheetInjector, YellowInfoFragmentComponent, YellowInfoUpdateFragmentComponent,
    PledgeSelectDayFragmentInjector {

    /**
     * Builds a new factory on each call. The view model keys and the per-view-model Builder both
     * come from RepositoryComponent, and the fragment itself is not passed on.
     */
    override fun getHiltInternalFactoryFactory(): InternalFactoryFactory =
        RepositoryComponent.factoryFactory(appComponent, activityComponent)

    // The fragments' injectors: they have no injected fields.
    override fun injectKeepRecordDiaryFragment(fragment: KeepRecordDiaryFragment) = Unit
    override fun injectThisWeekDialogFragment(fragment: ThisWeekDialogFragment) = Unit
    override fun injectPledgePromiseFragment(fragment: PledgePromiseFragment) = Unit
    override fun injectPledgeSelectDayFragment(fragment: PledgeSelectDayFragment) = Unit
    override fun injectDrinkTodayBottomSheetFragment(fragment: DrinkTodayBottomSheetFragment) = Unit
}
