/*
 * Creates the scope for Hilt view models. factoryFactory hands Hilt the set of view model class
 * names together with a Builder. Hilt gives the Builder the view model's SavedStateHandle and
 * calls build. The resulting component answers getHiltViewModelMap with one ViewModelFactory per
 * name, carrying this component and the name's index. The repositories that take the CMS service
 * and the app database are constructed anew on each request. createDashboardLoader wires the
 * lost-data migrator from the AppComponent's providers.
 */
package app.component

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import app.data.dao.TypicalWeekDaoSource
import app.data.repository.ArticleLoader
import app.data.repository.StreakLoader
import app.data.repository.SyncCoordinator
import app.data.repository.TypicalWeekLoader
import app.repository.GoalCleaner
import app.repository.UserDataRepository
import app.repository.YourDayRepository
import app.source.FreeDaySource
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import datasource.FreeDayDaoSource
import androidx.lifecycle.ViewModel
import app.articles.FreeDayRepository
import app.articles.PledgeHistoryStore
import app.data.repository.LostUserDataMigrator
import app.legal.LegalRepository
import app.repository.ArticleRepository
import com.galmevex.quasalia.data.AppDatabase
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * A view model's component (Hilt's ViewModelC): one per view model, holding its SavedStateHandle
 * ([owner]). Its map gives each Hilt view model a ViewModelFactory provider, ids in the order of
 * [viewModelNames]; the unscoped repositories the view models take are built here.
 */
class RepositoryComponent(
    val serviceProvider: AppComponent,
    val retainedComponent: ApplicationComponent,
    val owner: SavedStateHandle,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {

    /**
     * The key is each name, and the value is a ViewModelFactory holding the AppComponent, this
     * component and the name's position. withIndex starts at 0, so AboutViewModel gets id 0,
     * MainViewModel 18 and YourWeekViewModel 47. Inserting a name in the middle moves every later
     * id by one. LazyClassKeyMap matches a requested Class against these names, so the keys stay
     * strings. The cast to Provider<ViewModel> is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(viewModelNames.withIndex().associate { (id, name) ->
            name to (ViewModelFactory(serviceProvider, this, id) as Provider<ViewModel>)
        })

    /**
     * Hilt gets no assisted factories from this component: the map is always empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Each call builds a separate FreeDayRepository. createDashboardLoader calls it once and hands
     * that one instance to both coordinators. The cast of appDatabase's value throws
     * ClassCastException if the value is of another type.
     */
    fun createYourWeekRepository(): FreeDayRepository =
        FreeDayRepository(AppComponent.createCmsService(serviceProvider), serviceProvider.appDatabase.get() as AppDatabase)

    /**
     * A new store per call. createDashboardLoader calls this twice, so its two coordinators get
     * separate stores.
     */
    fun createGoalsStore(): PledgeHistoryStore = PledgeHistoryStore(serviceProvider.appDatabase.get() as AppDatabase)

    /** Builds one RepositoryComponent for each view model the Hilt factory creates. */
    class Builder(private val appComponent: AppComponent, private val retainedComponent: ApplicationComponent) :
        ViewModelComponentBuilder {
        // Stays null until Hilt calls savedStateHandle, and build needs it set.
        private var savedStateHandle: SavedStateHandle? = null

        // Stores the handle and returns this builder, so the calls can be chained.
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder =
            apply { savedStateHandle = handle }

        // The lifecycle is not kept; the call only returns this builder for chaining.
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        // checkNotNull throws IllegalStateException when savedStateHandle was never called, so
        // savedStateHandle must come before build.
        override fun build(): ViewModelComponent =
            RepositoryComponent(appComponent, retainedComponent, checkNotNull(savedStateHandle))
    }

    /**
     * Shared by every RepositoryComponent: the name list, the factory entry point, and the
     * creators that take a component as their scope.
     */
    companion object {
        /** The Hilt view models by class name, in the ids' order (ASCII order of the simple names). */
        val viewModelNames = listOf(
            "com.galmevex.quasalia.ui.modules.about.AboutViewModel",
            "com.galmevex.quasalia.ui.modules.dashboard.addmoredays.selectmonth.AddMoreDaysSelectMonthViewModel",
            "com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel",
            "com.galmevex.quasalia.ui.modules.articlelist.ArticleListViewModel",
            "com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel",
            "com.galmevex.quasalia.ui.modules.dialog.deeplink.DeepLinkViewModel",
            "com.galmevex.quasalia.ui.modules.dashboard.discover.DiscoverViewModel",
            "com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel",
            "com.galmevex.quasalia.ui.modules.congratulations.DrinkFreeCongratulationsViewModel",
            "com.galmevex.quasalia.ui.modules.bottomsheet.DrinkTodayBottomSheetViewModel",
            "com.galmevex.quasalia.ui.modules.onboarding.getready.GetReadyViewModel",
            "com.galmevex.quasalia.ui.modules.onboarding.goalsinfo.GoalsInfoViewModel",
            "com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsViewModel",
            "com.galmevex.quasalia.ui.modules.typicalweek.highrisk.HighRiskViewModel",
            "com.galmevex.quasalia.ui.modules.dialog.info.InfoDialogViewModel",
            "com.galmevex.quasalia.ui.modules.about.join.JoinViewModel",
            "com.galmevex.quasalia.ui.modules.keeprecorddiary.KeepRecordDiaryViewModel",
            "com.galmevex.quasalia.ui.modules.legal.LegalViewModel",
            "com.galmevex.quasalia.ui.modules.MainViewModel",
            "com.galmevex.quasalia.ui.modules.mental.moodchooser.MentalMoodChooserViewModel",
            "com.galmevex.quasalia.ui.modules.dialog.notpass.NotPassDialogViewModel",
            "com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowViewModel",
            "com.galmevex.quasalia.ui.modules.pledge.congratulations.PledgeCongratulationsViewModel",
            "com.galmevex.quasalia.ui.modules.pledge.info.PledgeInfoViewModel",
            "com.galmevex.quasalia.ui.modules.pledge.promise.PledgePromiseViewModel",
            "com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayViewModel",
            "com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel",
            "com.galmevex.quasalia.ui.modules.progressoverview.ProgressOverviewViewModel",
            "com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel",
            "com.galmevex.quasalia.ui.modules.dashboard.reminders.RemindersViewModel",
            "com.galmevex.quasalia.ui.modules.dashboard.resetconfirmation.ResetConfirmationViewModel",
            "com.galmevex.quasalia.ui.modules.restore.RestoreDataViewModel",
            "com.galmevex.quasalia.ui.modules.onboarding.slides.SlidesViewModel",
            "com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel",
            "com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel",
            "com.galmevex.quasalia.ui.modules.dialog.terms.TermsUpdateDialogViewModel",
            "com.galmevex.quasalia.ui.modules.dashboard.thisweek.dialogs.ThisWeekDialogViewModel",
            "com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel",
            "com.galmevex.quasalia.ui.modules.tipscuttingdown.TipsCuttingDownViewModel",
            "com.galmevex.quasalia.ui.modules.typicalweek.start.TypicalWeekStartViewModel",
            "com.galmevex.quasalia.ui.modules.updatediaryentry.UpdateDiaryEntryViewModel",
            "com.galmevex.quasalia.ui.modules.dialog.loading.UpdateFreeDaysLoadingDialogViewModel",
            "com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsViewModel",
            "com.galmevex.quasalia.ui.modules.onboarding.web.WebViewModel",
            "com.galmevex.quasalia.ui.modules.typicalweek.weeklysummary.WeeklySummaryViewModel",
            "com.galmevex.quasalia.ui.modules.yellowinfoupdate.YellowInfoUpdateViewModel",
            "com.galmevex.quasalia.ui.modules.yellowinfo.YellowInfoViewModel",
            "com.galmevex.quasalia.ui.modules.typicalweek.yourweek.YourWeekViewModel",
        )

        /**
         * Marks every listed name as a Hilt view model by mapping it to true, and pairs that key
         * map with a fresh Builder. FragmentComponent calls this for each fragment's factory. A
         * name left out of viewModelNames is missing from both this key set and
         * getHiltViewModelMap.
         */
        @JvmStatic
        fun factoryFactory(appComponent: AppComponent, retainedComponent: ApplicationComponent): InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                LazyClassKeyMap.of(viewModelNames.associateWith { true }),
                Builder(appComponent, retainedComponent),
            )

        /** The lost-data migrator over the two lost databases (ids 20 and 24) and their sources. */
        @JvmStatic
        fun createDashboardLoader(scope: RepositoryComponent): LostUserDataMigrator {
            // Every provider below is read from the AppComponent this component was built over.
            val app = scope.serviceProvider
            // The application context comes from Hilt's application context module, given
            // app.host.
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(app.host)
            // One FreeDayRepository, shared by both coordinators below.
            val freeDays = scope.createYourWeekRepository()
            // Each provider's value is cast to the type the coordinators take, so a value of
            // another type fails here with ClassCastException. goals, users and week are shared by
            // both coordinators as well.
            val goals = app.cacheRepository.get() as GoalCleaner
            val users = app.dataAccess.get() as UserDataRepository
            val week = app.reminderDao.get() as YourDayRepository
            // The first coordinator reads its sources from articleDaoC, articleDaoA, articleDaoB
            // and a TypicalWeekDaoSource over database, and its last argument is 0.
            val primary = SyncCoordinator("com.galmevex.quasalia.data.AppDatabase\$e", context,
                app.articleDaoC.get() as FreeDaySource, app.articleDaoA.get() as ArticleLoader,
                app.articleDaoB.get() as StreakLoader, TypicalWeekDaoSource(app.database.get() as AppDatabase),
                scope.createGoalsStore(), freeDays, goals, users, week, 0)
            // The second coordinator takes a FreeDayDaoSource over mainDatabase and the three
            // pageDao providers, and its last argument is 1. Apart from these and its own goals
            // store, its arguments are the same objects as the first one's.
            val secondary = SyncCoordinator("s6.c0", context, FreeDayDaoSource(app.mainDatabase.get() as AppDatabase),
                app.pageDaoA.get() as ArticleLoader, app.pageDaoB.get() as StreakLoader,
                app.pageDaoC.get() as TypicalWeekLoader, scope.createGoalsStore(), freeDays, goals, users, week, 1)
            // The migrator gets the same users repository as the coordinators, the
            // SharedPreferences from the preferences provider, and the two coordinators in the
            // order primary, secondary.
            return LostUserDataMigrator(context, app.preferences.get() as SharedPreferences, users, primary, secondary)
        }

        /**
         * Builds a new ArticleRepository per call, over the CMS service from
         * AppComponent.createCmsService and the appDatabase value.
         */
        @JvmStatic
        fun createArticleRepository(scope: RepositoryComponent): ArticleRepository =
            ArticleRepository(AppComponent.createCmsService(scope.serviceProvider), scope.serviceProvider.appDatabase.get() as AppDatabase)

        /**
         * Uses the same construction as createArticleRepository, but yields a LegalRepository.
         */
        @JvmStatic
        fun createAppDataSource(scope: RepositoryComponent): LegalRepository =
            LegalRepository(AppComponent.createCmsService(scope.serviceProvider), scope.serviceProvider.appDatabase.get() as AppDatabase)
    }
}
