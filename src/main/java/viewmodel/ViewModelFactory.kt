/*
 * Supplies view models to a ViewModelProvider in one of two modes, chosen by kind when the factory
 * is built; source carries whatever that mode needs, a SharedHelper for kind 0 and a Context for
 * any other kind. Only the overload that takes CreationExtras does any work, and the plain
 * overload always throws. For kind 0, each call builds a fresh ActivityRetainedComponent,
 * registers providers under 48 view model class names and resolves the requested class. It uses
 * either a registered provider or an assisted factory paired with a creation callback from the
 * extras, and throws if both or neither exist. Any other kind ignores modelClass and returns an
 * object built from the application component and the extras.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.articles.SharedHelper
import viewmodel.e
import viewmodel.f_2
import viewmodel.g_2
import component.ActivityRetainedComponent
import app.component.AppComponent
import app.component.ApplicationComponent
import java.io.Closeable
import k3.m_2

// kind 0 builds Hilt view models from the view model component, any other kind the retained component holder.
class ViewModelFactory(
    val kind: Int,
    val source: Any?,
) : ViewModelProvider.Factory {

    /**
     * Both branches throw the same exception, so this factory can only be used through the
     * overload below that receives CreationExtras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (kind) {
            0 -> throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
            else -> throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
        }
    }

    /**
     * Every call builds its components from scratch, so nothing is cached between view models
     * created by the same factory instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (kind) {
            0 -> {
                // A new instance is made on every call, and its a method is wrapped in the
                // Closeable that is attached to the view model near the end of this branch.
                val closer = g_2()
                // For kind 0, source must be a SharedHelper whose target is an AppComponent and
                // whose extra is an ApplicationComponent; any other value fails with
                // ClassCastException before any view model is made.
                val activity = source as SharedHelper
                // The lifecycle library builds the handle from owner entries carried in
                // CreationExtras and throws if they are missing, so extras must come from a
                // ViewModelProvider that supplies them.
                val savedStateHandle = extras.createSavedStateHandle()
                // The handle is passed in here, so each view model gets a component tied to its
                // own saved state rather than one shared with others.
                val component = ActivityRetainedComponent(
                    activity.target as AppComponent,
                    activity.extra as ApplicationComponent,
                    savedStateHandle,
                )
                // The result is cast back to ActivityRetainedComponent, and its properties supply
                // every provider registered in the list that follows.
                val entryPoint = X6.d_2.k(e::class.java, component) as ActivityRetainedComponent
                // 48 is the same number as the builder.k registrations that follow, one for each
                // view model class name.
                android.support.v4.media.session.a_2.h(48, "expectedSize")
                val builder = F3.b_2(48, 4)
                // Each registration pairs a fully qualified class name with the matching property
                // of the entry point. The lookup below is keyed by modelClass.name, so a class
                // absent from this list, or listed under a different string, resolves to null
                // there.
                builder.k(
                    "com.galmevex.quasalia.ui.modules.about.AboutViewModel",
                    entryPoint.aboutViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dashboard.addmoredays.selectmonth.AddMoreDaysSelectMonthViewModel",
                    entryPoint.addMoreDaysSelectMonthViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel",
                    entryPoint.articleDetailsViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.articlelist.ArticleListViewModel",
                    entryPoint.articleListViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel",
                    entryPoint.dayDetailsViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dialog.deeplink.DeepLinkViewModel",
                    entryPoint.deepLinkViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dashboard.discover.DiscoverViewModel",
                    entryPoint.discoverViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel",
                    entryPoint.drinkDetailsViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.congratulations.DrinkFreeCongratulationsViewModel",
                    entryPoint.drinkFreeCongratulationsViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.bottomsheet.DrinkTodayBottomSheetViewModel",
                    entryPoint.drinkTodayBottomSheetViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.onboarding.getready.GetReadyViewModel",
                    entryPoint.getReadyViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.onboarding.goalsinfo.GoalsInfoViewModel",
                    entryPoint.goalsInfoViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsViewModel",
                    entryPoint.goalsViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.typicalweek.highrisk.HighRiskViewModel",
                    entryPoint.highRiskViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dialog.info.InfoDialogViewModel",
                    entryPoint.infoDialogViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.about.join.JoinViewModel",
                    entryPoint.joinViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.keeprecorddiary.KeepRecordDiaryViewModel",
                    entryPoint.keepRecordDiaryViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.legal.LegalViewModel",
                    entryPoint.legalViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.MainViewModel",
                    entryPoint.mainViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.mental.moodchooser.MentalMoodChooserViewModel",
                    entryPoint.mentalMoodChooserViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dialog.notpass.NotPassDialogViewModel",
                    entryPoint.notPassDialogViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowViewModel",
                    entryPoint.notificationAllowViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.pledge.congratulations.PledgeCongratulationsViewModel",
                    entryPoint.pledgeCongratulationsViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.pledge.info.PledgeInfoViewModel",
                    entryPoint.pledgeInfoViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.pledge.promise.PledgePromiseViewModel",
                    entryPoint.pledgePromiseViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayViewModel",
                    entryPoint.pledgeSelectDayViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel",
                    entryPoint.profileViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.progressoverview.ProgressOverviewViewModel",
                    entryPoint.progressOverviewViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel",
                    entryPoint.progressViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dashboard.reminders.RemindersViewModel",
                    entryPoint.remindersViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dashboard.resetconfirmation.ResetConfirmationViewModel",
                    entryPoint.resetConfirmationViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.restore.RestoreDataViewModel",
                    entryPoint.restoreDataViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.onboarding.slides.SlidesViewModel",
                    entryPoint.slidesViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel",
                    entryPoint.splashScreenViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel",
                    entryPoint.summaryViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dialog.terms.TermsUpdateDialogViewModel",
                    entryPoint.termsUpdateDialogViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dashboard.thisweek.dialogs.ThisWeekDialogViewModel",
                    entryPoint.thisWeekDialogViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel",
                    entryPoint.thisWeekViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.tipscuttingdown.TipsCuttingDownViewModel",
                    entryPoint.tipsCuttingDownViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.typicalweek.start.TypicalWeekStartViewModel",
                    entryPoint.typicalWeekStartViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.updatediaryentry.UpdateDiaryEntryViewModel",
                    entryPoint.updateDiaryEntryViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.dialog.loading.UpdateFreeDaysLoadingDialogViewModel",
                    entryPoint.updateFreeDaysLoadingDialogViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsViewModel",
                    entryPoint.userDetailsViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.onboarding.web.WebViewModel",
                    entryPoint.webViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.typicalweek.weeklysummary.WeeklySummaryViewModel",
                    entryPoint.weeklySummaryViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.yellowinfoupdate.YellowInfoUpdateViewModel",
                    entryPoint.yellowInfoUpdateViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.yellowinfo.YellowInfoViewModel",
                    entryPoint.yellowInfoViewModel,
                )
                builder.k(
                    "com.galmevex.quasalia.ui.modules.typicalweek.yourweek.YourWeekViewModel",
                    entryPoint.yourWeekViewModel,
                )
                // The nullable cast lets an unregistered class name produce null instead of
                // failing, and the checks below turn that null into a specific error.
                val viewModelProvider = builder.b().get(modelClass.name) as g6.a_2?
                val creationCallback = extras[f_2.d]
                X6.d_2.k(e::class.java, component)
                // This is the second lookup keyed by the same class name; the checks below require
                // exactly one of this lookup and the provider lookup to find something.
                val viewModelAssistedFactory = m_2.r.get(modelClass.name)
                val viewModel: ViewModel
                // There are four cases. A provider with no factory and no callback creates through
                // the provider, for example AboutViewModel if it has no assisted factory. A
                // factory together with a callback creates through the callback. A callback with
                // no factory, or a factory with no callback, throws IllegalStateException, and a
                // provider found alongside a factory throws AssertionError.
                if (viewModelAssistedFactory == null) {
                    // A callback without an assisted factory could not be used by any path, so the
                    // caller's request is rejected rather than ignored.
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                " does not have an assisted factory specified in @HiltViewModel.",
                        )
                    }
                    if (viewModelProvider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found.",
                        )
                    }
                    // The provider's get result is cast to ViewModel; the provider was selected by
                    // modelClass.name, so it is expected to produce that class.
                    viewModel = viewModelProvider.get() as ViewModel
                } else {
                    // Being found in both maps is reported with AssertionError rather than
                    // IllegalStateException, which sets it apart from a caller mistake in the
                    // extras.
                    if (viewModelProvider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.",
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras.",
                        )
                    }
                    // The callback receives the assisted factory and returns the finished
                    // instance, so any arguments beyond injected ones come from the caller's
                    // callback.
                    viewModel = creationCallback.i(viewModelAssistedFactory) as ViewModel
                }

                // Clearing the view model notifies the retained lifecycle.
                val closeable = Closeable(closer::a)
                // The lifecycle library closes registered closeables when the view model is
                // cleared, so closer.a runs once, at the end of this instance's life.
                viewModel.addCloseable(closeable)
                // The cast to T is unchecked; a result whose class differs from modelClass would
                // only fail where the caller uses it.
                return viewModel as T
            }

            else -> {
                // This branch never reads modelClass, so every request to a factory of this kind
                // yields the same kind of object, whatever class is asked for.
                val moduleUtil = L3.c_2(
                    24,
                    false
                )
                // The extras are stored on moduleUtil before it is passed to the constructor
                // below, so the object returned receives the caller's CreationExtras.
                moduleUtil.m = extras
                // For any kind other than 0, source must be a Context, or this line throws
                // ClassCastException.
                val context = source as Context
                // The lookup goes through the application context rather than the given context,
                // so the AppComponent obtained here does not depend on which activity or fragment
                // context was supplied.
                val service = (X6.d_2.k(
                    c6.c_2::class.java,
                    android.support.v4.media.session.a_2.p(context.applicationContext),
                ) as AppComponent).appComponent
                // A new ApplicationComponent is built around the service on every call rather than
                // reused.
                val applicationComponent = ApplicationComponent(service)

                // A new object is returned on each call and cast to T without any check against
                // modelClass.
                return c6.d_2(
                    applicationComponent,
                    moduleUtil,
                ) as T
            }
        }
    }
}
