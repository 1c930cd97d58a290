/*
 * Builds one view model per call to get(), chosen by the viewModelId fixed at construction. Ids 0
 * through 47 each map to one view model class, in ASCII order of the class names from
 * AboutViewModel to YourWeekViewModel, and any other id throws AssertionError. Each branch gathers
 * its constructor arguments from three places: providers on the singletons component, read with
 * get() and a cast; functions and the owner property on the scope component; and, in a few
 * branches, objects built on the spot, such as CMS-backed repositories, a web service client or a
 * Moshi instance. The dependencies are fetched inside the branch just before the constructor runs,
 * so a provider is only asked for a value when a view model that needs it is created.
 */
package app.component

import app.repository.GoalCleaner
import app.repository.ContentRepository
import app.repository.IntegrityChecker
import app.repository.ScreenContentRepository
import app.repository.ScreenContentRepository2
import app.repository.UserDataRepository
import app.repository.YourDayRepository
import app.repository.DrinkRepository
import app.repository.DailyStatusRepository
import app.repository.ConsumptionRepository
import app.repository.ArticleRepository
import app.repository.QuasaLiaAnalytics

import app.notifications.NotificationScheduler

import app.reminders.ReminderScheduler

import app.diary.MessagingHolder
import app.diary.DrinkIconMap

import app.diary.DrinkDiaryController

import app.support.adapter.AppVersionsAdapter

import app.repository.DiscoverRepository

import app.data.CertificatePins

import app.api.JoinService

import javax.inject.Provider

import com.squareup.moshi.Moshi
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions

import android.content.SharedPreferences

import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.ui.modules.MainViewModel
import com.galmevex.quasalia.ui.modules.about.AboutViewModel
import com.galmevex.quasalia.ui.modules.about.join.JoinViewModel
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel
import com.galmevex.quasalia.ui.modules.articlelist.ArticleListViewModel
import com.galmevex.quasalia.ui.modules.bottomsheet.DrinkTodayBottomSheetViewModel
import com.galmevex.quasalia.ui.modules.congratulations.DrinkFreeCongratulationsViewModel
import com.galmevex.quasalia.ui.modules.dashboard.addmoredays.selectmonth.AddMoreDaysSelectMonthViewModel
import com.galmevex.quasalia.ui.modules.dashboard.discover.DiscoverViewModel
import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import com.galmevex.quasalia.ui.modules.dashboard.reminders.RemindersViewModel
import com.galmevex.quasalia.ui.modules.dashboard.resetconfirmation.ResetConfirmationViewModel
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.dialogs.ThisWeekDialogViewModel
import com.galmevex.quasalia.ui.modules.dialog.deeplink.DeepLinkViewModel
import com.galmevex.quasalia.ui.modules.dialog.info.InfoDialogViewModel
import com.galmevex.quasalia.ui.modules.dialog.loading.UpdateFreeDaysLoadingDialogViewModel
import com.galmevex.quasalia.ui.modules.dialog.notpass.NotPassDialogViewModel
import com.galmevex.quasalia.ui.modules.dialog.terms.TermsUpdateDialogViewModel
import com.galmevex.quasalia.ui.modules.keeprecorddiary.KeepRecordDiaryViewModel
import com.galmevex.quasalia.ui.modules.legal.LegalViewModel
import com.galmevex.quasalia.ui.modules.mental.moodchooser.MentalMoodChooserViewModel
import com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowViewModel
import com.galmevex.quasalia.ui.modules.onboarding.getready.GetReadyViewModel
import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsViewModel
import com.galmevex.quasalia.ui.modules.onboarding.goalsinfo.GoalsInfoViewModel
import com.galmevex.quasalia.ui.modules.onboarding.slides.SlidesViewModel
import com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsViewModel
import com.galmevex.quasalia.ui.modules.onboarding.web.WebViewModel
import com.galmevex.quasalia.ui.modules.pledge.congratulations.PledgeCongratulationsViewModel
import com.galmevex.quasalia.ui.modules.pledge.info.PledgeInfoViewModel
import com.galmevex.quasalia.ui.modules.pledge.promise.PledgePromiseViewModel
import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayViewModel
import com.galmevex.quasalia.ui.modules.progressoverview.ProgressOverviewViewModel
import com.galmevex.quasalia.ui.modules.restore.RestoreDataViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.tipscuttingdown.TipsCuttingDownViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.highrisk.HighRiskViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.start.TypicalWeekStartViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.weeklysummary.WeeklySummaryViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.yourweek.YourWeekViewModel
import com.galmevex.quasalia.ui.modules.updatediaryentry.UpdateDiaryEntryViewModel
import com.galmevex.quasalia.ui.modules.yellowinfo.YellowInfoViewModel
import com.galmevex.quasalia.ui.modules.yellowinfoupdate.YellowInfoUpdateViewModel

import java.util.ArrayList

/**
 * Provides the view model selected by [viewModelId], pulling its dependencies
 * from the singleton and view model scoped components.
 */
class ViewModelFactory(
  val singletons: AppComponent,
  val scope: RepositoryComponent,
  val viewModelId: Int,
) : Provider<Any> {
  /**
   * Nothing is cached in this factory. Every call runs the constructor again and asks each
   * provider again, so two calls for the same id give two separate view model objects. The
   * trailing cast to Any only widens the when result to match Provider<Any>.
   */
  override fun get(): Any {
    // viewModelId is a val, so one factory instance always produces the same view model class.
    // Negative ids and ids above 47 reach the else branch, which throws AssertionError with the id
    // as its detail message.
    return when (viewModelId) {
      // Ids 0 and 1 need the same two dependencies: the contentRepository provider cast to
      // ScreenContentRepository and the analyticsLogger provider cast to QuasaLiaAnalytics. The
      // same pair is the entire argument list for ids 11, 13, 14, 20, 23 and 39 as well.
      0 -> {
        // The type after `as` decides what the view model receives, not the provider's field name.
        // For example, analyticsLogger yields QuasaLiaAnalytics, userRepository yields
        // ScreenContentRepository2 and clock yields DrinkDiaryController. If a provider returns
        // another type, the cast throws ClassCastException while the view model is being created.
        val screenContentRepository = singletons.contentRepository.get() as ScreenContentRepository
        val analyticsRepository = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        AboutViewModel(
          screenContentRepository,
          analyticsRepository,
        )
      }
      1 -> {
        val screenContentRepository = singletons.contentRepository.get() as ScreenContentRepository
        val analyticsRepository = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        AddMoreDaysSelectMonthViewModel(
          screenContentRepository,
          analyticsRepository,
        )
      }
      2 -> {
        // The article repository does not come from a singleton provider. It comes from
        // RepositoryComponent.createArticleRepository, which is given the view-model scoped
        // component. Ids 2, 3, 6, 19, 33 and 37 use the same call, once per construction.
        val articleRepository = RepositoryComponent.createArticleRepository(scope)
        val analyticsRepository = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        // owner is read directly as a property of scope rather than through a provider. Ids 2, 3,
        // 4, 6, 27, 28, 31, 32 and 41 receive it, but not always in the last position: id 27
        // passes it sixth and id 28 tenth.
        val owner = scope.owner
        ArticleDetailsViewModel(
          articleRepository,
          analyticsRepository,
          owner,
        )
      }
      3 -> {
        // Two screen content types are in use. ScreenContentRepository comes from
        // contentRepository, and ScreenContentRepository2 comes from userRepository, so a view
        // model that expects one cannot be given the other provider without the cast failing.
        val screenContentRepository2 = singletons.userRepository.get() as ScreenContentRepository2
        val articleRepository2 = RepositoryComponent.createArticleRepository(scope)
        val analyticsRepository2 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val owner2 = scope.owner
        ArticleListViewModel(
          screenContentRepository2,
          articleRepository2,
          analyticsRepository2,
          owner2,
        )
      }
      4 -> {
        val screenContentRepository3 = singletons.contentRepository.get() as ScreenContentRepository
        // These provider fields pair with cast types the same way everywhere in this factory:
        // reminderDao gives YourDayRepository, settingsRepository gives DrinkRepository and
        // alarmDao gives DailyStatusRepository. Changing what one of those providers returns
        // affects every id that casts it.
        val yourDayRepository = singletons.reminderDao.get() as YourDayRepository
        val drinkRepository = singletons.settingsRepository.get() as DrinkRepository
        val analyticsRepository3 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val dailyStatusRepository = singletons.alarmDao.get() as DailyStatusRepository
        val drinkDiaryController = singletons.clock.get() as DrinkDiaryController
        val owner3 = scope.owner
        // The constructor is called positionally, with the arguments in the order they were
        // fetched, so any change to DayDetailsViewModel's parameter order has to be mirrored here.
        DayDetailsViewModel(
          screenContentRepository3,
          yourDayRepository,
          drinkRepository,
          analyticsRepository3,
          dailyStatusRepository,
          drinkDiaryController,
          owner3,
        )
      }
      5 -> {
        val screenContentRepository4 = singletons.userRepository.get() as ScreenContentRepository2
        DeepLinkViewModel(
          screenContentRepository4,
        )
      }
      6 -> {
        val articleRepository3 = RepositoryComponent.createArticleRepository(scope)
        val screenContentRepository5 = singletons.userRepository.get() as ScreenContentRepository2
        val owner4 = scope.owner
        // The article repository goes first and the screen content repository second, the reverse
        // of id 3, where the screen content repository leads.
        DiscoverViewModel(
          articleRepository3,
          screenContentRepository5,
          owner4,
        )
      }
      7 -> {
        val screenContentRepository6 = singletons.contentRepository.get() as ScreenContentRepository
        val yourDayRepository2 = singletons.reminderDao.get() as YourDayRepository
        val analyticsRepository4 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        DrinkDetailsViewModel(
          screenContentRepository6,
          yourDayRepository2,
          analyticsRepository4,
        )
      }
      8 -> {
        val screenContentRepository7 = singletons.userRepository.get() as ScreenContentRepository2
        DrinkFreeCongratulationsViewModel(
          screenContentRepository7,
        )
      }
      9 -> {
        val screenContentRepository8 = singletons.userRepository.get() as ScreenContentRepository2
        val analyticsRepository5 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        DrinkTodayBottomSheetViewModel(
          screenContentRepository8,
          analyticsRepository5,
        )
      }
      10 -> {
        val screenContentRepository9 = singletons.contentRepository.get() as ScreenContentRepository
        val analyticsRepository6 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        // createAppDataSource is another scope-based function. Ids 10, 17, 33, 35 and 37 use it,
        // and id 37 names the result legalRepository.
        val appDataSource = RepositoryComponent.createAppDataSource(scope)
        val preferences = singletons.preferences.get() as SharedPreferences
        // The argument order differs from the fetch order: analytics goes before screen content,
        // and preferences goes before the app data source. Id 35 builds TermsUpdateDialogViewModel
        // with the same order.
        GetReadyViewModel(
          analyticsRepository6,
          screenContentRepository9,
          preferences,
          appDataSource,
        )
      }
      11 -> {
        val screenContentRepository10 = singletons.contentRepository.get() as ScreenContentRepository
        val analyticsRepository7 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        GoalsInfoViewModel(
          screenContentRepository10,
          analyticsRepository7,
        )
      }
      12 -> {
        val screenContentRepository11 = singletons.contentRepository.get() as ScreenContentRepository
        // The cacheRepository provider is cast to GoalCleaner here and in ids 26, 33 and 37.
        val goalCleaner = singletons.cacheRepository.get() as GoalCleaner
        val analyticsRepository8 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        GoalsViewModel(
          screenContentRepository11,
          goalCleaner,
          analyticsRepository8,
        )
      }
      13 -> {
        val screenContentRepository12 = singletons.contentRepository.get() as ScreenContentRepository
        val analyticsRepository9 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        HighRiskViewModel(
          screenContentRepository12,
          analyticsRepository9,
        )
      }
      14 -> {
        val screenContentRepository13 = singletons.contentRepository.get() as ScreenContentRepository
        val analyticsRepository10 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        InfoDialogViewModel(
          screenContentRepository13,
          analyticsRepository10,
        )
      }
      15 -> {
        // Id 15 is the only branch that builds a network client. It takes a new builder from
        // AppComponent.createHttpClientBuilder, sets a base URL, builds it and asks the result to
        // create a JoinService implementation. Every JoinViewModel built here therefore gets its
        // own client rather than one shared through a provider.
        val builder = AppComponent.createHttpClientBuilder()
        val certificatePins = CertificatePins.pins
        builder.baseUrl("https://backend.example/rest/")
        val restAdapter = builder.build().create(JoinService::class.java) as JoinService
        // Dagger's checkNotNullFromProvides throws NullPointerException if the created service is
        // null, so a failed creation stops here before JoinViewModel is constructed.
        Preconditions.checkNotNullFromProvides(restAdapter)
        val webService = restAdapter
        val screenContentRepository14 = singletons.contentRepository.get() as ScreenContentRepository
        JoinViewModel(
          webService,
          screenContentRepository14,
        )
      }
      16 -> {
        val screenContentRepository15 = singletons.userRepository.get() as ScreenContentRepository2
        KeepRecordDiaryViewModel(
          screenContentRepository15,
        )
      }
      17 -> {
        // LegalViewModel depends only on the scoped app data source, with no singleton providers
        // involved.
        val appDataSource2 = RepositoryComponent.createAppDataSource(scope)
        LegalViewModel(
          appDataSource2,
        )
      }
      18 -> {
        // MainViewModel takes a single dependency, the clock provider cast to
        // DrinkDiaryController, the same value that id 4 passes to DayDetailsViewModel.
        val drinkDiaryController2 = singletons.clock.get() as DrinkDiaryController
        MainViewModel(
          drinkDiaryController2,
        )
      }
      19 -> {
        val analyticsRepository11 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val screenContentRepository16 = singletons.userRepository.get() as ScreenContentRepository2
        val articleRepository4 = RepositoryComponent.createArticleRepository(scope)
        MentalMoodChooserViewModel(
          analyticsRepository11,
          screenContentRepository16,
          articleRepository4,
        )
      }
      20 -> {
        val screenContentRepository17 = singletons.contentRepository.get() as ScreenContentRepository
        val analyticsRepository12 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        NotPassDialogViewModel(
          screenContentRepository17,
          analyticsRepository12,
        )
      }
      21 -> {
        // The dataAccess provider is cast to UserDataRepository. This id is the only one that also
        // reads pushService, which is cast to MessagingHolder.
        val userRepository = singletons.dataAccess.get() as UserDataRepository
        val messagingHolder = singletons.pushService.get() as MessagingHolder
        val analyticsRepository13 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val screenContentRepository18 = singletons.contentRepository.get() as ScreenContentRepository
        NotificationAllowViewModel(
          userRepository,
          messagingHolder,
          analyticsRepository13,
          screenContentRepository18,
        )
      }
      22 -> {
        // The preferences provider is cast to SharedPreferences. Ids 10, 22, 27, 28, 30, 31, 33,
        // 35 and 37 all read it.
        val preferences2 = singletons.preferences.get() as SharedPreferences
        val screenContentRepository19 = singletons.contentRepository.get() as ScreenContentRepository
        val analyticsRepository14 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        PledgeCongratulationsViewModel(
          preferences2,
          screenContentRepository19,
          analyticsRepository14,
        )
      }
      23 -> {
        val screenContentRepository20 = singletons.contentRepository.get() as ScreenContentRepository
        val analyticsRepository15 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        PledgeInfoViewModel(
          screenContentRepository20,
          analyticsRepository15,
        )
      }
      24 -> {
        val screenContentRepository21 = singletons.contentRepository.get() as ScreenContentRepository
        // createYourWeekRepository is called as a method on the scope instance, unlike the article
        // and app data source functions, which are called on RepositoryComponent with scope as the
        // argument. Ids 24, 25, 26, 28, 29, 33 and 37 use it.
        val yourWeekRepository = scope.createYourWeekRepository()
        val analyticsRepository16 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        PledgePromiseViewModel(
          screenContentRepository21,
          yourWeekRepository,
          analyticsRepository16,
        )
      }
      25 -> {
        val screenContentRepository22 = singletons.contentRepository.get() as ScreenContentRepository
        val userRepository2 = singletons.dataAccess.get() as UserDataRepository
        val yourWeekRepository = scope.createYourWeekRepository()
        val yourDayRepository = singletons.reminderDao.get() as YourDayRepository
        val drinkRepository2 = singletons.settingsRepository.get() as DrinkRepository
        // The alarmScheduler provider is cast to ReminderScheduler for ids 25, 26, 29, 33 and 37.
        val reminderScheduler = singletons.alarmScheduler.get() as ReminderScheduler
        val analyticsRepository17 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        // createGoalsStore supplies the value named creationContext. It is the last argument of
        // PledgeSelectDayViewModel, and ids 28, 33 and 37 use it too.
        val creationContext = scope.createGoalsStore()
        PledgeSelectDayViewModel(
          screenContentRepository22,
          userRepository2,
          yourWeekRepository,
          yourDayRepository,
          drinkRepository2,
          reminderScheduler,
          analyticsRepository17,
          creationContext,
        )
      }
      26 -> {
        // createDashboardLoader is called on RepositoryComponent with scope, and its result leads
        // ProfileViewModel's arguments. Ids 31 and 33 use the same call.
        val creationContext2 = RepositoryComponent.createDashboardLoader(scope)
        val yourWeekRepository = scope.createYourWeekRepository()
        val goalCleaner = singletons.cacheRepository.get() as GoalCleaner
        val userRepository3 = singletons.dataAccess.get() as UserDataRepository
        val reminderScheduler = singletons.alarmScheduler.get() as ReminderScheduler
        val analyticsRepository18 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        ProfileViewModel(
          creationContext2,
          yourWeekRepository,
          goalCleaner,
          userRepository3,
          reminderScheduler,
          analyticsRepository18,
        )
      }
      // ProgressOverviewViewModel takes seven positional arguments, with owner sixth and
      // preferences seventh, so the fetch order and the argument order match.
      27 -> {
        val userRepository4 = singletons.dataAccess.get() as UserDataRepository
        val screenContentRepository23 = singletons.userRepository.get() as ScreenContentRepository2
        val analyticsRepository19 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val drinkRepository3 = singletons.settingsRepository.get() as DrinkRepository
        val dailyStatusRepository2 = singletons.alarmDao.get() as DailyStatusRepository
        val owner5 = scope.owner
        val preferences3 = singletons.preferences.get() as SharedPreferences
        ProgressOverviewViewModel(
          userRepository4,
          screenContentRepository23,
          analyticsRepository19,
          drinkRepository3,
          dailyStatusRepository2,
          owner5,
          preferences3,
        )
      }
      28 -> {
        val screenContentRepository24 = singletons.contentRepository.get() as ScreenContentRepository
        val yourWeekRepository = scope.createYourWeekRepository()
        val userRepository5 = singletons.dataAccess.get() as UserDataRepository
        val yourDayRepository = singletons.reminderDao.get() as YourDayRepository
        val drinkRepository4 = singletons.settingsRepository.get() as DrinkRepository
        val analyticsRepository20 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val preferences4 = singletons.preferences.get() as SharedPreferences
        val creationContext = scope.createGoalsStore()
        val dailyStatusRepository = singletons.alarmDao.get() as DailyStatusRepository
        val dailyStatusRepository3 = singletons.alarmDao.get() as DailyStatusRepository
        val owner6 = scope.owner
        // ProgressViewModel takes eleven positional arguments. Only the last three break from the
        // fetch order, with owner placed between the two values read from alarmDao.
        ProgressViewModel(
          screenContentRepository24,
          yourWeekRepository,
          userRepository5,
          yourDayRepository,
          drinkRepository4,
          analyticsRepository20,
          preferences4,
          creationContext,
          dailyStatusRepository,
          owner6,
          dailyStatusRepository3,
        )
      }
      29 -> {
        val screenContentRepository25 = singletons.contentRepository.get() as ScreenContentRepository
        val userRepository6 = singletons.dataAccess.get() as UserDataRepository
        val yourWeekRepository = scope.createYourWeekRepository()
        val reminderScheduler = singletons.alarmScheduler.get() as ReminderScheduler
        val analyticsRepository21 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        RemindersViewModel(
          screenContentRepository25,
          userRepository6,
          yourWeekRepository,
          reminderScheduler,
          analyticsRepository21,
        )
      }
      30 -> {
        val userRepository7 = singletons.dataAccess.get() as UserDataRepository
        val screenContentRepository26 = singletons.contentRepository.get() as ScreenContentRepository
        val analyticsRepository22 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val preferences5 = singletons.preferences.get() as SharedPreferences
        ResetConfirmationViewModel(
          userRepository7,
          screenContentRepository26,
          analyticsRepository22,
          preferences5,
        )
      }
      // RestoreDataViewModel takes preferences first and the dashboard loader second, followed by
      // analytics, screen content and owner.
      31 -> {
        val preferences6 = singletons.preferences.get() as SharedPreferences
        val creationContext3 = RepositoryComponent.createDashboardLoader(scope)
        val analyticsRepository23 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val screenContentRepository27 = singletons.userRepository.get() as ScreenContentRepository2
        val owner7 = scope.owner
        RestoreDataViewModel(
          preferences6,
          creationContext3,
          analyticsRepository23,
          screenContentRepository27,
          owner7,
        )
      }
      32 -> {
        // The ContentRepository type comes from the reminderSync provider, not from
        // contentRepository, which yields ScreenContentRepository. Ids 32 and 33 are the only
        // users.
        val contentRepository = singletons.reminderSync.get() as ContentRepository
        val analyticsRepository24 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val owner8 = scope.owner
        SlidesViewModel(
          contentRepository,
          analyticsRepository24,
          owner8,
        )
      }
      // SplashScreenViewModel takes 24 positional arguments, more than any other view model here.
      // It combines the most singleton providers, all of the scope functions and the objects built
      // in place below.
      33 -> {
        val yourDayRepository2 = singletons.reminderDao.get() as YourDayRepository
        val drinkRepository5 = singletons.settingsRepository.get() as DrinkRepository
        val dailyStatusRepository4 = singletons.alarmDao.get() as DailyStatusRepository
        val screenContentRepository28 = singletons.contentRepository.get() as ScreenContentRepository
        val screenContentRepository29 = singletons.userRepository.get() as ScreenContentRepository2
        val goalCleaner2 = singletons.cacheRepository.get() as GoalCleaner
        val contentRepository2 = singletons.reminderSync.get() as ContentRepository
        val yourWeekRepository2 = scope.createYourWeekRepository()
        // The syncStore provider is cast to ConsumptionRepository, here and in id 34.
        val consumptionRepository = singletons.syncStore.get() as ConsumptionRepository
        // This scope-built article repository goes tenth. The ArticleRepository constructed
        // directly below goes fourteenth, so the two must not be swapped in the argument list.
        val articleRepository5 = RepositoryComponent.createArticleRepository(scope)
        val userRepository8 = singletons.dataAccess.get() as UserDataRepository
        // For id 33, the CMS services and databases come from scope.serviceProvider rather than
        // from singletons. createCmsService runs three times here, once each for DiscoverRepository,
        // ArticleRepository and AppVersionsAdapter, and appDatabase.get() runs twice.
        val appComponent = scope.serviceProvider
        val cmsService = AppComponent.createCmsService(appComponent)
        val appDatabase = appComponent.appDatabase.get() as AppDatabase
        // The DiscoverRepository is the 12th argument. The
        // AppVersionsAdapter is held by cmsServiceAdapter and is the 17th argument.
        val discoverRepository = DiscoverRepository(
          cmsService,
          appDatabase,
        )
        // The goals store from scope goes thirteenth, between the DiscoverRepository and the
        // directly built ArticleRepository. The dashboard loader fetched later goes twenty-second.
        val creationContext4 = scope.createGoalsStore()
        val cmsService2 = AppComponent.createCmsService(appComponent)
        val appDatabase2 = appComponent.appDatabase.get() as AppDatabase
        // ArticleRepository is built directly only here and in id 37, in both places from a fresh
        // CMS service, the database from scope.serviceProvider and the literal 1 as the third
        // argument.
        val articleRepository6 = ArticleRepository(
          cmsService2,
          appDatabase2,
          1,
        )
        // The alarmNotifier provider is cast to NotificationScheduler. Only ids 33 and 37 read it.
        val notificationScheduler = singletons.alarmNotifier.get() as NotificationScheduler
        val reminderScheduler2 = singletons.alarmScheduler.get() as ReminderScheduler
        val cmsService3 = AppComponent.createCmsService(appComponent)
        val cmsServiceAdapter = AppVersionsAdapter(
          cmsService3,
        )
        // This scoped app data source is the eighteenth argument, just before the application.
        val appDataSource3 = RepositoryComponent.createAppDataSource(scope)
        // The application argument is derived from the application context module and passed 19th.
        val host = ApplicationContextModule_ProvideContextFactory.provideContext(singletons.host)
        val application = Contexts.getApplication(host)
        Preconditions.checkNotNullFromProvides(application)
        val certificatePinnings = CertificatePins.pins
        // Moshi.Builder().build() with no adapters added gives a new Moshi instance that has only
        // its built-in adapters. It is passed twentieth, and no provider shares it.
        val contextAwareOperatorFactory = Moshi.Builder()
        val operatorFactory = contextAwareOperatorFactory.build()
        // This analytics value is passed twenty-first, unlike most ids, where analytics sits near
        // the front of the argument list.
        val analyticsLogger = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val creationContext5 = RepositoryComponent.createDashboardLoader(scope)
        val preferences7 = singletons.preferences.get() as SharedPreferences
        // The syncService provider is cast to IntegrityChecker and becomes the final argument. No
        // other id reads that provider.
        val integrityChecker = singletons.syncService.get() as IntegrityChecker
        SplashScreenViewModel(
          yourDayRepository2,
          drinkRepository5,
          dailyStatusRepository4,
          screenContentRepository28,
          screenContentRepository29,
          goalCleaner2,
          contentRepository2,
          yourWeekRepository2,
          consumptionRepository,
          articleRepository5,
          userRepository8,
          discoverRepository,
          creationContext4,
          articleRepository6,
          notificationScheduler,
          reminderScheduler2,
          cmsServiceAdapter,
          appDataSource3,
          application,
          operatorFactory,
          analyticsLogger,
          creationContext5,
          preferences7,
          integrityChecker,
        )
      }
      34 -> {
        val screenContentRepository30 = singletons.contentRepository.get() as ScreenContentRepository
        val yourDayRepository3 = singletons.reminderDao.get() as YourDayRepository
        val drinkRepository6 = singletons.settingsRepository.get() as DrinkRepository
        val consumptionRepository2 = singletons.syncStore.get() as ConsumptionRepository
        val userRepository9 = singletons.dataAccess.get() as UserDataRepository
        // The sessionStore provider is cast to DrinkIconMap. Id 34 is the only one that reads it.
        val drinkIconMap = singletons.sessionStore.get() as DrinkIconMap
        val analyticsRepository25 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        SummaryViewModel(
          screenContentRepository30,
          yourDayRepository3,
          drinkRepository6,
          consumptionRepository2,
          userRepository9,
          drinkIconMap,
          analyticsRepository25,
        )
      }
      35 -> {
        val screenContentRepository31 = singletons.contentRepository.get() as ScreenContentRepository
        val appDataSource4 = RepositoryComponent.createAppDataSource(scope)
        val preferences8 = singletons.preferences.get() as SharedPreferences
        val analyticsRepository26 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        // The arguments follow the same analytics, screen content, preferences, data source order
        // as GetReadyViewModel for id 10, not the order in which they were fetched.
        TermsUpdateDialogViewModel(
          analyticsRepository26,
          screenContentRepository31,
          preferences8,
          appDataSource4,
        )
      }
      36 -> {
        val screenContentRepository32 = singletons.contentRepository.get() as ScreenContentRepository
        val analyticsRepository27 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val model = ThisWeekDialogViewModel(
          screenContentRepository32,
          analyticsRepository27,
        )
        // After construction, infoItems is replaced with a new empty ArrayList, so whatever it
        // held after the constructor is discarded. The model itself is the last expression, which
        // makes it the branch's result.
        model.infoItems = ArrayList()
        model
      }
      37 -> {
        val userRepository10 = singletons.dataAccess.get() as UserDataRepository
        val yourDayRepository4 = singletons.reminderDao.get() as YourDayRepository
        val yourWeekRepository3 = scope.createYourWeekRepository()
        val articleRepository7 = RepositoryComponent.createArticleRepository(scope)
        val notificationScheduler2 = singletons.alarmNotifier.get() as NotificationScheduler
        // Like id 33, this branch builds the CMS-backed ArticleRepository from
        // scope.serviceProvider. Here it is built once, with one createCmsService call and one
        // appDatabase.get().
        val appComponent2 = scope.serviceProvider
        val cmsService4 = AppComponent.createCmsService(appComponent2)
        val appDatabase3 = appComponent2.appDatabase.get() as AppDatabase
        // ThisWeekViewModel receives two article repositories: the scope-built one fourth and this
        // directly built one sixth, with the notification scheduler between them.
        val articleRepository8 = ArticleRepository(
          cmsService4,
          appDatabase3,
          1,
        )
        val screenContentRepository33 = singletons.contentRepository.get() as ScreenContentRepository
        val screenContentRepository34 = singletons.userRepository.get() as ScreenContentRepository2
        val goalCleaner3 = singletons.cacheRepository.get() as GoalCleaner
        val legalRepository = RepositoryComponent.createAppDataSource(scope)
        val preferences9 = singletons.preferences.get() as SharedPreferences
        val analyticsRepository28 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val creationContext6 = scope.createGoalsStore()
        val reminderScheduler3 = singletons.alarmScheduler.get() as ReminderScheduler
        val dailyStatusRepository5 = singletons.alarmDao.get() as DailyStatusRepository
        val drinkRepository7 = singletons.settingsRepository.get() as DrinkRepository
        // The sixteen arguments are passed positionally in the exact order they were fetched
        // above, so a change to the constructor's parameter order has to be mirrored in the fetch
        // list or the argument list.
        ThisWeekViewModel(
          userRepository10,
          yourDayRepository4,
          yourWeekRepository3,
          articleRepository7,
          notificationScheduler2,
          articleRepository8,
          screenContentRepository33,
          screenContentRepository34,
          goalCleaner3,
          legalRepository,
          preferences9,
          analyticsRepository28,
          creationContext6,
          reminderScheduler3,
          dailyStatusRepository5,
          drinkRepository7,
        )
      }
      38 -> {
        val screenContentRepository35 = singletons.userRepository.get() as ScreenContentRepository2
        TipsCuttingDownViewModel(
          screenContentRepository35,
        )
      }
      39 -> {
        val screenContentRepository36 = singletons.contentRepository.get() as ScreenContentRepository
        val analyticsRepository29 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        TypicalWeekStartViewModel(
          screenContentRepository36,
          analyticsRepository29,
        )
      }
      40 -> {
        val screenContentRepository37 = singletons.userRepository.get() as ScreenContentRepository2
        val analyticsRepository30 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        UpdateDiaryEntryViewModel(
          screenContentRepository37,
          analyticsRepository30,
        )
      }
      41 -> {
        val userRepository11 = singletons.dataAccess.get() as UserDataRepository
        val owner9 = scope.owner
        // UpdateFreeDaysLoadingDialogViewModel gets only the user data repository and the scope
        // owner, with no analytics or screen content.
        UpdateFreeDaysLoadingDialogViewModel(
          userRepository11,
          owner9,
        )
      }
      42 -> {
        val userRepository12 = singletons.dataAccess.get() as UserDataRepository
        val analyticsRepository31 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        val screenContentRepository38 = singletons.contentRepository.get() as ScreenContentRepository
        UserDetailsViewModel(
          userRepository12,
          analyticsRepository31,
          screenContentRepository38,
        )
      }
      43 -> {
        val screenContentRepository39 = singletons.contentRepository.get() as ScreenContentRepository
        WebViewModel(
          screenContentRepository39,
        )
      }
      44 -> {
        val screenContentRepository40 = singletons.contentRepository.get() as ScreenContentRepository
        val yourDayRepository5 = singletons.reminderDao.get() as YourDayRepository
        val analyticsRepository32 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        WeeklySummaryViewModel(
          screenContentRepository40,
          yourDayRepository5,
          analyticsRepository32,
        )
      }
      45 -> {
        val analyticsRepository33 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        // Ids 45 and 46 pass analytics by name, so these two calls keep compiling if the parameter
        // is moved. The positional calls in every other branch would not.
        YellowInfoUpdateViewModel(
          analyticsRepository = analyticsRepository33,
        )
      }
      46 -> {
        val analyticsRepository34 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        YellowInfoViewModel(
          analyticsRepository = analyticsRepository34,
        )
      }
      47 -> {
        val screenContentRepository41 = singletons.contentRepository.get() as ScreenContentRepository
        val yourDayRepository6 = singletons.reminderDao.get() as YourDayRepository
        val analyticsRepository35 = singletons.analyticsLogger.get() as QuasaLiaAnalytics
        // YourWeekViewModel takes the same three dependencies as DrinkDetailsViewModel and
        // WeeklySummaryViewModel: screen content, YourDayRepository and analytics, in that order.
        YourWeekViewModel(
          screenContentRepository41,
          yourDayRepository6,
          analyticsRepository35,
        )
      }
      else -> throw AssertionError(viewModelId)
    } as Any
  }
}
