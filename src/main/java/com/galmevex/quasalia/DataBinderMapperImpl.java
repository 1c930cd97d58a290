/*
 * Turns an inflated, tagged layout view into the matching data-binding object. getDataBinder looks
 * up a layout resource id in the static layoutCodes table to get a code from 1 to 95 and requires
 * the root view to carry a plain tag. It then passes codes 1 to 50 to the static bindLayout and
 * builds codes 51 to 95 in its own second switch. Each case compares the tag with one
 * "layout/<name>_0" string, then either gathers child views with BindingViews.map or hands the
 * root to a short constructor; where it builds the binding itself, it stores it on the root under
 * a keyed tag and calls invalidateAll. getLayoutId works the other way, from a tag string back to
 * a layout resource id by reflection on R.layout, and accepts only ids present in layoutCodes,
 * which the static initializer fills once.
 */
package com.galmevex.quasalia;

import app.binding.ActionButtonsBinding;
import app.binding.ActionRowBinding;
import app.binding.BindingViews;
import app.binding.AddMoreDaysBindingImpl;
import app.binding.AppSectionBinding;
import app.binding.ArticleDetailsBinding;
import app.binding.BHButtonsBinding;
import app.binding.ButtonItemBindingImpl;
import app.binding.CardBinding;
import app.binding.CardRowBinding;
import app.binding.CarouselContentBinding;
import app.binding.ContentBinding;
import app.binding.ContentPairBinding;
import app.binding.ContentRowBinding;
import app.binding.ContentSectionAltBinding;
import app.binding.ContentSectionBinding;
import app.binding.CtaBinding;
import app.binding.DayItemBinding;
import app.binding.DialogActionsBinding;
import app.binding.DialogButtonsBindingImpl;
import app.binding.DiscoverBinding;
import app.binding.DiscoverItemBinding;
import app.binding.DiscoverSectionBinding;
import app.binding.DrinkDetailsBinding;
import app.binding.DrinkGroupItemBinding2;
import app.binding.DrinkItemBinding;
import app.binding.DrinkItemBinding2;
import app.binding.DrinkResultBinding2;
import app.binding.DrinkResultDetailBinding;
import app.binding.DrinkSubtypeItemBinding;
import app.binding.DualButtonDialogBinding;
import app.binding.EmptyStateBinding;
import app.binding.FormInputBinding;
import app.binding.FramedTextBinding;
import app.binding.FreeDayItemBinding;
import app.binding.GetReadyBinding2;
import app.binding.GoalCheckBoxBinding;
import app.binding.GoalsBinding2;
import app.binding.GoalsInfoBinding;
import app.binding.HeaderTextBinding;
import app.binding.HeadingBinding;
import app.binding.HeadingTextBinding;
import app.binding.HighRiskScreenBinding;
import app.binding.IconTextBinding;
import app.binding.ImageOverlayBinding;
import app.binding.InfoDialogBinding;
import app.binding.JoinFormBinding2;
import app.binding.LabelListBinding;
import app.binding.MainNavigationBinding;
import app.binding.MenuBinding;
import app.binding.MoodChooserBinding;
import app.binding.NotPassDialogBinding;
import app.binding.NotificationAllowBinding;
import app.binding.OnboardSlideBinding;
import app.binding.OnboardingBinding;
import app.binding.OverviewBinding;
import app.binding.PageInfoBinding;
import app.binding.PledgeSelectDayBinding;
import app.binding.PriceBinding;
import app.binding.ProfileFragmentBinding;
import app.binding.ProgressCaloriesBinding;
import app.binding.ProgressCalendarBindingImpl;
import app.binding.ProgressCountBinding;
import app.binding.ProgressCountBindingImpl;
import app.binding.ProgressOverviewBinding;
import app.binding.ProgressSummaryBinding;
import app.binding.RecyclerGuidelineBinding;
import app.binding.RecyclerGuidelineBindingImpl;
import app.binding.RecyclerTextBinding;
import app.binding.RemindersBinding;
import app.binding.ResetConfirmBinding;
import app.binding.RestoreDataBinding;
import app.binding.ScreenContentBinding;
import app.binding.ScreenContentBinding2;
import app.binding.ScreenContentBindingImpl;
import app.binding.SelectDateBindingImpl;
import app.binding.SettingsRowsBinding;
import app.binding.SingleHeadingBinding;
import app.binding.SingleTextViewBinding;
import app.binding.SpannedTextBinding;
import app.binding.ThisWeekBinding2;
import app.binding.ThisWeekDialogBinding;
import app.binding.TermsUpdateDialogBinding;
import app.binding.TypicalDayDetailsBinding;
import app.binding.TypicalWeekStartBinding;
import app.binding.TypicalWeekSummaryBinding;
import app.binding.UserDetailsBinding;
import app.binding.VerticalMenuItemBinding;
import app.binding.VersionBinding;
import app.binding.WebContentBindingImpl;
import app.binding.WebFullscreenBindingImpl;
import app.binding.WeekSummaryBinding;
import app.binding.YourDayCardBinding;
import app.binding.YourDayItemBinding;
import app.binding.YourWeekCardBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.kizitonwose.calendar.view.CalendarView;
import com.galmevex.betterhealth.widgets.button.BHButton;
import com.galmevex.betterhealth.widgets.common.HeadingTextView;
import com.galmevex.betterhealth.widgets.moodselector.BHMoodSelector;
import com.galmevex.quasalia.views.KeyInterceptor;
import com.galmevex.quasalia.views.PageInfoView;
import com.galmevex.views.PHEBottomNavigationView;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHECard;
import com.galmevex.views.PHECarousel;
import com.galmevex.views.PHECheckbox;
import com.galmevex.views.PHECloseButton;
import com.galmevex.views.PHEFormInputLarge;
import com.galmevex.views.PHETitleBar;
import com.galmevex.views.PHEVerticalMenuItem;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the layout resource ids in layoutCodes to binding objects built from an inflated, tagged
 * view. Ids outside layoutCodes give null from both getDataBinder methods. collectDependencies
 * lists two further mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout codes run from 1 to 95 with no gaps and no zero. Zero is kept free because
   * layoutCodes.get answers 0 for an unknown id. A new layout needs the next unused positive code,
   * a put into layoutCodes, and a case either in bindLayout (and in the first switch of
   * getDataBinder) or in its second switch.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BOTTOMSHEETLAYOUT = 2;

  private static final int LAYOUT_DIALOGADDDAYSLOADING = 3;

  private static final int LAYOUT_DIALOGADDEDDRINKDIARY = 4;

  private static final int LAYOUT_DIALOGDEEPLINK = 5;

  private static final int LAYOUT_DIALOGDRINKFREECONGRATULATIONS = 6;

  private static final int LAYOUT_DIALOGINFO = 7;

  private static final int LAYOUT_DIALOGKEEPRECORDDIARY = 8;

  private static final int LAYOUT_DIALOGNOTPASS = 9;

  private static final int LAYOUT_DIALOGROOTDETECTIONALERT = 10;

  private static final int LAYOUT_DIALOGTERMSUPDATE = 11;

  private static final int LAYOUT_DIALOGTHISWEEK = 12;

  private static final int LAYOUT_DIALOGTIPSCUTTINGDOWN = 13;

  private static final int LAYOUT_DIALOGUPDATEDIARYENTRY = 14;

  /**
   * Code 15 receives two puts, fragment_about and about_fragment. Both resource ids therefore
   * reach the same case in bindLayout and are compared against the single tag string
   * "layout/fragment_about_0".
   */
  private static final int LAYOUT_FRAGMENTABOUT = 15;

  private static final int LAYOUT_FRAGMENTADDDAYSSELECTMONTH = 16;

  private static final int LAYOUT_FRAGMENTARTICLE = 17;

  private static final int LAYOUT_FRAGMENTARTICLEDETAILS = 18;

  private static final int LAYOUT_FRAGMENTARTICLELIST = 19;

  private static final int LAYOUT_FRAGMENTDAYDETAILS = 20;

  private static final int LAYOUT_FRAGMENTDISCOVER = 21;

  private static final int LAYOUT_FRAGMENTDISCOVERNEW = 22;

  private static final int LAYOUT_FRAGMENTDRINKDETAILS = 23;

  private static final int LAYOUT_FRAGMENTGETREADY = 24;

  private static final int LAYOUT_FRAGMENTGOALS = 25;

  private static final int LAYOUT_FRAGMENTGOALSINFO = 26;

  private static final int LAYOUT_FRAGMENTHIGHRISKINFO = 27;

  private static final int LAYOUT_FRAGMENTJOIN = 28;

  private static final int LAYOUT_FRAGMENTLEGAL = 29;

  private static final int LAYOUT_FRAGMENTMENTALCHOOSER = 30;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONALLOW = 31;

  private static final int LAYOUT_FRAGMENTPLEDGEINFO = 32;

  private static final int LAYOUT_FRAGMENTPLEDGESELECTDAY = 33;

  private static final int LAYOUT_FRAGMENTPROFILE = 34;

  private static final int LAYOUT_FRAGMENTPROGRESS = 35;

  private static final int LAYOUT_FRAGMENTPROGRESSOVERVIEW = 36;

  private static final int LAYOUT_FRAGMENTREMINDERS = 37;

  private static final int LAYOUT_FRAGMENTRESETCONFIRMATION = 38;

  private static final int LAYOUT_FRAGMENTRESTOREDATA = 39;

  private static final int LAYOUT_FRAGMENTSLIDES = 40;

  private static final int LAYOUT_FRAGMENTSPLASHSCREEN = 41;

  private static final int LAYOUT_FRAGMENTSUMMARY = 42;

  private static final int LAYOUT_FRAGMENTTHISWEEK = 43;

  private static final int LAYOUT_FRAGMENTTYPICALWEEKSTART = 44;

  private static final int LAYOUT_FRAGMENTUSERDETAILS = 45;

  private static final int LAYOUT_FRAGMENTWEB = 46;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 47;

  private static final int LAYOUT_FRAGMENTWEEKLYSUMMARY = 48;

  private static final int LAYOUT_FRAGMENTYELLOWINFO = 49;

  /**
   * This is the highest code in the first switch of getDataBinder, so codes up to and including 50
   * are built by bindLayout. Moving a layout across this boundary means moving its case between
   * the two methods and editing that routing switch.
   */
  private static final int LAYOUT_FRAGMENTYELLOWINFOUPDATE = 50;

  /**
   * This is the lowest code built inline by getDataBinder's second switch. bindLayout has no case
   * for 51, so calling it directly with this code returns null.
   */
  private static final int LAYOUT_FRAGMENTYOURWEEK = 51;

  private static final int LAYOUT_ITEMAPP = 52;

  private static final int LAYOUT_ITEMARTICLE = 53;

  /**
   * Code 54 is shared by item_articles and item_discover_section. A view of either id is checked
   * against "layout/item_articles_0" and, on a match, becomes a RecyclerTextBinding.
   */
  private static final int LAYOUT_ITEMARTICLES = 54;

  private static final int LAYOUT_ITEMCALENDARDAY = 55;

  private static final int LAYOUT_ITEMCALENDARWEEK = 56;

  private static final int LAYOUT_ITEMCALORIES = 57;

  private static final int LAYOUT_ITEMCARDPAGELAYOUT = 58;

  private static final int LAYOUT_ITEMCARDPAGELIGHTLAYOUT = 59;

  /**
   * Code 60 is shared by item_carousels and item_carousel. Both ids lead to one case, which
   * requires the tag "layout/item_carousels_0" and builds a CarouselContentBinding.
   */
  private static final int LAYOUT_ITEMCAROUSELS = 60;

  private static final int LAYOUT_ITEMCONSUMPTIONGUIDELINES = 61;

  private static final int LAYOUT_ITEMCOST = 62;

  private static final int LAYOUT_ITEMDAYCHECKBOX = 63;

  private static final int LAYOUT_ITEMDISCOVERARTICLE = 64;

  private static final int LAYOUT_ITEMDISCOVERCAROUSEL = 65;

  private static final int LAYOUT_ITEMDRINK = 66;

  private static final int LAYOUT_ITEMDRINKAMOUNT = 67;

  private static final int LAYOUT_ITEMDRINKFREEDAYSSOFAR = 68;

  private static final int LAYOUT_ITEMDRINKGROUP = 69;

  private static final int LAYOUT_ITEMDRINKTYPE = 70;

  private static final int LAYOUT_ITEMEXPLORE = 71;

  private static final int LAYOUT_ITEMFREEDAY = 72;

  private static final int LAYOUT_ITEMGENERALARTICLELISTHEADER = 73;

  private static final int LAYOUT_ITEMGENERALHEADER = 74;

  private static final int LAYOUT_ITEMGENERALHEADERBACK = 75;

  private static final int LAYOUT_ITEMGOAL = 76;

  private static final int LAYOUT_ITEMGOALINPUT = 77;

  private static final int LAYOUT_ITEMLEGAL = 78;

  private static final int LAYOUT_ITEMNEWTOPBAR = 79;

  private static final int LAYOUT_ITEMPAGEINFOVIEW = 80;

  private static final int LAYOUT_ITEMPROFILE = 81;

  private static final int LAYOUT_ITEMPROGRESSCALENDAR = 82;

  private static final int LAYOUT_ITEMPROGRESSCALENDAREDIT = 83;

  private static final int LAYOUT_ITEMPROGRESSDRINKFREEDAYS = 84;

  private static final int LAYOUT_ITEMPROGRESSPLEDGES = 85;

  private static final int LAYOUT_ITEMPROGRESSSAVINGS = 86;

  private static final int LAYOUT_ITEMPROGRESSSAVINGSCASH = 87;

  private static final int LAYOUT_ITEMPROGRESSSAVINGSCHOCOLATE = 88;

  private static final int LAYOUT_ITEMRISKMETERVIEW = 89;

  private static final int LAYOUT_ITEMSPINNERTIME = 90;

  private static final int LAYOUT_ITEMSUMMARYDRINK = 91;

  private static final int LAYOUT_ITEMSUMMARYHEADLINE = 92;

  private static final int LAYOUT_ITEMUNKNOWN = 93;

  private static final int LAYOUT_ITEMWEEKLYSUMMARY = 94;

  /**
   * This is the highest code. Both the capacity given to layoutCodes and the 1-to-95 range end
   * here, so the next new layout would take 96.
   */
  private static final int LAYOUT_ITEMYOURWEEK = 95;

  // Maps layout resource ids to the internal layout codes above.
  public static final SparseIntArray layoutCodes = new SparseIntArray(95);

  static {
    // Each put pairs one layout resource id with one code. Putting the same id twice keeps only
    // the last code. An id left out here makes getDataBinder return null for that layout even if a case exists
    // for its code. The capacity of 95 matches the 95 puts.
    layoutCodes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups.
    layoutCodes.put(R.layout.bottom_sheet_layout, LAYOUT_BOTTOMSHEETLAYOUT);
    layoutCodes.put(R.layout.dialog_add_days_loading, LAYOUT_DIALOGADDDAYSLOADING);
    layoutCodes.put(R.layout.dialog_added_drink_diary, LAYOUT_DIALOGADDEDDRINKDIARY);
    layoutCodes.put(R.layout.dialog_deep_link, LAYOUT_DIALOGDEEPLINK);
    layoutCodes.put(R.layout.dialog_drink_free_congratulations, LAYOUT_DIALOGDRINKFREECONGRATULATIONS);
    layoutCodes.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    layoutCodes.put(R.layout.dialog_keep_record_diary, LAYOUT_DIALOGKEEPRECORDDIARY);
    layoutCodes.put(R.layout.dialog_not_pass, LAYOUT_DIALOGNOTPASS);
    layoutCodes.put(R.layout.dialog_root_detection_alert, LAYOUT_DIALOGROOTDETECTIONALERT);
    layoutCodes.put(R.layout.dialog_terms_update, LAYOUT_DIALOGTERMSUPDATE);
    layoutCodes.put(R.layout.dialog_this_week, LAYOUT_DIALOGTHISWEEK);
    layoutCodes.put(R.layout.dialog_tips_cutting_down, LAYOUT_DIALOGTIPSCUTTINGDOWN);
    layoutCodes.put(R.layout.dialog_update_diary_entry, LAYOUT_DIALOGUPDATEDIARYENTRY);
    layoutCodes.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    // This is the second resource id mapped to code 15. getLayoutId also accepts it and returns
    // this id for the tag "layout/about_fragment_0", because the id is present in the table.
    layoutCodes.put(R.layout.about_fragment, LAYOUT_FRAGMENTABOUT);
    layoutCodes.put(R.layout.fragment_add_days_select_month, LAYOUT_FRAGMENTADDDAYSSELECTMONTH);
    layoutCodes.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    layoutCodes.put(R.layout.fragment_article_details, LAYOUT_FRAGMENTARTICLEDETAILS);
    layoutCodes.put(R.layout.fragment_article_list, LAYOUT_FRAGMENTARTICLELIST);
    layoutCodes.put(R.layout.fragment_day_details, LAYOUT_FRAGMENTDAYDETAILS);
    layoutCodes.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    layoutCodes.put(R.layout.fragment_discover_new, LAYOUT_FRAGMENTDISCOVERNEW);
    layoutCodes.put(R.layout.fragment_drink_details, LAYOUT_FRAGMENTDRINKDETAILS);
    layoutCodes.put(R.layout.fragment_get_ready, LAYOUT_FRAGMENTGETREADY);
    layoutCodes.put(R.layout.fragment_goals, LAYOUT_FRAGMENTGOALS);
    layoutCodes.put(R.layout.fragment_goals_info, LAYOUT_FRAGMENTGOALSINFO);
    layoutCodes.put(R.layout.fragment_high_risk_info, LAYOUT_FRAGMENTHIGHRISKINFO);
    layoutCodes.put(R.layout.fragment_join, LAYOUT_FRAGMENTJOIN);
    layoutCodes.put(R.layout.fragment_legal, LAYOUT_FRAGMENTLEGAL);
    layoutCodes.put(R.layout.fragment_mental_chooser, LAYOUT_FRAGMENTMENTALCHOOSER);
    layoutCodes.put(R.layout.fragment_notification_allow, LAYOUT_FRAGMENTNOTIFICATIONALLOW);
    layoutCodes.put(R.layout.fragment_pledge_info, LAYOUT_FRAGMENTPLEDGEINFO);
    layoutCodes.put(R.layout.fragment_pledge_select_day, LAYOUT_FRAGMENTPLEDGESELECTDAY);
    layoutCodes.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutCodes.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    layoutCodes.put(R.layout.fragment_progress_overview, LAYOUT_FRAGMENTPROGRESSOVERVIEW);
    layoutCodes.put(R.layout.fragment_reminders, LAYOUT_FRAGMENTREMINDERS);
    layoutCodes.put(R.layout.fragment_reset_confirmation, LAYOUT_FRAGMENTRESETCONFIRMATION);
    layoutCodes.put(R.layout.fragment_restore_data, LAYOUT_FRAGMENTRESTOREDATA);
    layoutCodes.put(R.layout.fragment_slides, LAYOUT_FRAGMENTSLIDES);
    layoutCodes.put(R.layout.fragment_splash_screen, LAYOUT_FRAGMENTSPLASHSCREEN);
    layoutCodes.put(R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
    layoutCodes.put(R.layout.fragment_this_week, LAYOUT_FRAGMENTTHISWEEK);
    layoutCodes.put(R.layout.fragment_typical_week_start, LAYOUT_FRAGMENTTYPICALWEEKSTART);
    layoutCodes.put(R.layout.fragment_user_details, LAYOUT_FRAGMENTUSERDETAILS);
    layoutCodes.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    layoutCodes.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    layoutCodes.put(R.layout.fragment_weekly_summary, LAYOUT_FRAGMENTWEEKLYSUMMARY);
    layoutCodes.put(R.layout.fragment_yellow_info, LAYOUT_FRAGMENTYELLOWINFO);
    layoutCodes.put(R.layout.fragment_yellow_info_update, LAYOUT_FRAGMENTYELLOWINFOUPDATE);
    layoutCodes.put(R.layout.fragment_your_week, LAYOUT_FRAGMENTYOURWEEK);
    layoutCodes.put(R.layout.item_app, LAYOUT_ITEMAPP);
    layoutCodes.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    layoutCodes.put(R.layout.item_articles, LAYOUT_ITEMARTICLES);
    layoutCodes.put(R.layout.item_calendar_day, LAYOUT_ITEMCALENDARDAY);
    layoutCodes.put(R.layout.item_calendar_week, LAYOUT_ITEMCALENDARWEEK);
    layoutCodes.put(R.layout.item_calories, LAYOUT_ITEMCALORIES);
    layoutCodes.put(R.layout.item_card_page_layout, LAYOUT_ITEMCARDPAGELAYOUT);
    layoutCodes.put(R.layout.item_card_page_light_layout, LAYOUT_ITEMCARDPAGELIGHTLAYOUT);
    layoutCodes.put(R.layout.item_carousels, LAYOUT_ITEMCAROUSELS);
    layoutCodes.put(R.layout.item_consumption_guidelines, LAYOUT_ITEMCONSUMPTIONGUIDELINES);
    layoutCodes.put(R.layout.item_cost, LAYOUT_ITEMCOST);
    layoutCodes.put(R.layout.item_day_checkbox, LAYOUT_ITEMDAYCHECKBOX);
    layoutCodes.put(R.layout.item_discover_article, LAYOUT_ITEMDISCOVERARTICLE);
    layoutCodes.put(R.layout.item_discover_carousel, LAYOUT_ITEMDISCOVERCAROUSEL);
    layoutCodes.put(R.layout.item_drink, LAYOUT_ITEMDRINK);
    layoutCodes.put(R.layout.item_drink_amount, LAYOUT_ITEMDRINKAMOUNT);
    layoutCodes.put(R.layout.item_drink_free_days_so_far, LAYOUT_ITEMDRINKFREEDAYSSOFAR);
    layoutCodes.put(R.layout.item_drink_group, LAYOUT_ITEMDRINKGROUP);
    layoutCodes.put(R.layout.item_drink_type, LAYOUT_ITEMDRINKTYPE);
    layoutCodes.put(R.layout.item_explore, LAYOUT_ITEMEXPLORE);
    layoutCodes.put(R.layout.item_free_day, LAYOUT_ITEMFREEDAY);
    layoutCodes.put(R.layout.item_general_article_list_header, LAYOUT_ITEMGENERALARTICLELISTHEADER);
    layoutCodes.put(R.layout.item_general_header, LAYOUT_ITEMGENERALHEADER);
    layoutCodes.put(R.layout.item_general_header_back, LAYOUT_ITEMGENERALHEADERBACK);
    layoutCodes.put(R.layout.item_goal, LAYOUT_ITEMGOAL);
    layoutCodes.put(R.layout.item_goal_input, LAYOUT_ITEMGOALINPUT);
    layoutCodes.put(R.layout.item_legal, LAYOUT_ITEMLEGAL);
    layoutCodes.put(R.layout.item_new_top_bar, LAYOUT_ITEMNEWTOPBAR);
    layoutCodes.put(R.layout.item_page_info_view, LAYOUT_ITEMPAGEINFOVIEW);
    layoutCodes.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    layoutCodes.put(R.layout.item_progress_calendar, LAYOUT_ITEMPROGRESSCALENDAR);
    layoutCodes.put(R.layout.item_progress_calendar_edit, LAYOUT_ITEMPROGRESSCALENDAREDIT);
    layoutCodes.put(R.layout.item_progress_drink_free_days, LAYOUT_ITEMPROGRESSDRINKFREEDAYS);
    layoutCodes.put(R.layout.item_progress_pledges, LAYOUT_ITEMPROGRESSPLEDGES);
    layoutCodes.put(R.layout.item_progress_savings, LAYOUT_ITEMPROGRESSSAVINGS);
    layoutCodes.put(R.layout.item_progress_savings_cash, LAYOUT_ITEMPROGRESSSAVINGSCASH);
    layoutCodes.put(R.layout.item_progress_savings_chocolate, LAYOUT_ITEMPROGRESSSAVINGSCHOCOLATE);
    layoutCodes.put(R.layout.item_risk_meter_view, LAYOUT_ITEMRISKMETERVIEW);
    layoutCodes.put(R.layout.item_spinner_time, LAYOUT_ITEMSPINNERTIME);
    layoutCodes.put(R.layout.item_summary_drink, LAYOUT_ITEMSUMMARYDRINK);
    layoutCodes.put(R.layout.item_summary_headline, LAYOUT_ITEMSUMMARYHEADLINE);
    layoutCodes.put(R.layout.item_unknown, LAYOUT_ITEMUNKNOWN);
    layoutCodes.put(R.layout.item_weekly_summary, LAYOUT_ITEMWEEKLYSUMMARY);
    // This is the last of the puts that give each code its first resource id. After it, every code
    // from 1 to 95 has at least one id, and the two puts below add second ids for codes 54 and 60.
    layoutCodes.put(R.layout.item_your_week, LAYOUT_ITEMYOURWEEK);
    // The discover sections' rows (DiscoverSectionAdapter) name these layouts by their aliases.
    layoutCodes.put(R.layout.item_discover_section, LAYOUT_ITEMARTICLES);
    // Follows the same pattern as the put above: item_carousel resolves to code 60, so
    // getDataBinder treats it exactly like item_carousels, including the tag string it expects.
    layoutCodes.put(R.layout.item_carousel, LAYOUT_ITEMCAROUSELS);
  }

  /**
   * Builds bindings for codes 1 to 50, the codes getDataBinder forwards here. Any other code, including 51 to
   * 95, ends in the final return null. For each handled code the tag must be that layout's exact
   * "layout/<name>_0" string. Any other tag throws IllegalArgumentException, and the message
   * includes the received tag, printed as "null" when it is null.
   */
  public static ViewDataBinding bindLayout(int layoutId, View view, Object tag) {
      // The switch dispatches on the code alone. layoutId here must be a code taken from
      // layoutCodes, not a resource id; passing an R.layout value straight in matches no case and
      // ends at the final return null.
      switch(layoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the literal rather than on the tag, so a null tag passed directly
          // to bindLayout fails the check and reaches the IllegalArgumentException below instead
          // of raising a NullPointerException.
          if ("layout/activity_main_0".equals(tag)) {
            // The count passed to BindingViews.map is one more than the highest index read below. Here it is
            // 5, and indices 0 to 4 are read.
            Object[] bindings = BindingViews.map(view, 5, null, MainNavigationBinding.sViewsWithIds);
            // Slots are read in the constructor's parameter order, not index order: slots 4, 2, 1,
            // 3 and 0 become the bottom navigation, key interceptor, child view, title bar and
            // FrameLayout container. Each cast throws ClassCastException if its slot holds another
            // type.
            PHEBottomNavigationView bottomNavigation = (PHEBottomNavigationView) bindings[4];
            KeyInterceptor keyInterceptor = (KeyInterceptor) bindings[2];
            View childView = (View) bindings[1];
            PHETitleBar titleBar = (PHETitleBar) bindings[3];
            FrameLayout container = (FrameLayout) bindings[0];
            MainNavigationBinding binding = new MainNavigationBinding(null, view, bottomNavigation, keyInterceptor, childView, titleBar, container);
            // -1L has all 64 bits set, so every bit of mDirtyFlags reads as set. Every case that
            // builds its own binding sets this right after the constructor and before the root tag is set or invalidateAll is
            // called.
            binding.mDirtyFlags = -1L;
            // In this case only container has its plain tag cleared; no setTag(null) call is made
            // here on the navigation, interceptor, child view or title bar.
            binding.container.setTag(null);
            // The root tag is set on the view passed in, then invalidateAll is called, in that
            // order. Every case that sets the root tag follows this order.
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          // The message joins the tag with +, so an unexpected tag object appears through its
          // toString. getDataBinder never forwards a null tag, because it throws "view must have a
          // tag" first.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLAYOUT: {
          if ("layout/bottom_sheet_layout_0".equals(tag)) {
            // Five slots, 0 to 4: slot 0 is cast to LinearLayoutCompat, slots 1 and 2 to TextView,
            // and slots 3 and 4 to AppCompatButton.
            Object[] bindings = BindingViews.map(view, 5, null, DualButtonDialogBinding.sViewsWithIds);
            TextView secondText = (TextView) bindings[2];
            AppCompatButton firstButton = (AppCompatButton) bindings[3];
            TextView firstText = (TextView) bindings[1];
            AppCompatButton secondButton = (AppCompatButton) bindings[4];
            // DualButtonDialogBinding takes the root view first and a trailing null, unlike the
            // cases that lead with null. Its text arguments go in as slot 2 then slot 1, and its
            // buttons as slot 3 then slot 4.
            DualButtonDialogBinding binding = new DualButtonDialogBinding(view, secondText, firstText, firstButton, secondButton, null);
            binding.mDirtyFlags = -1L;
            // Two plain tags are cleared in this case, on firstButton and on the slot 0 container;
            // this method makes no setTag(null) call on the other three slots.
            binding.firstButton.setTag(null);
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDDAYSLOADING: {
          if ("layout/dialog_add_days_loading_0".equals(tag)) {
            // Four slots are mapped, and only slot 3 becomes a constructor argument.
            Object[] bindings = BindingViews.map(view, 4, null, ImageOverlayBinding.sViewsWithIds);
            ImageView firstImage = (ImageView) bindings[2];
            TextView text = (TextView) bindings[1];
            ImageView secondImage = (ImageView) bindings[3];
            // The constructor takes only secondImage, yet the casts on slots 1 and 2 still run.
            // Those slots must hold a TextView and an ImageView, or ClassCastException is thrown
            // before any binding object exists.
            ImageOverlayBinding binding = new ImageOverlayBinding(null, view, secondImage);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_add_days_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDEDDRINKDIARY: {
          if ("layout/dialog_added_drink_diary_0".equals(tag)) {
            // Four slots: the ConstraintLayout container at 0, TextViews at 1 and 2, and an
            // AppCompatButton at 3.
            Object[] bindings = BindingViews.map(view, 4, null, CtaBinding.sViewsWithIds);
            TextView secondText = (TextView) bindings[2];
            TextView firstText = (TextView) bindings[1];
            AppCompatButton button = (AppCompatButton) bindings[3];
            // CtaBinding receives slots 2, 1 and 3, so its two text arguments arrive in the
            // reverse of their slot order.
            CtaBinding binding = new CtaBinding(null, view, secondText, firstText, button);
            binding.mDirtyFlags = -1L;
            // subtitleView is the only field cleared by name; the container at slot 0 is cleared
            // through the array instead.
            binding.subtitleView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_added_drink_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEEPLINK: {
          if ("layout/dialog_deep_link_0".equals(tag)) {
            // Six slots: the constructor takes 3, 4, 1, 5 and 2 (text, first button, image, second
            // button, heading), and slot 0, a ScrollView, is only cleared.
            Object[] bindings = BindingViews.map(view, 6, null, OnboardingBinding.sViewsWithIds);
            TextView text = (TextView) bindings[3];
            BHButton firstButton = (BHButton) bindings[4];
            ImageView image = (ImageView) bindings[1];
            BHButton secondButton = (BHButton) bindings[5];
            HeadingTextView heading = (HeadingTextView) bindings[2];
            OnboardingBinding binding = new OnboardingBinding(null, view, text, firstButton, image, secondButton, heading);
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_deep_link is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRINKFREECONGRATULATIONS: {
          if ("layout/dialog_drink_free_congratulations_0".equals(tag)) {
            // No view lookup is done here for this layout. The view goes straight to the
            // constructor after the tag check, and mDirtyFlags, the root tag and invalidateAll are not touched in this
            // method. The same holds for every case that returns a one-argument constructor.
            return new ButtonItemBindingImpl(view);
          }
          // Each case accepts only its own name. For example, a view tagged "layout/dialog_info_0"
          // arriving with code 6 fails here, and the message ends "Received:
          // layout/dialog_info_0".
          throw new IllegalArgumentException("The tag for dialog_drink_free_congratulations is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFO: {
          if ("layout/dialog_info_0".equals(tag)) {
            return new InfoDialogBinding(view);
          }
          // For example, a view of this layout tagged "layout/dialog_info_1" throws with the
          // message "The tag for dialog_info is invalid. Received: layout/dialog_info_1".
          throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKEEPRECORDDIARY: {
          if ("layout/dialog_keep_record_diary_0".equals(tag)) {
            // Five slots in the same arrangement as code 2: container at 0, TextViews at 1 and 2,
            // AppCompatButtons at 3 and 4.
            Object[] bindings = BindingViews.map(view, 5, null, DialogActionsBinding.sViewsWithIds);
            AppCompatButton firstButton = (AppCompatButton) bindings[3];
            AppCompatButton secondButton = (AppCompatButton) bindings[4];
            TextView secondText = (TextView) bindings[2];
            TextView firstText = (TextView) bindings[1];
            // Like DualButtonDialogBinding, DialogActionsBinding takes the root first and a
            // trailing null, with texts in slot order 2 then 1. Its flag field is named dirtyFlags
            // rather than mDirtyFlags.
            DialogActionsBinding binding = new DialogActionsBinding(view, secondText, firstText, firstButton, secondButton, null);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Here the container is cleared before negativeButton, and both are cleared before the
            // binding is stored on the root.
            binding.negativeButton.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_keep_record_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTPASS: {
          if ("layout/dialog_not_pass_0".equals(tag)) {
            // Five slots; slot 4 is cast to ConstraintLayout but not passed on, while slots 3, 2
            // and 1 (button, text, image) go to the constructor in that order.
            Object[] bindings = BindingViews.map(view, 5, null, NotPassDialogBinding.sViewsWithIds);
            PHEButton button = (PHEButton) bindings[3];
            ConstraintLayout layout = (ConstraintLayout) bindings[4];
            TextView text = (TextView) bindings[2];
            ImageView image = (ImageView) bindings[1];
            NotPassDialogBinding binding = new NotPassDialogBinding(null, view, button, text, image);
            binding.dirtyFlags = -1L;
            // Four plain tags are cleared in this case: three named fields, then the ScrollView at
            // slot 0 through the array.
            binding.confirmButton.setTag(null);
            binding.messageText.setTag(null);
            binding.iconView.setTag(null);
            ((ScrollView) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_not_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOTDETECTIONALERT: {
          if ("layout/dialog_root_detection_alert_0".equals(tag)) {
            // Seven slots, mapped with BHButtonsBinding.viewIdIndexes. The BHButton at slot 6 is
            // the only view the constructor takes, and slots 1 to 5 are cast to their listed
            // types.
            Object[] bindings = BindingViews.map(view, 7, null, BHButtonsBinding.viewIdIndexes);
            LinearLayoutCompat row = (LinearLayoutCompat) bindings[5];
            BHButton button = (BHButton) bindings[6];
            TextView text = (TextView) bindings[4];
            HeadingTextView heading = (HeadingTextView) bindings[3];
            ImageView image = (ImageView) bindings[2];
            ConstraintLayout layout = (ConstraintLayout) bindings[1];
            BHButtonsBinding binding = new BHButtonsBinding(null, view, button);
            // This binding type also names its flag field dirtyFlags.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_root_detection_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTERMSUPDATE: {
          if ("layout/dialog_terms_update_0".equals(tag)) {
            return new TermsUpdateDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_terms_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHISWEEK: {
          if ("layout/dialog_this_week_0".equals(tag)) {
            return new ThisWeekDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_this_week is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPSCUTTINGDOWN: {
          if ("layout/dialog_tips_cutting_down_0".equals(tag)) {
            // Uses the same slot arrangement and constructor shape as code 8, built here into
            // WeekSummaryBinding with an mDirtyFlags field; the container is again cleared before
            // negativeButton.
            Object[] bindings = BindingViews.map(view, 5, null, WeekSummaryBinding.sViewsWithIds);
            AppCompatButton firstButton = (AppCompatButton) bindings[3];
            AppCompatButton secondButton = (AppCompatButton) bindings[4];
            TextView secondText = (TextView) bindings[2];
            TextView firstText = (TextView) bindings[1];
            WeekSummaryBinding binding = new WeekSummaryBinding(view, secondText, firstText, firstButton, secondButton, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.negativeButton.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_tips_cutting_down is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEDIARYENTRY: {
          if ("layout/dialog_update_diary_entry_0".equals(tag)) {
            // This is the third case with this shape: buttons at slots 3 and 4, texts passed as 2
            // then 1, root first and null last, producing a DialogButtonsBindingImpl.
            Object[] bindings = BindingViews.map(view, 5, null, DialogButtonsBindingImpl.sViewsWithIds);
            AppCompatButton firstButton = (AppCompatButton) bindings[3];
            AppCompatButton secondButton = (AppCompatButton) bindings[4];
            TextView secondText = (TextView) bindings[2];
            TextView firstText = (TextView) bindings[1];
            DialogButtonsBindingImpl binding = new DialogButtonsBindingImpl(view, secondText, firstText, firstButton, secondButton, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.negativeButton.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_update_diary_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            // Eight slots, 0 to 7. The constructor receives 7, 4, 1, 2, 5 and 3; slot 6 is cast to
            // ConstraintLayout without being passed, and slot 0 is the NestedScrollView container.
            Object[] bindings = BindingViews.map(view, 8, null, ScreenContentBindingImpl.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[7];
            ConstraintLayout layout = (ConstraintLayout) bindings[6];
            TextView thirdText = (TextView) bindings[4];
            TextView firstText = (TextView) bindings[1];
            ImageView firstImage = (ImageView) bindings[2];
            ImageView secondImage = (ImageView) bindings[5];
            TextView secondText = (TextView) bindings[3];
            ScreenContentBindingImpl binding = new ScreenContentBindingImpl(null, view, recyclerView, thirdText, firstText, firstImage, secondImage, secondText);
            binding.mDirtyFlags = -1L;
            // Six plain tags are cleared: four named text and image fields, the NestedScrollView
            // through the array, and finally footerText.
            binding.titleText.setTag(null);
            binding.descriptionText.setTag(null);
            binding.logoImage.setTag(null);
            binding.iconImage.setTag(null);
            ((NestedScrollView) bindings[0]).setTag(null);
            binding.footerText.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDAYSSELECTMONTH: {
          if ("layout/fragment_add_days_select_month_0".equals(tag)) {
            return new AddMoreDaysBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_days_select_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLE: {
          if ("layout/fragment_article_0".equals(tag)) {
            // Four slots; slot 2 is a plain View, and slot 1 is a Guideline.
            Object[] bindings = BindingViews.map(view, 4, null, RecyclerGuidelineBindingImpl.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[3];
            View childView = (View) bindings[2];
            Guideline guideline = (Guideline) bindings[1];
            // The constructor takes the recycler at slot 3 and the guideline at slot 1; only the
            // container at slot 0 is cleared.
            RecyclerGuidelineBindingImpl binding = new RecyclerGuidelineBindingImpl(null, view, recyclerView, guideline);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLEDETAILS: {
          if ("layout/fragment_article_details_0".equals(tag)) {
            return new ArticleDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLELIST: {
          if ("layout/fragment_article_list_0".equals(tag)) {
            // Uses the same pair as code 17 with one slot fewer: guideline at 1, recycler at 2,
            // and the RecyclerGuidelineBinding type.
            Object[] bindings = BindingViews.map(view, 3, null, RecyclerGuidelineBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            Guideline guideline = (Guideline) bindings[1];
            RecyclerGuidelineBinding binding = new RecyclerGuidelineBinding(null, view, recyclerView, guideline);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYDETAILS: {
          if ("layout/fragment_day_details_0".equals(tag)) {
            return new TypicalDayDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new DiscoverBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERNEW: {
          if ("layout/fragment_discover_new_0".equals(tag)) {
            // Three slots. Neither the title bar at slot 1 nor the recycler at slot 2 reaches
            // CardRowBinding, whose constructor takes 0, the root and null, so the casts are the
            // only checks made on those views here.
            Object[] bindings = BindingViews.map(view, 3, null, CardRowBinding.viewIdToIndex);
            PHETitleBar titleBar = (PHETitleBar) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            CardRowBinding binding = new CardRowBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_discover_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRINKDETAILS: {
          if ("layout/fragment_drink_details_0".equals(tag)) {
            return new DrinkDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_drink_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETREADY: {
          if ("layout/fragment_get_ready_0".equals(tag)) {
            return new GetReadyBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_ready is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOALS: {
          if ("layout/fragment_goals_0".equals(tag)) {
            return new GoalsBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOALSINFO: {
          if ("layout/fragment_goals_info_0".equals(tag)) {
            // Both table arguments are null here. Codes 31, 32, 40 and 44 use the same call shape,
            // and all of them read a ConstraintLayout at slot 0 and a PageInfoView at slot 1.
            Object[] bindings = BindingViews.map(view, 2, null, null);
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            PageInfoView pageInfo = (PageInfoView) bindings[1];
            GoalsInfoBinding binding = new GoalsInfoBinding(null, view, layout, pageInfo);
            // GoalsInfoBinding exposes its flag and views through setDirtyFlags and getters, so
            // the two clears go through getContainer and getPageInfo.
            binding.setDirtyFlags(-1L);
            binding.getContainer().setTag(null);
            binding.getPageInfo().setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_goals_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIGHRISKINFO: {
          if ("layout/fragment_high_risk_info_0".equals(tag)) {
            // Seven slots. The constructor takes 5, 3, 4, 0, 2 and 1 in that order, and the
            // ImageView at slot 6 is cast but not passed.
            Object[] bindings = BindingViews.map(view, 7, null, HighRiskScreenBinding.sViewsWithIds);
            PHEButton thirdButton = (PHEButton) bindings[5];
            PHEButton firstButton = (PHEButton) bindings[3];
            PHEButton secondButton = (PHEButton) bindings[4];
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            TextView secondText = (TextView) bindings[2];
            ImageView image = (ImageView) bindings[6];
            TextView firstText = (TextView) bindings[1];
            HighRiskScreenBinding binding = new HighRiskScreenBinding(null, view, thirdButton, firstButton, secondButton, layout, secondText, firstText);
            binding.mDirtyFlags = -1L;
            // Six views are cleared by field name; this case makes no separate array-based clear
            // of slot 0.
            binding.yesButton.setTag(null);
            binding.noButton.setTag(null);
            binding.laterButton.setTag(null);
            binding.contentLayout.setTag(null);
            binding.titleView.setTag(null);
            binding.bodyView.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_high_risk_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOIN: {
          if ("layout/fragment_join_0".equals(tag)) {
            // Eighteen slots, 0 to 17. Fifteen views go to the constructor, the ConstraintLayout
            // at 13 and the RadioGroup at 15 are cast but not passed, and slot 0 is cleared
            // through the array.
            Object[] bindings = BindingViews.map(view, 18, null, JoinFormBinding2.sViewsWithIds);
            PHEButton button = (PHEButton) bindings[12];
            ConstraintLayout firstLayout = (ConstraintLayout) bindings[13];
            TextView secondText = (TextView) bindings[2];
            PHEFormInputLarge fourthInput = (PHEFormInputLarge) bindings[10];
            MaterialRadioButton firstRadio = (MaterialRadioButton) bindings[5];
            PHEFormInputLarge firstInput = (PHEFormInputLarge) bindings[7];
            RadioGroup radioGroup = (RadioGroup) bindings[15];
            TextView thirdText = (TextView) bindings[4];
            PHECard secondCard = (PHECard) bindings[11];
            PHECheckbox secondCheckbox = (PHECheckbox) bindings[16];
            PHEFormInputLarge secondInput = (PHEFormInputLarge) bindings[8];
            MaterialRadioButton secondRadio = (MaterialRadioButton) bindings[6];
            PHEFormInputLarge thirdInput = (PHEFormInputLarge) bindings[9];
            ConstraintLayout secondLayout = (ConstraintLayout) bindings[17];
            PHECard firstCard = (PHECard) bindings[3];
            PHECheckbox firstCheckbox = (PHECheckbox) bindings[14];
            TextView firstText = (TextView) bindings[1];
            // Argument order follows the constructor, not the slots: 12, 2, 10, 5, 7, 4, 11, 16,
            // 8, 6, 9, 17, 3, 14 and 1.
            JoinFormBinding2 binding = new JoinFormBinding2(null, view, button, secondText, fourthInput, firstRadio, firstInput, thirdText, secondCard, secondCheckbox,
                    secondInput, secondRadio, thirdInput, secondLayout, firstCard, firstCheckbox, firstText);
            binding.mDirtyFlags = -1L;
            // Thirteen plain tags are cleared, twelve by field name plus the slot 0 container in
            // the middle. The keyed setTag and invalidateAll come only after all of them.
            binding.submitButton.setTag(null);
            binding.descriptionView.setTag(null);
            binding.firstNameInput.setTag(null);
            binding.maleRadio.setTag(null);
            binding.lastNameInput.setTag(null);
            binding.genderTitleView.setTag(null);
            binding.newsletterCard.setTag(null);
            binding.emailInput.setTag(null);
            binding.femaleRadio.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.postcodeInput.setTag(null);
            binding.alreadySignedCard.setTag(null);
            binding.footerView.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_join is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEGAL: {
          if ("layout/fragment_legal_0".equals(tag)) {
            // Three slots; the recycler at slot 2 is cast but not passed, and the label at slot 1
            // is cleared before the container.
            Object[] bindings = BindingViews.map(view, 3, null, SingleTextViewBinding.sViewsWithIds);
            TextView text = (TextView) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            SingleTextViewBinding binding = new SingleTextViewBinding(null, view, text);
            binding.mDirtyFlags = -1L;
            binding.label.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENTALCHOOSER: {
          if ("layout/fragment_mental_chooser_0".equals(tag)) {
            // With a count of 1 the array has only slot 0, which is cast straight to
            // BHMoodSelector and becomes the constructor's single view argument.
            BHMoodSelector moodSelector = (BHMoodSelector) BindingViews.map(view, 1, null, null)[0];
            MoodChooserBinding binding = new MoodChooserBinding(null, view, moodSelector);
            binding.mDirtyFlags = -1L;
            binding.moodSelector.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_mental_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONALLOW: {
          if ("layout/fragment_notification_allow_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 2, null, null);
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            PageInfoView pageInfo = (PageInfoView) bindings[1];
            // Built the same way as code 26: a ConstraintLayout and a PageInfoView, cleared
            // through getContainer and getPageInfo after setDirtyFlags.
            NotificationAllowBinding binding = new NotificationAllowBinding(null, view, layout, pageInfo);
            binding.setDirtyFlags(-1L);
            binding.getContainer().setTag(null);
            binding.getPageInfo().setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_notification_allow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLEDGEINFO: {
          if ("layout/fragment_pledge_info_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 2, null, null);
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            PageInfoView pageInfo = (PageInfoView) bindings[1];
            PageInfoBinding binding = new PageInfoBinding(null, view, layout, pageInfo);
            // PageInfoBinding uses public fields, dirtyFlags, container and pageInfo, rather than
            // the accessor methods of codes 26 and 31.
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.pageInfo.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_pledge_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLEDGESELECTDAY: {
          if ("layout/fragment_pledge_select_day_0".equals(tag)) {
            return new PledgeSelectDayBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_pledge_select_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESS: {
          if ("layout/fragment_progress_0".equals(tag)) {
            return new ProgressOverviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESSOVERVIEW: {
          if ("layout/fragment_progress_overview_0".equals(tag)) {
            // This is the only map call in these methods that passes an includes table. With
            // OverviewBinding.sIncludes, slot 3 must hold an ActionButtonsBinding, the same type
            // that item_new_top_bar (code 79) builds, rather than a view.
            Object[] bindings = BindingViews.map(view, 5, OverviewBinding.sIncludes, OverviewBinding.sViewsWithIds);
            LottieAnimationView animation = (LottieAnimationView) bindings[2];
            RecyclerView recyclerView = (RecyclerView) bindings[4];
            ActionButtonsBinding topBar = (ActionButtonsBinding) bindings[3];
            // Slots 2, 4 and 3 go to the constructor. Slots 0 and 1, a FrameLayout and a
            // LinearLayout, are only cleared.
            OverviewBinding binding = new OverviewBinding(null, view, animation, recyclerView, topBar);
            binding.dirtyFlags = -1L;
            binding.lottieView.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            ((LinearLayout) bindings[1]).setTag(null);
            // Link the included top bar back to this binding.
            ViewDataBinding includedTopBar = binding.topBar;
            // The included slot can be null. The link is set only when the included binding exists, and
            // this is done before the root tag and invalidateAll on the outer binding.
            if (includedTopBar != null) {
              binding.setContainedTopBar(includedTopBar);
            }
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_progress_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDERS: {
          if ("layout/fragment_reminders_0".equals(tag)) {
            return new RemindersBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETCONFIRMATION: {
          if ("layout/fragment_reset_confirmation_0".equals(tag)) {
            // Six slots, mapped with ResetConfirmBinding.viewIdIndexes, and all of them reach the
            // constructor, in the order 4, 3, 5, 0, 2, 1.
            Object[] bindings = BindingViews.map(view, 6, null, ResetConfirmBinding.viewIdIndexes);
            PHEButton secondButton = (PHEButton) bindings[4];
            PHEButton firstButton = (PHEButton) bindings[3];
            PHECloseButton closeButton = (PHECloseButton) bindings[5];
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            TextView secondText = (TextView) bindings[2];
            TextView firstText = (TextView) bindings[1];
            ResetConfirmBinding binding = new ResetConfirmBinding(null, view, secondButton, firstButton, closeButton, layout, secondText, firstText);
            binding.dirtyFlags = -1L;
            // Five fields are cleared by name; the close button from slot 5 has no setTag(null)
            // call in this case.
            binding.confirmButton.setTag(null);
            binding.cancelButton.setTag(null);
            binding.dialogContainer.setTag(null);
            binding.titleText.setTag(null);
            binding.bodyText.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_reset_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTOREDATA: {
          if ("layout/fragment_restore_data_0".equals(tag)) {
            return new RestoreDataBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_restore_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLIDES: {
          if ("layout/fragment_slides_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 2, null, null);
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            PageInfoView pageInfo = (PageInfoView) bindings[1];
            // OnboardSlideBinding follows the field style of PageInfoBinding: dirtyFlags,
            // container and pageInfo.
            OnboardSlideBinding binding = new OnboardSlideBinding(null, view, layout, pageInfo);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.pageInfo.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_slides is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHSCREEN: {
          if ("layout/fragment_splash_screen_0".equals(tag)) {
            // Three slots; the ImageViews at slots 1 and 2 are cast, and the ContentPairBinding
            // constructor takes 0, the root and null.
            Object[] bindings = BindingViews.map(view, 3, null, ContentPairBinding.viewIdIndexes);
            ImageView firstImage = (ImageView) bindings[1];
            ImageView secondImage = (ImageView) bindings[2];
            ContentPairBinding binding = new ContentPairBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUMMARY: {
          if ("layout/fragment_summary_0".equals(tag)) {
            return new TypicalWeekSummaryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHISWEEK: {
          if ("layout/fragment_this_week_0".equals(tag)) {
            return new ThisWeekBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_this_week is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPICALWEEKSTART: {
          if ("layout/fragment_typical_week_start_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 2, null, null);
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            PageInfoView pageInfo = (PageInfoView) bindings[1];
            TypicalWeekStartBinding binding = new TypicalWeekStartBinding(null, view, layout, pageInfo);
            // TypicalWeekStartBinding names its accessors setMDirtyFlags and getPageInfoView,
            // unlike setDirtyFlags and getPageInfo on the otherwise identical codes 26 and 31.
            binding.setMDirtyFlags(-1L);
            binding.getContainer().setTag(null);
            binding.getPageInfoView().setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_typical_week_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDETAILS: {
          if ("layout/fragment_user_details_0".equals(tag)) {
            return new UserDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            // The single slot 0 must be a WebView; it is the constructor's only view and the one
            // view cleared.
            WebView webView = (WebView) BindingViews.map(view, 1, null, null)[0];
            WebContentBindingImpl binding = new WebContentBindingImpl(null, view, webView);
            binding.mDirtyFlags = -1L;
            binding.webView.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            // Two slots: the WebView at 1 goes to the constructor, and the ConstraintLayout at 0
            // is cleared through the array.
            Object[] bindings = BindingViews.map(view, 2, null, WebFullscreenBindingImpl.sViewsWithIds);
            WebView webView = (WebView) bindings[1];
            WebFullscreenBindingImpl binding = new WebFullscreenBindingImpl(null, view, webView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKLYSUMMARY: {
          if ("layout/fragment_weekly_summary_0".equals(tag)) {
            return new ScreenContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_weekly_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYELLOWINFO: {
          if ("layout/fragment_yellow_info_0".equals(tag)) {
            // Seven slots, read with ScreenContentBinding2's own table. The ImageView at slot 4 is
            // cast but not passed.
            Object[] bindings = BindingViews.map(view, 7, null, ScreenContentBinding2.sViewsWithIds);
            PHEButton secondButton = (PHEButton) bindings[6];
            PHEButton firstButton = (PHEButton) bindings[5];
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            TextView secondText = (TextView) bindings[2];
            ImageView image = (ImageView) bindings[4];
            TextView firstText = (TextView) bindings[1];
            PHETitleBar titleBar = (PHETitleBar) bindings[3];
            // Constructor order is 6, 5, 0, 2, 1, 3: second button, first button, container,
            // second text, first text, title bar.
            ScreenContentBinding2 binding = new ScreenContentBinding2(null, view, secondButton, firstButton, layout, secondText, firstText, titleBar);
            binding.mDirtyFlags = -1L;
            // Three fields are cleared, container, headingView and subtitleView; the two buttons
            // and the title bar are not cleared in this case.
            binding.container.setTag(null);
            binding.headingView.setTag(null);
            binding.subtitleView.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_yellow_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYELLOWINFOUPDATE: {
          if ("layout/fragment_yellow_info_update_0".equals(tag)) {
            // The id-index table comes from ContentBinding, while the object built below is a
            // ScreenContentBinding2 read through the same seven slots as code 49.
            Object[] bindings = BindingViews.map(view, 7, null, ContentBinding.sViewsWithIds);
            PHEButton secondButton = (PHEButton) bindings[6];
            PHEButton firstButton = (PHEButton) bindings[5];
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            TextView secondText = (TextView) bindings[2];
            ImageView image = (ImageView) bindings[4];
            TextView firstText = (TextView) bindings[1];
            PHETitleBar titleBar = (PHETitleBar) bindings[3];
            // This layout has the same seven-index shape as fragment_yellow_info, and its screen
            // (YellowInfoUpdateFragment) reads the same binding: both buttons and the title bar.
            ScreenContentBinding2 binding = new ScreenContentBinding2(null, view, secondButton, firstButton, layout, secondText, firstText, titleBar);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) binding.container).setTag(null);
            binding.headingView.setTag(null);
            binding.subtitleView.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_yellow_info_update is invalid. Received: " + tag);
        }
      }
    // Every case above either returns or throws, so control reaches this line only for a code with
    // no case, such as 51 to 95 or a raw resource id.
    return null;
  }

  /**
   * Builds a new two-element list on every call and caches nothing. The order is fixed: the
   * androidx.databinding base adapters mapper first, then the mapper from
   * com.galmevex.betterhealth.widgets.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 equals the number of adds, so the list does not regrow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galmevex.betterhealth.widgets.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the code, checks the tag and routes: codes 1 to 50 go to bindLayout, and 51 to 95 are
   * built below. For example, R.layout.item_app gives code 52, which the first switch does not
   * match; the second switch builds an AppSectionBinding for the tag "layout/item_app_0" and
   * throws IllegalArgumentException for "layout/item_app_1".
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_discover_section yields 54, the same code as
    // R.layout.item_articles, so both reach one case.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // An unknown id gives 0 and skips the tag check and both switches, so even a view with no tag
    // at all produces null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to whichever case handles the code, so it is not fetched
      // again during binding.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for any known layout whose root has no plain tag, before any code-specific check
        // could report a mismatched one.
        throw new RuntimeException("view must have a tag");
      }
      // This switch only routes. Codes 51 to 95 fall out of it untouched and go on to the second
      // switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN:
        case  LAYOUT_BOTTOMSHEETLAYOUT:
        case  LAYOUT_DIALOGADDDAYSLOADING:
        case  LAYOUT_DIALOGADDEDDRINKDIARY:
        case  LAYOUT_DIALOGDEEPLINK:
        case  LAYOUT_DIALOGDRINKFREECONGRATULATIONS:
        case  LAYOUT_DIALOGINFO:
        case  LAYOUT_DIALOGKEEPRECORDDIARY:
        case  LAYOUT_DIALOGNOTPASS:
        case  LAYOUT_DIALOGROOTDETECTIONALERT:
        case  LAYOUT_DIALOGTERMSUPDATE:
        case  LAYOUT_DIALOGTHISWEEK:
        case  LAYOUT_DIALOGTIPSCUTTINGDOWN:
        case  LAYOUT_DIALOGUPDATEDIARYENTRY:
        case  LAYOUT_FRAGMENTABOUT:
        case  LAYOUT_FRAGMENTADDDAYSSELECTMONTH:
        case  LAYOUT_FRAGMENTARTICLE:
        case  LAYOUT_FRAGMENTARTICLEDETAILS:
        case  LAYOUT_FRAGMENTARTICLELIST:
        case  LAYOUT_FRAGMENTDAYDETAILS:
        case  LAYOUT_FRAGMENTDISCOVER:
        case  LAYOUT_FRAGMENTDISCOVERNEW:
        case  LAYOUT_FRAGMENTDRINKDETAILS:
        case  LAYOUT_FRAGMENTGETREADY:
        case  LAYOUT_FRAGMENTGOALS:
        case  LAYOUT_FRAGMENTGOALSINFO:
        case  LAYOUT_FRAGMENTHIGHRISKINFO:
        case  LAYOUT_FRAGMENTJOIN:
        case  LAYOUT_FRAGMENTLEGAL:
        case  LAYOUT_FRAGMENTMENTALCHOOSER:
        case  LAYOUT_FRAGMENTNOTIFICATIONALLOW:
        case  LAYOUT_FRAGMENTPLEDGEINFO:
        case  LAYOUT_FRAGMENTPLEDGESELECTDAY:
        case  LAYOUT_FRAGMENTPROFILE:
        case  LAYOUT_FRAGMENTPROGRESS:
        case  LAYOUT_FRAGMENTPROGRESSOVERVIEW:
        case  LAYOUT_FRAGMENTREMINDERS:
        case  LAYOUT_FRAGMENTRESETCONFIRMATION:
        case  LAYOUT_FRAGMENTRESTOREDATA:
        case  LAYOUT_FRAGMENTSLIDES:
        case  LAYOUT_FRAGMENTSPLASHSCREEN:
        case  LAYOUT_FRAGMENTSUMMARY:
        case  LAYOUT_FRAGMENTTHISWEEK:
        case  LAYOUT_FRAGMENTTYPICALWEEKSTART:
        case  LAYOUT_FRAGMENTUSERDETAILS:
        case  LAYOUT_FRAGMENTWEB:
        case  LAYOUT_FRAGMENTWEBVIEW:
        case  LAYOUT_FRAGMENTWEEKLYSUMMARY:
        case  LAYOUT_FRAGMENTYELLOWINFO:
        case  LAYOUT_FRAGMENTYELLOWINFOUPDATE: {
          // Exceptions from bindLayout pass through unchanged. Its result is never null here,
          // because every code routed on this line has a case there that returns a new object or
          // throws.
          return bindLayout(localizedLayoutId, view, tag);
        }
      }
      // Holds one case for each code from 51 to 95, so together with the first switch every code
      // from 1 to 95 is handled.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTYOURWEEK: {
          if ("layout/fragment_your_week_0".equals(tag)) {
            return new YourWeekCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_your_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            // Both table arguments are null, and all three slots reach the constructor: button at
            // 2, card at 1, layout at 0.
            Object[] bindings = BindingViews.map(view, 3, null, null);
            PHEButton button = (PHEButton) bindings[2];
            PHECard card = (PHECard) bindings[1];
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            AppSectionBinding binding = new AppSectionBinding(null, view, button, card, layout);
            binding.dirtyFlags = -1L;
            binding.button.setTag(null);
            binding.card.setTag(null);
            binding.container.setTag(null);
            // Tag the root view with its binding.
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          // Each case accepts only its own string, so a view tagged "layout/item_article_0" that
          // arrives with code 52 ends here even though code 53 has a case.
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            // CardBinding is also built for item_explore (code 71) through a five-argument
            // constructor ending in 1. This two-argument form takes the root and 0, and no flag,
            // keyed-tag or invalidateAll step runs for it in this method.
            return new CardBinding(view, 0);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLES: {
          if ("layout/item_articles_0".equals(tag)) {
            // Three slots: the recycler at 2 and the label text at 1 go to the constructor. The
            // container is cleared first, then label.
            Object[] bindings = BindingViews.map(view, 3, null, RecyclerTextBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            TextView text = (TextView) bindings[1];
            RecyclerTextBinding binding = new RecyclerTextBinding(null, view, recyclerView, text);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.label.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDARDAY: {
          if ("layout/item_calendar_day_0".equals(tag)) {
            return new IconTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDARWEEK: {
          if ("layout/item_calendar_week_0".equals(tag)) {
            // Four slots; the View at slot 2 is cast but not passed, and the constructor takes the
            // recycler at 3 and the text at 1. Here the container at slot 0 is a LinearLayout,
            // cleared before emptyView.
            Object[] bindings = BindingViews.map(view, 4, null, LabelListBinding.sViewsWithIds);
            View childView = (View) bindings[2];
            RecyclerView recyclerView = (RecyclerView) bindings[3];
            TextView text = (TextView) bindings[1];
            LabelListBinding binding = new LabelListBinding(null, view, recyclerView, text);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.emptyView.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_calendar_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALORIES: {
          if ("layout/item_calories_0".equals(tag)) {
            return new DrinkResultDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_calories is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDPAGELAYOUT: {
          if ("layout/item_card_page_layout_0".equals(tag)) {
            // Codes 58 and 59 share one shape: three slots, TextViews cast at 1 and 2, and a
            // constructor taking 0, the root and null. They differ only in the id table and the
            // binding type.
            Object[] bindings = BindingViews.map(view, 3, null, ContentSectionBinding.sViewsWithIds);
            TextView secondText = (TextView) bindings[2];
            TextView firstText = (TextView) bindings[1];
            ContentSectionBinding binding = new ContentSectionBinding(0, view, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_card_page_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDPAGELIGHTLAYOUT: {
          if ("layout/item_card_page_light_layout_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 3, null, ContentSectionAltBinding.sViewsWithIds);
            TextView secondText = (TextView) bindings[2];
            TextView firstText = (TextView) bindings[1];
            ContentSectionAltBinding binding = new ContentSectionAltBinding(0, view, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_card_page_light_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAROUSELS: {
          if ("layout/item_carousels_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 2, null, CarouselContentBinding.sViewsWithIds);
            PHECarousel carousel = (PHECarousel) bindings[1];
            // Two slots: the PHECarousel at slot 1 is the constructor's view, and the
            // ConstraintLayout at 0 is cleared. Both resource ids mapped to code 60 end here.
            CarouselContentBinding binding = new CarouselContentBinding(null, view, carousel);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_carousels is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSUMPTIONGUIDELINES: {
          if ("layout/item_consumption_guidelines_0".equals(tag)) {
            return new ActionRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_consumption_guidelines is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOST: {
          if ("layout/item_cost_0".equals(tag)) {
            return new DrinkResultBinding2(view);
          }
          throw new IllegalArgumentException("The tag for item_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYCHECKBOX: {
          if ("layout/item_day_checkbox_0".equals(tag)) {
            return new DayItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_day_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERARTICLE: {
          if ("layout/item_discover_article_0".equals(tag)) {
            // DiscoverSectionBinding takes the root first, then the LinearLayout at slot 2 and the
            // card at slot 1, then null. The card and the LinearLayout at slot 0 are the two views
            // cleared.
            Object[] bindings = BindingViews.map(view, 3, null, DiscoverSectionBinding.viewIds);
            LinearLayout layout = (LinearLayout) bindings[2];
            PHECard card = (PHECard) bindings[1];
            DiscoverSectionBinding binding = new DiscoverSectionBinding(view, layout, card, null);
            binding.dirtyFlags = -1L;
            binding.card.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_discover_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERCAROUSEL: {
          if ("layout/item_discover_carousel_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 4, null, null);
            PHEButton button = (PHEButton) bindings[3];
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            TextView text = (TextView) bindings[2];
            ImageView image = (ImageView) bindings[1];
            // All four slots, 0 to 3, go to the constructor, and the four clears go through
            // getters rather than fields.
            DiscoverItemBinding binding = new DiscoverItemBinding(null, view, button, layout, text, image);
            binding.getButton().setTag(null);
            binding.getContainer().setTag(null);
            binding.getTitleText().setTag(null);
            binding.getImageView().setTag(null);
            // The binding is stored under a keyed tag, which is separate from the plain tag that b
            // reads with getTag(). View.setTag(int, Object) throws IllegalArgumentException unless
            // the key is an application resource id. Any code that reads the binding back from
            // this view must use the same key. Cases that store it this way call invalidateAll directly and
            // never call R.
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_discover_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRINK: {
          if ("layout/item_drink_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 3, null, DrinkItemBinding2.viewIds);
            PHECard card = (PHECard) bindings[1];
            LinearLayout layout = (LinearLayout) bindings[2];
            // Uses the same argument order as code 64 (root, slot 2 LinearLayout, slot 1 card,
            // null). Here the field container is cleared instead of the card, followed by the slot
            // 0 LinearLayout.
            DrinkItemBinding2 binding = new DrinkItemBinding2(view, layout, card, null);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_drink is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRINKAMOUNT: {
          if ("layout/item_drink_amount_0".equals(tag)) {
            return new FramedTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_drink_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRINKFREEDAYSSOFAR: {
          if ("layout/item_drink_free_days_so_far_0".equals(tag)) {
            return new HeaderTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_drink_free_days_so_far is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRINKGROUP: {
          if ("layout/item_drink_group_0".equals(tag)) {
            return new DrinkGroupItemBinding2(view);
          }
          throw new IllegalArgumentException("The tag for item_drink_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRINKTYPE: {
          if ("layout/item_drink_type_0".equals(tag)) {
            return new DrinkSubtypeItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_drink_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLORE: {
          if ("layout/item_explore_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 2, null, null);
            PHECard card = (PHECard) bindings[1];
            LinearLayout layout = (LinearLayout) bindings[0];
            // The card at slot 1 and the LinearLayout at slot 0 are passed with a trailing 1. The
            // casts on titleView and subtitleView below require those fields to hold a PHECard and
            // a LinearLayout, or ClassCastException is thrown before any tag changes.
            CardBinding binding = new CardBinding(null, view, card, layout, 1);
            binding.mDirtyFlags = -1L;
            ((PHECard) binding.titleView).setTag(null);
            ((LinearLayout) binding.subtitleView).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREEDAY: {
          if ("layout/item_free_day_0".equals(tag)) {
            // A single slot, which must be a PHECheckbox; it becomes the constructor's view and is
            // then cleared through the checkbox field.
            PHECheckbox checkbox = (PHECheckbox) BindingViews.map(view, 1, null, null)[0];
            FreeDayItemBinding binding = new FreeDayItemBinding(null, view, checkbox);
            binding.dirtyFlags = -1L;
            binding.checkbox.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_free_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERALARTICLELISTHEADER: {
          if ("layout/item_general_article_list_header_0".equals(tag)) {
            // The table used here is HeadingBinding.sViewsWithIds2. Only headingView and the
            // container are cleared; the MaterialButton at slot 2 has no setTag(null) call.
            Object[] bindings = BindingViews.map(view, 3, null, HeadingBinding.sViewsWithIds2);
            MaterialButton button = (MaterialButton) bindings[2];
            HeadingTextView heading = (HeadingTextView) bindings[1];
            HeadingBinding binding = new HeadingBinding(null, view, button, heading);
            binding.dirtyFlags = -1L;
            binding.headingView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_general_article_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERALHEADER: {
          if ("layout/item_general_header_0".equals(tag)) {
            return new HeadingTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_general_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERALHEADERBACK: {
          if ("layout/item_general_header_back_0".equals(tag)) {
            // Uses the same slots as code 73, built into SingleHeadingBinding, with the container
            // cleared before headingView.
            Object[] bindings = BindingViews.map(view, 3, null, SingleHeadingBinding.viewIdIndexes);
            MaterialButton button = (MaterialButton) bindings[2];
            HeadingTextView heading = (HeadingTextView) bindings[1];
            SingleHeadingBinding binding = new SingleHeadingBinding(null, view, button, heading);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.headingView.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_general_header_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOAL: {
          if ("layout/item_goal_0".equals(tag)) {
            return new GoalCheckBoxBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOALINPUT: {
          if ("layout/item_goal_input_0".equals(tag)) {
            // A single slot, which must be a PHEFormInputLarge; it is stored in and cleared
            // through formInput.
            PHEFormInputLarge input = (PHEFormInputLarge) BindingViews.map(view, 1, null, null)[0];
            FormInputBinding binding = new FormInputBinding(null, view, input);
            binding.dirtyFlags = -1L;
            binding.formInput.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_goal_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEGAL: {
          if ("layout/item_legal_0".equals(tag)) {
            // ContentRowBinding takes 0, the root and null. The TextViews cast at slots 1 and 2
            // are not passed, and only slot 0 is cleared.
            Object[] bindings = BindingViews.map(view, 3, null, ContentRowBinding.viewIdIndexes);
            TextView secondText = (TextView) bindings[2];
            TextView firstText = (TextView) bindings[1];
            ContentRowBinding binding = new ContentRowBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWTOPBAR: {
          if ("layout/item_new_top_bar_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 4, null, null);
            AppCompatButton firstButton = (AppCompatButton) bindings[1];
            AppCompatButton secondButton = (AppCompatButton) bindings[3];
            TextView text = (TextView) bindings[2];
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            // All four slots reach the constructor, in the order 1, 3, 2, 0. ActionButtonsBinding
            // is also the type that the included slot 3 of code 36 must have.
            ActionButtonsBinding binding = new ActionButtonsBinding(null, view, firstButton, secondButton, text, layout);
            binding.dirtyFlags = -1L;
            binding.firstButton.setTag(null);
            binding.secondButton.setTag(null);
            binding.labelView.setTag(null);
            binding.rootLayout.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_new_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEINFOVIEW: {
          if ("layout/item_page_info_view_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 6, null, MenuBinding.sViewsWithIds);
            TextView secondText = (TextView) bindings[3];
            PHEButton firstButton = (PHEButton) bindings[4];
            ImageView image = (ImageView) bindings[1];
            PHEButton secondButton = (PHEButton) bindings[5];
            TextView firstText = (TextView) bindings[2];
            // Six slots; MenuBinding takes 0, the root and null, so slots 1 to 5 are only checked
            // by their casts, and slot 0 alone is cleared.
            MenuBinding binding = new MenuBinding(0, view, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_page_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILE: {
          if ("layout/item_profile_0".equals(tag)) {
            // A single slot, which must be a PHEVerticalMenuItem; it is stored in and cleared
            // through menuItem.
            PHEVerticalMenuItem menuItem = (PHEVerticalMenuItem) BindingViews.map(view, 1, null, null)[0];
            VerticalMenuItemBinding binding = new VerticalMenuItemBinding(null, view, menuItem);
            binding.mDirtyFlags = -1L;
            binding.menuItem.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESSCALENDAR: {
          if ("layout/item_progress_calendar_0".equals(tag)) {
            return new SelectDateBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_progress_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESSCALENDAREDIT: {
          if ("layout/item_progress_calendar_edit_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 6, null, ProgressCalendarBindingImpl.sViewsWithIds);
            View childView = (View) bindings[3];
            CalendarView calendarView = (CalendarView) bindings[4];
            LinearLayout layout = (LinearLayout) bindings[2];
            TextView secondText = (TextView) bindings[5];
            TextView firstText = (TextView) bindings[1];
            // The constructor takes the CalendarView at 4, the LinearLayout at 2 and the TextView
            // at 1; slots 3 and 5 are cast but not passed. container, the slot 0 root and
            // monthLabel are cleared.
            ProgressCalendarBindingImpl binding = new ProgressCalendarBindingImpl(null, view, calendarView, layout, firstText);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.monthLabel.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_progress_calendar_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESSDRINKFREEDAYS: {
          if ("layout/item_progress_drink_free_days_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 4, null, ProgressCountBindingImpl.sViewsWithIds);
            TextView thirdText = (TextView) bindings[3];
            TextView firstText = (TextView) bindings[1];
            TextView secondText = (TextView) bindings[2];
            // The two TextViews at 1 and 2 are passed, and the one at 3 is cast only. label, value
            // and the container are cleared.
            ProgressCountBindingImpl binding = new ProgressCountBindingImpl(null, view, firstText, secondText);
            binding.mDirtyFlags = -1L;
            binding.label.setTag(null);
            binding.value.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_progress_drink_free_days is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESSPLEDGES: {
          if ("layout/item_progress_pledges_0".equals(tag)) {
            // Ten slots, 0 to 9. The constructor gets 2, 3, 4, 5 and 1, and the TextViews at 6 to
            // 9 are cast but not passed.
            Object[] bindings = BindingViews.map(view, 10, null, ProgressSummaryBinding.sViewsWithIds);
            View firstView = (View) bindings[2];
            TextView fifthText = (TextView) bindings[7];
            TextView fourthText = (TextView) bindings[6];
            TextView secondText = (TextView) bindings[3];
            View secondView = (View) bindings[4];
            TextView seventhText = (TextView) bindings[9];
            TextView sixthText = (TextView) bindings[8];
            TextView thirdText = (TextView) bindings[5];
            TextView firstText = (TextView) bindings[1];
            ProgressSummaryBinding binding = new ProgressSummaryBinding(null, view, firstView, secondText, secondView, thirdText, firstText);
            binding.mDirtyFlags = -1L;
            // Six clears: five named fields plus the slot 0 container, with valueThree last.
            binding.dividerTop.setTag(null);
            binding.valueOne.setTag(null);
            binding.dividerBottom.setTag(null);
            binding.valueTwo.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.valueThree.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_progress_pledges is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESSSAVINGS: {
          if ("layout/item_progress_savings_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 6, null, ProgressCountBinding.sViewsWithIds);
            TextView secondText = (TextView) bindings[3];
            View childView = (View) bindings[2];
            TextView fourthText = (TextView) bindings[5];
            TextView thirdText = (TextView) bindings[4];
            TextView firstText = (TextView) bindings[1];
            // The constructor takes 3, 2 and 1 (text, View, text); the TextViews at 4 and 5 are
            // cast only. The container, countView, divider and labelView are cleared.
            ProgressCountBinding binding = new ProgressCountBinding(null, view, secondText, childView, firstText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.countView.setTag(null);
            binding.divider.setTag(null);
            binding.labelView.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_progress_savings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESSSAVINGSCASH: {
          if ("layout/item_progress_savings_cash_0".equals(tag)) {
            return new PriceBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_progress_savings_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESSSAVINGSCHOCOLATE: {
          if ("layout/item_progress_savings_chocolate_0".equals(tag)) {
            return new ProgressCaloriesBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_progress_savings_chocolate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRISKMETERVIEW: {
          if ("layout/item_risk_meter_view_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 6, null, SettingsRowsBinding.viewIdToIndex);
            ImageView firstImage = (ImageView) bindings[4];
            ImageView secondImage = (ImageView) bindings[5];
            TextView firstText = (TextView) bindings[1];
            TextView secondText = (TextView) bindings[2];
            TextView thirdText = (TextView) bindings[3];
            // SettingsRowsBinding takes 0, the root and null. The three TextViews at 1 to 3 and
            // the two ImageViews at 4 and 5 are checked only by their casts.
            SettingsRowsBinding binding = new SettingsRowsBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_risk_meter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNERTIME: {
          if ("layout/item_spinner_time_0".equals(tag)) {
            TextView text = (TextView) BindingViews.map(view, 1, null, null)[0];
            // VersionBinding takes a trailing 0. The TextView at slot 0 is stored in and cleared
            // through mboundView0.
            VersionBinding binding = new VersionBinding(null, view, text, 0);
            binding.mDirtyFlags = -1L;
            binding.mboundView0.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_spinner_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUMMARYDRINK: {
          if ("layout/item_summary_drink_0".equals(tag)) {
            return new DrinkItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_summary_drink is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUMMARYHEADLINE: {
          if ("layout/item_summary_headline_0".equals(tag)) {
            return new SpannedTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_summary_headline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNKNOWN: {
          if ("layout/item_unknown_0".equals(tag)) {
            Object[] bindings = BindingViews.map(view, 1, null, null);
            // Count 1, with slot 0 a ConstraintLayout. EmptyStateBinding takes 0, the root and
            // null, and only slot 0 is cleared.
            EmptyStateBinding binding = new EmptyStateBinding(0, view, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEKLYSUMMARY: {
          if ("layout/item_weekly_summary_0".equals(tag)) {
            return new YourDayCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_weekly_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYOURWEEK: {
          if ("layout/item_your_week_0".equals(tag)) {
            PHECheckbox checkbox = (PHECheckbox) BindingViews.map(view, 1, null, null)[0];
            // Has the same single PHECheckbox slot as item_free_day (code 72), built here into
            // YourDayItemBinding.
            YourDayItemBinding binding = new YourDayItemBinding(null, view, checkbox);
            binding.dirtyFlags = -1L;
            binding.checkbox.setTag(null);
            view.setTag(2131362179, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_your_week is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0, that is, for a resource id absent from layoutCodes, because
    // the two switches together cover 1 to 95.
    return null;
  }

  /**
   * Multi-root form. It returns null for an empty array before any lookup and requires views[0] to
   * carry a plain tag for a known id. Every path that does not throw returns null, so no layout
   * gets a binding from this method.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // The && short-circuits, so views[0].getTag() runs only for a known id, and elements after
    // index 0 are never read. A null views[0] with a known id raises NullPointerException from the
    // call.
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * A root tag reads "layout/<name>_0"; its layout is R.layout's field of that name, when this
   * mapper knows it.
   */
  @Override
  public int getLayoutId(String tag) {
    // null is rejected before any String method runs. "layout/item_app_0" passes both checks,
    // while "layout/item_app" fails endsWith and gives 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) drops the 7-character "layout/" and the 2-character "_0":
      // "layout/item_app_0" has length 17, so substring(7, 15) is "item_app". getField finds the
      // public field of that name, and getInt(null) reads it as a static int.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists in R.layout but has no entry in layoutCodes still yields 0.
      // "layout/item_carousel_0" returns R.layout.item_carousel because of its alias put.
      return layoutCodes.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  // The bindings set their variables through their own setters, so no BR id has a name here.
  @Override
  public String convertBrIdToString(int localId) {
    // Every localId, including 0, gives null without any lookup.
    return null;
  }
}
