/*
 * Turns an inflated view into its data-binding object for each of seventy declared layouts. A
 * static table translates an R.layout id into a small internal id. getDataBinder switches on that
 * internal id and checks that the root view's tag names the same layout. It then either hands the
 * root to a binding constructor or collects the child views itself and wires up the binding.
 * getLayoutId runs the other way, from a root tag string back to a layout id, and answers only for
 * layouts in the same table, while collectDependencies names the library mapper consulted
 * alongside this one.
 */
package com.galmevex.betterhealth.widgets;

import app.binding.CardBinding;
import app.binding.VersionBinding;
import app.binding.BindingViews;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.galmevex.betterhealth.widgets.button.BHButton;
import com.galmevex.betterhealth.widgets.card.BHCardView;
import com.galmevex.betterhealth.widgets.carousel.BHCarouselIndicator;
import com.galmevex.betterhealth.widgets.checkbox.BHCheckBox;
import com.galmevex.betterhealth.widgets.common.HeadingTextView;
import com.galmevex.betterhealth.widgets.text.BHEllipsizeTextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActionRowBinding;
import app.databinding.HeadingRowBinding;
import app.databinding.StatusLabelBinding;
import app.databinding.ShareCardBinding;
import app.databinding.ImageDetailBinding;
import app.databinding.SingleFrameBinding;
import app.databinding.PairBinding;
import app.databinding.ButtonStateBinding;
import app.databinding.ShareIncludeBinding;
import app.databinding.CardItemWithBadgeBinding;
import app.databinding.HeadingTextBinding;
import app.databinding.FrameContainerBinding2;
import app.databinding.TextPairBinding;
import app.databinding.TextFrameBinding;
import app.databinding.FrameHolderBinding;
import app.databinding.TwoTextBinding;
import app.databinding.CardTextImageBinding;
import app.databinding.TextImageBinding;
import app.databinding.CardHeadingBinding;
import app.databinding.CarouselSubitemBinding;
import app.databinding.CardSummaryBinding;
import app.databinding.CardListBinding;
import app.databinding.ItemCardBinding;
import app.databinding.CardDetailBinding;
import app.databinding.ImageTextBinding;
import app.databinding.LinearTextBinding;
import app.databinding.SelectableButtonBinding;
import app.databinding.CarouselHorizontalBinding;
import app.databinding.CarouselHorizontalSubitemBinding;
import app.databinding.SecondarySelectableButtonBinding;
import app.databinding.SimpleButtonBinding;
import app.databinding.CardFooterBinding;
import app.databinding.CarouselLargeSubitemBinding;
import app.databinding.ShareContainerBinding;
import app.databinding.LinkTextBinding;
import app.databinding.CarouselCardListBinding;
import app.databinding.HeadingCardBinding;
import app.databinding.CarouselSmallItemBinding;
import app.databinding.HeadingCardBinding2;
import app.databinding.HeadingItemBinding;
import app.databinding.CarouselCardBinding;
import app.databinding.HeadingBinding;
import app.databinding.ArticleCardBinding;
import app.databinding.ImageLabelBinding;
import app.databinding.ButtonCardBinding;
import app.databinding.MoodDialogBinding;
import app.databinding.ArticleItemBaseBinding;
import app.databinding.FrameLabelBinding;
import app.databinding.ArticleItemBinding;
import app.databinding.ListItemsBinding;
import app.databinding.TwoTextBinding2;
import app.databinding.ImageLinkBinding;
import app.databinding.ButtonsBinding;
import app.databinding.CheckBoxBinding;
import app.databinding.ArticleDetailBinding;
import app.databinding.SettingsItemDescriptionBinding;
import app.databinding.ArticleListItemHeaderBinding;
import app.databinding.SettingsItemHeaderBinding;
import app.databinding.ArticleListItemHorizontalBinding;
import app.databinding.DetailRowBinding;
import app.databinding.ArticleMentalHealthItemLinkBinding;

/**
 * Holds no instance state: the constants and layoutIdMap are static and filled once when the class
 * initialises, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key. Both
     * getDataBinder and getLayoutId read 0 as a layout this mapper does not own, so no layout may
     * be given 0.
     */
    private static final int LAYOUT_BHARTICLEITEMBULLETLIST = 1;
    private static final int LAYOUT_BHARTICLEITEMBULLETLISTITEM = 2;
    private static final int LAYOUT_BHARTICLEITEMBUTTONCTA = 3;
    private static final int LAYOUT_BHARTICLEITEMBUTTONMENTALHEALTHCTA = 4;
    private static final int LAYOUT_BHARTICLEITEMBUTTONMISSION = 5;
    private static final int LAYOUT_BHARTICLEITEMBUTTONSHARE = 6;
    private static final int LAYOUT_BHARTICLEITEMCONTENT = 7;
    private static final int LAYOUT_BHARTICLEITEMHEADER = 8;
    private static final int LAYOUT_BHARTICLEITEMHEADERWITHBACKGROUND = 9;
    private static final int LAYOUT_BHARTICLEITEMHEADING = 10;
    private static final int LAYOUT_BHARTICLEITEMIMAGE = 11;
    private static final int LAYOUT_BHARTICLEITEMLINK = 12;
    private static final int LAYOUT_BHARTICLEITEMNUMBEREDLIST = 13;
    private static final int LAYOUT_BHARTICLEITEMNUMBEREDLISTITEM = 14;
    private static final int LAYOUT_BHARTICLEITEMVIDEO = 15;
    private static final int LAYOUT_BHARTICLELISTITEMARTICLE = 16;
    private static final int LAYOUT_BHARTICLELISTITEMHEADER = 17;
    private static final int LAYOUT_BHARTICLELISTITEMHORIZONTAL = 18;
    private static final int LAYOUT_BHARTICLEMENTALHEALTHITEMLINK = 19;
    private static final int LAYOUT_BHARTICLERELATEDHEADING = 20;
    private static final int LAYOUT_BHARTICLERELATEDITEMHORIZONTAL = 21;
    /**
     * Ids 22 to 40 follow the bh_articlewlp_* layouts, kept in name order after the bh_article_*
     * ones, and each has its own case in getDataBinder.
     */
    private static final int LAYOUT_BHARTICLEWLPITEMBULLETLIST = 22;
    private static final int LAYOUT_BHARTICLEWLPITEMBULLETLISTITEM = 23;
    private static final int LAYOUT_BHARTICLEWLPITEMBUTTONCTA = 24;
    private static final int LAYOUT_BHARTICLEWLPITEMBUTTONMISSION = 25;
    private static final int LAYOUT_BHARTICLEWLPITEMBUTTONSHARE = 26;
    private static final int LAYOUT_BHARTICLEWLPITEMCONTENT = 27;
    private static final int LAYOUT_BHARTICLEWLPITEMHEADER = 28;
    private static final int LAYOUT_BHARTICLEWLPITEMHEADING = 29;
    private static final int LAYOUT_BHARTICLEWLPITEMLINK = 30;
    private static final int LAYOUT_BHARTICLEWLPITEMNUMBEREDLIST = 31;
    private static final int LAYOUT_BHARTICLEWLPITEMNUMBEREDLISTITEM = 32;
    private static final int LAYOUT_BHARTICLEWLPITEMRELATEDARTICLE = 33;
    private static final int LAYOUT_BHARTICLEWLPITEMSPACER = 34;
    private static final int LAYOUT_BHARTICLEWLPITEMWHITEBULLETLIST = 35;
    private static final int LAYOUT_BHARTICLEWLPITEMWHITEBULLETLISTITEM = 36;
    private static final int LAYOUT_BHARTICLEWLPLISTITEMARTICLE = 37;
    private static final int LAYOUT_BHARTICLEWLPLISTITEMHEADER = 38;
    private static final int LAYOUT_BHARTICLEWLPLISTITEMHORIZONTAL = 39;
    private static final int LAYOUT_BHARTICLEWLPRELATEDHEADING = 40;
    /**
     * Carousel containers and their subitem layouts interleave here. Each subitem keeps its own id
     * even where getDataBinder builds the same binding class for two of them, as with 42 and 44.
     */
    private static final int LAYOUT_BHCAROUSELA10LARGE = 41;
    private static final int LAYOUT_BHCAROUSELA10LARGESUBITEM = 42;
    private static final int LAYOUT_BHCAROUSELCOUCHLARGE = 43;
    private static final int LAYOUT_BHCAROUSELCOUCHLARGESUBITEM = 44;
    private static final int LAYOUT_BHCAROUSELCOUCHSMALL = 45;
    private static final int LAYOUT_BHCAROUSELCOUCHSMALLSUBITEM = 46;
    private static final int LAYOUT_BHCAROUSELDOUBLE = 47;
    private static final int LAYOUT_BHCAROUSELDOUBLESUBITEM = 48;
    private static final int LAYOUT_BHCAROUSELHORIZONTALSUBITEM = 49;
    private static final int LAYOUT_BHCAROUSELLARGE = 50;
    private static final int LAYOUT_BHCAROUSELLARGESUBITEM = 51;
    private static final int LAYOUT_BHCAROUSELSMALL = 52;
    private static final int LAYOUT_BHCAROUSELSMALLSUBITEM = 53;
    private static final int LAYOUT_BHCAROUSELTESTIMONIALLARGESUBITEM = 54;
    private static final int LAYOUT_BHCAROUSELTESTIMONIALSUBITEM = 55;
    private static final int LAYOUT_BHCAROUSELWLPSMALL = 56;
    private static final int LAYOUT_BHCAROUSELWLPSMALLSUBITEM = 57;
    /**
     * Ids 58 to 61 cover the discover hero and the three mood layouts. The settings items then run
     * from 62 to 69, and the share button closes the list at 70.
     */
    private static final int LAYOUT_BHDISCOVERHERO = 58;
    private static final int LAYOUT_BHMOODBOTTOMDIALOG = 59;
    private static final int LAYOUT_BHMOODBOTTOMDIALOGRELATEDARTICLE = 60;
    private static final int LAYOUT_BHMOODSELECTOR = 61;
    private static final int LAYOUT_BHSETTINGSITEMABOUT = 62;
    private static final int LAYOUT_BHSETTINGSITEMCHECKBOX = 63;
    private static final int LAYOUT_BHSETTINGSITEMDESCRIPTION = 64;
    private static final int LAYOUT_BHSETTINGSITEMHEADER = 65;
    private static final int LAYOUT_BHSETTINGSITEMITEM = 66;
    private static final int LAYOUT_BHSETTINGSITEMRESET = 67;
    private static final int LAYOUT_BHSETTINGSITEMSWITCH = 68;
    private static final int LAYOUT_BHSETTINGSITEMVERSION = 69;
    /**
     * The highest id equals the number of layouts, 70, which is also the initial capacity given to
     * layoutIdMap. A new layout can take any unused positive value; values need only be distinct
     * and above 0, and their order here merely follows the layout names.
     */
    private static final int LAYOUT_BHSHAREBUTTON = 70;

    // Maps layout resource ids to the internal ids used by the switch in b()
    public static final SparseIntArray layoutIdMap = new SparseIntArray(70);

    static {
        // Each put pairs a layout resource with its internal id. SparseIntArray.put replaces an
        // existing key, so listing one layout twice would keep only the later id. Two layouts
        // given the same internal id would reach the same case, and one of them would always fail
        // that case's tag check.
        layoutIdMap.put(R.layout.bh_article_item_bullet_list, LAYOUT_BHARTICLEITEMBULLETLIST);
        layoutIdMap.put(R.layout.bh_article_item_bullet_list_item, LAYOUT_BHARTICLEITEMBULLETLISTITEM);
        layoutIdMap.put(R.layout.bh_article_item_button_cta, LAYOUT_BHARTICLEITEMBUTTONCTA);
        layoutIdMap.put(R.layout.bh_article_item_button_mental_health_cta, LAYOUT_BHARTICLEITEMBUTTONMENTALHEALTHCTA);
        layoutIdMap.put(R.layout.bh_article_item_button_mission, LAYOUT_BHARTICLEITEMBUTTONMISSION);
        layoutIdMap.put(R.layout.bh_article_item_button_share, LAYOUT_BHARTICLEITEMBUTTONSHARE);
        layoutIdMap.put(R.layout.bh_article_item_content, LAYOUT_BHARTICLEITEMCONTENT);
        layoutIdMap.put(R.layout.bh_article_item_header, LAYOUT_BHARTICLEITEMHEADER);
        layoutIdMap.put(R.layout.bh_article_item_header_with_background, LAYOUT_BHARTICLEITEMHEADERWITHBACKGROUND);
        layoutIdMap.put(R.layout.bh_article_item_heading, LAYOUT_BHARTICLEITEMHEADING);
        layoutIdMap.put(R.layout.bh_article_item_image, LAYOUT_BHARTICLEITEMIMAGE);
        layoutIdMap.put(R.layout.bh_article_item_link, LAYOUT_BHARTICLEITEMLINK);
        layoutIdMap.put(R.layout.bh_article_item_numbered_list, LAYOUT_BHARTICLEITEMNUMBEREDLIST);
        layoutIdMap.put(R.layout.bh_article_item_numbered_list_item, LAYOUT_BHARTICLEITEMNUMBEREDLISTITEM);
        layoutIdMap.put(R.layout.bh_article_item_video, LAYOUT_BHARTICLEITEMVIDEO);
        layoutIdMap.put(R.layout.bh_article_list_item_article, LAYOUT_BHARTICLELISTITEMARTICLE);
        layoutIdMap.put(R.layout.bh_article_list_item_header, LAYOUT_BHARTICLELISTITEMHEADER);
        layoutIdMap.put(R.layout.bh_article_list_item_horizontal, LAYOUT_BHARTICLELISTITEMHORIZONTAL);
        layoutIdMap.put(R.layout.bh_article_mental_health_item_link, LAYOUT_BHARTICLEMENTALHEALTHITEMLINK);
        layoutIdMap.put(R.layout.bh_article_related_heading, LAYOUT_BHARTICLERELATEDHEADING);
        layoutIdMap.put(R.layout.bh_article_related_item_horizontal, LAYOUT_BHARTICLERELATEDITEMHORIZONTAL);
        // The bh_articlewlp_* resources are separate keys from the bh_article_* ones above, so
        // each needs its own entry here and its own case below.
        layoutIdMap.put(R.layout.bh_articlewlp_item_bullet_list, LAYOUT_BHARTICLEWLPITEMBULLETLIST);
        layoutIdMap.put(R.layout.bh_articlewlp_item_bullet_list_item, LAYOUT_BHARTICLEWLPITEMBULLETLISTITEM);
        layoutIdMap.put(R.layout.bh_articlewlp_item_button_cta, LAYOUT_BHARTICLEWLPITEMBUTTONCTA);
        layoutIdMap.put(R.layout.bh_articlewlp_item_button_mission, LAYOUT_BHARTICLEWLPITEMBUTTONMISSION);
        layoutIdMap.put(R.layout.bh_articlewlp_item_button_share, LAYOUT_BHARTICLEWLPITEMBUTTONSHARE);
        layoutIdMap.put(R.layout.bh_articlewlp_item_content, LAYOUT_BHARTICLEWLPITEMCONTENT);
        layoutIdMap.put(R.layout.bh_articlewlp_item_header, LAYOUT_BHARTICLEWLPITEMHEADER);
        layoutIdMap.put(R.layout.bh_articlewlp_item_heading, LAYOUT_BHARTICLEWLPITEMHEADING);
        layoutIdMap.put(R.layout.bh_articlewlp_item_link, LAYOUT_BHARTICLEWLPITEMLINK);
        layoutIdMap.put(R.layout.bh_articlewlp_item_numbered_list, LAYOUT_BHARTICLEWLPITEMNUMBEREDLIST);
        layoutIdMap.put(R.layout.bh_articlewlp_item_numbered_list_item, LAYOUT_BHARTICLEWLPITEMNUMBEREDLISTITEM);
        layoutIdMap.put(R.layout.bh_articlewlp_item_related_article, LAYOUT_BHARTICLEWLPITEMRELATEDARTICLE);
        layoutIdMap.put(R.layout.bh_articlewlp_item_spacer, LAYOUT_BHARTICLEWLPITEMSPACER);
        layoutIdMap.put(R.layout.bh_articlewlp_item_white_bullet_list, LAYOUT_BHARTICLEWLPITEMWHITEBULLETLIST);
        layoutIdMap.put(R.layout.bh_articlewlp_item_white_bullet_list_item, LAYOUT_BHARTICLEWLPITEMWHITEBULLETLISTITEM);
        layoutIdMap.put(R.layout.bh_articlewlp_list_item_article, LAYOUT_BHARTICLEWLPLISTITEMARTICLE);
        layoutIdMap.put(R.layout.bh_articlewlp_list_item_header, LAYOUT_BHARTICLEWLPLISTITEMHEADER);
        layoutIdMap.put(R.layout.bh_articlewlp_list_item_horizontal, LAYOUT_BHARTICLEWLPLISTITEMHORIZONTAL);
        layoutIdMap.put(R.layout.bh_articlewlp_related_heading, LAYOUT_BHARTICLEWLPRELATEDHEADING);
        layoutIdMap.put(R.layout.bh_carousel_a10_large, LAYOUT_BHCAROUSELA10LARGE);
        layoutIdMap.put(R.layout.bh_carousel_a10_large_subitem, LAYOUT_BHCAROUSELA10LARGESUBITEM);
        layoutIdMap.put(R.layout.bh_carousel_couch_large, LAYOUT_BHCAROUSELCOUCHLARGE);
        layoutIdMap.put(R.layout.bh_carousel_couch_large_subitem, LAYOUT_BHCAROUSELCOUCHLARGESUBITEM);
        layoutIdMap.put(R.layout.bh_carousel_couch_small, LAYOUT_BHCAROUSELCOUCHSMALL);
        layoutIdMap.put(R.layout.bh_carousel_couch_small_subitem, LAYOUT_BHCAROUSELCOUCHSMALLSUBITEM);
        layoutIdMap.put(R.layout.bh_carousel_double, LAYOUT_BHCAROUSELDOUBLE);
        layoutIdMap.put(R.layout.bh_carousel_double_subitem, LAYOUT_BHCAROUSELDOUBLESUBITEM);
        layoutIdMap.put(R.layout.bh_carousel_horizontal_subitem, LAYOUT_BHCAROUSELHORIZONTALSUBITEM);
        layoutIdMap.put(R.layout.bh_carousel_large, LAYOUT_BHCAROUSELLARGE);
        layoutIdMap.put(R.layout.bh_carousel_large_subitem, LAYOUT_BHCAROUSELLARGESUBITEM);
        layoutIdMap.put(R.layout.bh_carousel_small, LAYOUT_BHCAROUSELSMALL);
        layoutIdMap.put(R.layout.bh_carousel_small_subitem, LAYOUT_BHCAROUSELSMALLSUBITEM);
        layoutIdMap.put(R.layout.bh_carousel_testimonial_large_subitem, LAYOUT_BHCAROUSELTESTIMONIALLARGESUBITEM);
        layoutIdMap.put(R.layout.bh_carousel_testimonial_subitem, LAYOUT_BHCAROUSELTESTIMONIALSUBITEM);
        layoutIdMap.put(R.layout.bh_carousel_wlp_small, LAYOUT_BHCAROUSELWLPSMALL);
        layoutIdMap.put(R.layout.bh_carousel_wlp_small_subitem, LAYOUT_BHCAROUSELWLPSMALLSUBITEM);
        layoutIdMap.put(R.layout.bh_discover_hero, LAYOUT_BHDISCOVERHERO);
        // Two layouts in this mapper wire an included binding into their container, and
        // bh_mood_bottom_dialog is one of them; bh_carousel_double_subitem is the other.
        layoutIdMap.put(R.layout.bh_mood_bottom_dialog, LAYOUT_BHMOODBOTTOMDIALOG);
        layoutIdMap.put(R.layout.bh_mood_bottom_dialog_related_article, LAYOUT_BHMOODBOTTOMDIALOGRELATEDARTICLE);
        layoutIdMap.put(R.layout.bh_mood_selector, LAYOUT_BHMOODSELECTOR);
        layoutIdMap.put(R.layout.bh_settings_item_about, LAYOUT_BHSETTINGSITEMABOUT);
        layoutIdMap.put(R.layout.bh_settings_item_checkbox, LAYOUT_BHSETTINGSITEMCHECKBOX);
        layoutIdMap.put(R.layout.bh_settings_item_description, LAYOUT_BHSETTINGSITEMDESCRIPTION);
        layoutIdMap.put(R.layout.bh_settings_item_header, LAYOUT_BHSETTINGSITEMHEADER);
        layoutIdMap.put(R.layout.bh_settings_item_item, LAYOUT_BHSETTINGSITEMITEM);
        layoutIdMap.put(R.layout.bh_settings_item_reset, LAYOUT_BHSETTINGSITEMRESET);
        layoutIdMap.put(R.layout.bh_settings_item_switch, LAYOUT_BHSETTINGSITEMSWITCH);
        layoutIdMap.put(R.layout.bh_settings_item_version, LAYOUT_BHSETTINGSITEMVERSION);
        // This is the last of the 70 entries. A layout left out of this table gets null from
        // getDataBinder and 0 from getLayoutId, even when its R.layout field exists.
        layoutIdMap.put(R.layout.bh_share_button, LAYOUT_BHSHAREBUTTON);
    }

    /**
     * The data-binding runtime also consults each mapper returned here, so layouts handled by the
     * base adapters library are resolved by that library's own mapper. A new list is built on each
     * call, sized for its single entry.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolution runs in three steps: translate layoutId through layoutIdMap, require a tag on the
     * root, then compare that tag with the case's expected "layout/<name>_0" string. Example:
     * R.layout.bh_share_button maps to 70 and, with tag "layout/bh_share_button_0", yields a
     * ShareCardBinding. The same id with tag "layout/bh_share_button_1" throws
     * IllegalArgumentException naming the received tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For any unmapped id SparseIntArray.get yields 0, and the test below treats that as a
        // layout owned elsewhere.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the root view's own tag is read. The check runs before the switch, so a known
            // layout with an untagged root fails with RuntimeException rather than the per-layout
            // IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                // Thrown before any layout-specific work, so no binding object is created and
                // nothing is stored on the view.
                throw new RuntimeException("view must have a tag");
            }
            // All 70 internal ids have a case, and each case either returns or throws. Short cases
            // pass the root to a binding constructor, sometimes with a trailing int that separates
            // two layouts sharing one class. Long cases call BindingViews.map to fill an array of
            // the layout's views, cast each slot, build the binding, mark every dirty flag, clear
            // view tags, store the binding on the root and call invalidateAll.
            switch(localizedLayoutId) {
                case  LAYOUT_BHARTICLEITEMBULLETLIST: {
                    // The tag must equal this exact string. Because equals is called on the
                    // literal, a tag that is not a String simply fails the match and reaches the
                    // throw, rather than causing a cast error.
                    if ("layout/bh_article_item_bullet_list_0".equals(tag)) {
                        // Any view lookup for this layout happens inside the single-argument
                        // constructor. Nothing in this mapper checks the child views' types for
                        // such cases.
                        return new LinearTextBinding(view);
                    }
                    // The message carries the received tag, which shows whether a root from
                    // another layout or a different suffix was passed in.
                    throw new IllegalArgumentException("The tag for bh_article_item_bullet_list is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMBULLETLISTITEM: {
                    if ("layout/bh_article_item_bullet_list_item_0".equals(tag)) {
                        return new ImageTextBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_bullet_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMBUTTONCTA: {
                    if ("layout/bh_article_item_button_cta_0".equals(tag)) {
                        return new SelectableButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_button_cta is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMBUTTONMENTALHEALTHCTA: {
                    if ("layout/bh_article_item_button_mental_health_cta_0".equals(tag)) {
                        return new SecondarySelectableButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_button_mental_health_cta is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMBUTTONMISSION: {
                    if ("layout/bh_article_item_button_mission_0".equals(tag)) {
                        return new SimpleButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_button_mission is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMBUTTONSHARE: {
                    if ("layout/bh_article_item_button_share_0".equals(tag)) {
                        // The three share layouts each get a different binding class:
                        // ShareContainerBinding here, ShareIncludeBinding for the wlp share button
                        // and ShareCardBinding for bh_share_button.
                        return new ShareContainerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_button_share is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMCONTENT: {
                    if ("layout/bh_article_item_content_0".equals(tag)) {
                        return new LinkTextBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMHEADER: {
                    if ("layout/bh_article_item_header_0".equals(tag)) {
                        return new HeadingCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMHEADERWITHBACKGROUND: {
                    if ("layout/bh_article_item_header_with_background_0".equals(tag)) {
                        return new HeadingItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_header_with_background is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMHEADING: {
                    if ("layout/bh_article_item_heading_0".equals(tag)) {
                        return new HeadingBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_heading is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMIMAGE: {
                    if ("layout/bh_article_item_image_0".equals(tag)) {
                        return new ImageLabelBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_image is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMLINK: {
                    if ("layout/bh_article_item_link_0".equals(tag)) {
                        return new ButtonCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_link is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMNUMBEREDLIST: {
                    if ("layout/bh_article_item_numbered_list_0".equals(tag)) {
                        return new FrameLabelBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_numbered_list is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMNUMBEREDLISTITEM: {
                    if ("layout/bh_article_item_numbered_list_item_0".equals(tag)) {
                        return new TwoTextBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_numbered_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEITEMVIDEO: {
                    if ("layout/bh_article_item_video_0".equals(tag)) {
                        return new ImageLinkBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_item_video is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLELISTITEMARTICLE: {
                    if ("layout/bh_article_list_item_article_0".equals(tag)) {
                        return new ArticleDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_list_item_article is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLELISTITEMHEADER: {
                    if ("layout/bh_article_list_item_header_0".equals(tag)) {
                        return new ArticleListItemHeaderBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_list_item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLELISTITEMHORIZONTAL: {
                    if ("layout/bh_article_list_item_horizontal_0".equals(tag)) {
                        return new ArticleListItemHorizontalBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_list_item_horizontal is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEMENTALHEALTHITEMLINK: {
                    if ("layout/bh_article_mental_health_item_link_0".equals(tag)) {
                        return new ArticleMentalHealthItemLinkBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_mental_health_item_link is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLERELATEDHEADING: {
                    if ("layout/bh_article_related_heading_0".equals(tag)) {
                        return new HeadingRowBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_article_related_heading is invalid. Received: " + tag);
                }
                // This is the first inline case. map is asked for 5 slots, so indices 0 to 4 are
                // valid, with ImageDetailBinding.sViewsWithIds as its last argument. Every index
                // below is tied to the layout's structure, so a view moved or retyped in the XML
                // surfaces here as a ClassCastException or as the wrong view.
                case  LAYOUT_BHARTICLERELATEDITEMHORIZONTAL: {
                    if ("layout/bh_article_related_item_horizontal_0".equals(tag)) {
                        Object[] bindings = BindingViews.map(view, 5, null, ImageDetailBinding.sViewsWithIds);
                        TextView titleView = (TextView) bindings[2];
                        // Slot 4 is cast to ImageView although the constructor below takes three
                        // views. The cast still fails at once if that slot ever holds another
                        // type.
                        ImageView arrowView = (ImageView) bindings[4];
                        ShapeableImageView imageView = (ShapeableImageView) bindings[1];
                        TextView subtitleView = (TextView) bindings[3];
                        // Arguments follow the constructor's order, not slot order: slot 2, then
                        // 1, then 3, after the null and the root.
                        ImageDetailBinding binding = new ImageDetailBinding(null, view, titleView, imageView, subtitleView);
                        // -1L has all 64 bits set, so every flag the binding tracks starts out
                        // marked as changed before invalidateAll runs.
                        binding.mDirtyFlags = -1L;
                        // Plain tags are cleared only after map has filled the array and the
                        // binding exists. The keyed tag set on the root just after is untouched,
                        // because setTag(Object) and setTag(int, Object) use separate storage on
                        // an Android View.
                        binding.labelTextView.setTag(null);
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.imageView.setTag(null);
                        binding.valueTextView.setTag(null);
                        // All inline cases use this one key, so any reader that fetches the
                        // binding back from a root finds it in the same place whatever the layout.
                        // Android requires such keys to be resource ids, so the value cannot be
                        // swapped for an arbitrary int.
                        view.setTag(2131362179, binding);
                        // Called last, once the flags, tags and root link are in place, so
                        // whatever pass it requests sees a fully wired binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_article_related_item_horizontal is invalid. Received: " + tag);
                }
                // Two slots are used: the FrameLayout at 0 goes to the binding and has its tag
                // cleared, and the LinearLayout at 1 is only cast.
                case  LAYOUT_BHARTICLEWLPITEMBULLETLIST: {
                    if ("layout/bh_articlewlp_item_bullet_list_0".equals(tag)) {
                        Object[] bindings = BindingViews.map(view, 2, null, SingleFrameBinding.sViewsWithIds);
                        LinearLayout itemsLayout = (LinearLayout) bindings[1];
                        FrameLayout container = (FrameLayout) bindings[0];
                        SingleFrameBinding binding = new SingleFrameBinding(null, view, container);
                        binding.mDirtyFlags = -1L;
                        binding.containerView.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_bullet_list is invalid. Received: " + tag);
                }
                // Apart from slot 0, whose tag is cleared, the mapped views reach no binding
                // field, since PairBinding takes the root with a literal 0 and null. Casting slots
                // 1 and 2 still checks that the layout holds an ImageView and a TextView there.
                case  LAYOUT_BHARTICLEWLPITEMBULLETLISTITEM: {
                    if ("layout/bh_articlewlp_item_bullet_list_item_0".equals(tag)) {
                        Object[] bindings = BindingViews.map(view, 3, null, PairBinding.sViewsWithIds);
                        TextView textView = (TextView) bindings[2];
                        ImageView bulletView = (ImageView) bindings[1];
                        PairBinding binding = new PairBinding(0, view, null);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_bullet_list_item is invalid. Received: " + tag);
                }
                // ButtonStateBinding serves three layouts: this one with 0, the mission layout
                // with 1, and the link layout through a four-argument constructor. The trailing 0
                // and 1 are all that separate the first two.
                case  LAYOUT_BHARTICLEWLPITEMBUTTONCTA: {
                    if ("layout/bh_articlewlp_item_button_cta_0".equals(tag)) {
                        return new ButtonStateBinding(view, 0);
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_button_cta is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPITEMBUTTONMISSION: {
                    if ("layout/bh_articlewlp_item_button_mission_0".equals(tag)) {
                        return new ButtonStateBinding(view, 1);
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_button_mission is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPITEMBUTTONSHARE: {
                    if ("layout/bh_articlewlp_item_button_share_0".equals(tag)) {
                        return new ShareIncludeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_button_share is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPITEMCONTENT: {
                    if ("layout/bh_articlewlp_item_content_0".equals(tag)) {
                        // This is a single-slot map with no include or id table, and its one entry
                        // must be a TextView.
                        TextView textView = (TextView) BindingViews.map(view, 1, null, null)[0];
                        // VersionBinding also serves bh_settings_item_version, through its
                        // single-argument constructor; this layout uses the four-argument form
                        // with a trailing 1.
                        VersionBinding binding = new VersionBinding(null, view, textView, 1);
                        binding.mDirtyFlags = -1L;
                        binding.mboundView0.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPITEMHEADER: {
                    if ("layout/bh_articlewlp_item_header_0".equals(tag)) {
                        return new CardItemWithBadgeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPITEMHEADING: {
                    if ("layout/bh_articlewlp_item_heading_0".equals(tag)) {
                        HeadingTextView headingView = (HeadingTextView) BindingViews.map(view, 1, null, null)[0];
                        // HeadingTextBinding is built three ways in this mapper: here with a
                        // HeadingTextView and 0, for the spacer with a plain View and 2, and for
                        // bh_articlewlp_list_item_header from the root alone.
                        HeadingTextBinding binding = new HeadingTextBinding(null, view, headingView, 0);
                        binding.mDirtyFlags = -1L;
                        ((HeadingTextView) binding.headingText).setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_heading is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPITEMLINK: {
                    if ("layout/bh_articlewlp_item_link_0".equals(tag)) {
                        Object[] bindings = BindingViews.map(view, 2, null, null);
                        BHButton button = (BHButton) bindings[1];
                        ConstraintLayout layout = (ConstraintLayout) bindings[0];
                        // This ButtonStateBinding constructor takes the button from slot 1 and the
                        // ConstraintLayout from slot 0, and both get their tags cleared.
                        ButtonStateBinding binding = new ButtonStateBinding(null, view, button, layout);
                        // This form names its flag field dirtyFlags, while other bindings use
                        // mDirtyFlags or a setDirtyFlags method. Each case must use the member its
                        // own class declares.
                        binding.dirtyFlags = -1L;
                        binding.actionButton.setTag(null);
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_link is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPITEMNUMBEREDLIST: {
                    if ("layout/bh_articlewlp_item_numbered_list_0".equals(tag)) {
                        // This has the same two-slot shape as the wlp bullet list, with
                        // FrameContainerBinding2's table: a FrameLayout at 0 passed to the
                        // binding, and a LinearLayout at 1 only cast.
                        Object[] bindings = BindingViews.map(view, 2, null, FrameContainerBinding2.sViewsWithIds);
                        LinearLayout itemsLayout = (LinearLayout) bindings[1];
                        FrameLayout container = (FrameLayout) bindings[0];
                        FrameContainerBinding2 binding = new FrameContainerBinding2(null, view, container);
                        binding.mDirtyFlags = -1L;
                        binding.containerView.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_numbered_list is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPITEMNUMBEREDLISTITEM: {
                    if ("layout/bh_articlewlp_item_numbered_list_item_0".equals(tag)) {
                        return new TextPairBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_numbered_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPITEMRELATEDARTICLE: {
                    if ("layout/bh_articlewlp_item_related_article_0".equals(tag)) {
                        // Five slots are used: FrameLayout 0, label 1, title 2, and ImageViews at
                        // 3 and 4. The constructor takes title, frame and label, which are slots
                        // 2, 0 and 1.
                        Object[] bindings = BindingViews.map(view, 5, null, TextFrameBinding.sViewsWithIds);
                        TextView titleView = (TextView) bindings[2];
                        ImageView imageView = (ImageView) bindings[4];
                        ImageView iconView = (ImageView) bindings[3];
                        FrameLayout frameView = (FrameLayout) bindings[0];
                        TextView labelView = (TextView) bindings[1];
                        TextFrameBinding binding = new TextFrameBinding(null, view, titleView, frameView, labelView);
                        binding.mDirtyFlags = -1L;
                        binding.headingView.setTag(null);
                        ((FrameLayout) binding.container).setTag(null);
                        binding.labelView.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_related_article is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPITEMSPACER: {
                    if ("layout/bh_articlewlp_item_spacer_0".equals(tag)) {
                        // Slot 0 is cast only to View, so any view type passes. This case makes no
                        // stronger type demand than that.
                        View spacerView = (View) BindingViews.map(view, 1, null, null)[0];
                        HeadingTextBinding binding = new HeadingTextBinding(null, view, spacerView, 2);
                        binding.mDirtyFlags = -1L;
                        binding.headingText.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_spacer is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPITEMWHITEBULLETLIST: {
                    if ("layout/bh_articlewlp_item_white_bullet_list_0".equals(tag)) {
                        // This is again the two-slot container shape, this time with
                        // FrameHolderBinding's table.
                        Object[] bindings = BindingViews.map(view, 2, null, FrameHolderBinding.sViewsWithIds);
                        LinearLayout itemsLayout = (LinearLayout) bindings[1];
                        FrameLayout container = (FrameLayout) bindings[0];
                        FrameHolderBinding binding = new FrameHolderBinding(null, view, container);
                        binding.mDirtyFlags = -1L;
                        binding.containerView.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_white_bullet_list is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPITEMWHITEBULLETLISTITEM: {
                    if ("layout/bh_articlewlp_item_white_bullet_list_item_0".equals(tag)) {
                        // This mirrors the wlp bullet list item: TwoTextBinding takes the root
                        // with 0 and null, and only slot 0's tag is cleared.
                        Object[] bindings = BindingViews.map(view, 3, null, TwoTextBinding.sViewsWithIds);
                        TextView textView = (TextView) bindings[2];
                        ImageView bulletView = (ImageView) bindings[1];
                        TwoTextBinding binding = new TwoTextBinding(0, view, null);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_item_white_bullet_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPLISTITEMARTICLE: {
                    if ("layout/bh_articlewlp_list_item_article_0".equals(tag)) {
                        return new CardTextImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_list_item_article is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPLISTITEMHEADER: {
                    if ("layout/bh_articlewlp_list_item_header_0".equals(tag)) {
                        return new HeadingTextBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_list_item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPLISTITEMHORIZONTAL: {
                    if ("layout/bh_articlewlp_list_item_horizontal_0".equals(tag)) {
                        // Six slots are used: card 0, image 1, title 2, description 3, label 4,
                        // arrow 5. The constructor receives 2, 4, 1 and 3, and the five clears
                        // below cover the card plus those four views.
                        Object[] bindings = BindingViews.map(view, 6, null, TextImageBinding.sViewsWithIds);
                        TextView titleView = (TextView) bindings[2];
                        ImageView arrowView = (ImageView) bindings[5];
                        TextView labelView = (TextView) bindings[4];
                        ShapeableImageView imageView = (ShapeableImageView) bindings[1];
                        TextView descriptionView = (TextView) bindings[3];
                        TextImageBinding binding = new TextImageBinding(null, view, titleView, labelView, imageView, descriptionView);
                        binding.mDirtyFlags = -1L;
                        binding.firstText.setTag(null);
                        binding.secondText.setTag(null);
                        ((MaterialCardView) bindings[0]).setTag(null);
                        binding.imageView.setTag(null);
                        binding.thirdText.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_list_item_horizontal is invalid. Received: " + tag);
                }
                case  LAYOUT_BHARTICLEWLPRELATEDHEADING: {
                    if ("layout/bh_articlewlp_related_heading_0".equals(tag)) {
                        return new CardBinding(view, 2);
                    }
                    throw new IllegalArgumentException("The tag for bh_articlewlp_related_heading is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELA10LARGE: {
                    if ("layout/bh_carousel_a10_large_0".equals(tag)) {
                        // Four slots are used: card 0, ConstraintLayout 1, ViewPager2 2, indicator
                        // 3. bh_carousel_large shares these view types but puts the pager at 1 and
                        // the layout at 2, so copying cast lines between the two cases would throw
                        // ClassCastException.
                        Object[] bindings = BindingViews.map(view, 4, null, CardHeadingBinding.sViewsWithIds);
                        BHCarouselIndicator indicator = (BHCarouselIndicator) bindings[3];
                        BHCardView cardView = (BHCardView) bindings[0];
                        ConstraintLayout layout = (ConstraintLayout) bindings[1];
                        ViewPager2 pager = (ViewPager2) bindings[2];
                        // Only the card reaches the binding, and only its tag is cleared.
                        CardHeadingBinding binding = new CardHeadingBinding(null, view, cardView);
                        binding.mDirtyFlags = -1L;
                        binding.card.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_a10_large is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELA10LARGESUBITEM: {
                    if ("layout/bh_carousel_a10_large_subitem_0".equals(tag)) {
                        // CarouselSubitemBinding serves both the a10 and the couch large subitems.
                        // The trailing 0 here and 1 there is the only difference in how they are
                        // built.
                        return new CarouselSubitemBinding(view, 0);
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_a10_large_subitem is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELCOUCHLARGE: {
                    if ("layout/bh_carousel_couch_large_0".equals(tag)) {
                        // Couch large places the RecyclerView at 2 and the layout at 1, while
                        // couch small below reverses them. The casts encode each layout's own
                        // order.
                        Object[] bindings = BindingViews.map(view, 4, null, CardSummaryBinding.sViewsWithIds);
                        BHCarouselIndicator indicator = (BHCarouselIndicator) bindings[3];
                        BHCardView cardView = (BHCardView) bindings[0];
                        RecyclerView recyclerView = (RecyclerView) bindings[2];
                        ConstraintLayout layout = (ConstraintLayout) bindings[1];
                        CardSummaryBinding binding = new CardSummaryBinding(null, view, cardView);
                        binding.mDirtyFlags = -1L;
                        binding.card.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_couch_large is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELCOUCHLARGESUBITEM: {
                    if ("layout/bh_carousel_couch_large_subitem_0".equals(tag)) {
                        return new CarouselSubitemBinding(view, 1);
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_couch_large_subitem is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELCOUCHSMALL: {
                    if ("layout/bh_carousel_couch_small_0".equals(tag)) {
                        Object[] bindings = BindingViews.map(view, 4, null, CardListBinding.sViewsWithIds);
                        BHCarouselIndicator indicator = (BHCarouselIndicator) bindings[3];
                        BHCardView cardView = (BHCardView) bindings[0];
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        ConstraintLayout layout = (ConstraintLayout) bindings[2];
                        // Card and list are both passed and both cleared. The indicator at 3 and
                        // the layout at 2 are only cast.
                        CardListBinding binding = new CardListBinding(null, view, cardView, recyclerView);
                        binding.mDirtyFlags = -1L;
                        binding.card.setTag(null);
                        binding.list.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_couch_small is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELCOUCHSMALLSUBITEM: {
                    if ("layout/bh_carousel_couch_small_subitem_0".equals(tag)) {
                        // ItemCardBinding is built three ways: with 0 here, with 1 for the wlp
                        // small subitem, and through an eight-argument constructor for the
                        // testimonial large subitem.
                        return new ItemCardBinding(view, 0);
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_couch_small_subitem is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELDOUBLE: {
                    if ("layout/bh_carousel_double_0".equals(tag)) {
                        Object[] bindings = BindingViews.map(view, 4, null, CardDetailBinding.sViewsWithIds);
                        BHCarouselIndicator indicator = (BHCarouselIndicator) bindings[3];
                        BHCardView cardView = (BHCardView) bindings[0];
                        ConstraintLayout layout = (ConstraintLayout) bindings[1];
                        ViewPager2 pager = (ViewPager2) bindings[2];
                        CardDetailBinding binding = new CardDetailBinding(null, view, cardView);
                        binding.mDirtyFlags = -1L;
                        binding.card.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_double is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELDOUBLESUBITEM: {
                    if ("layout/bh_carousel_double_subitem_0".equals(tag)) {
                        // map receives CarouselHorizontalBinding.includes and no id table. Slots 1
                        // and 2 come back holding CarouselHorizontalSubitemBinding objects for the
                        // two included layouts rather than views, which is why the array is typed
                        // Object[]. Slot 0 is the LinearLayout.
                        Object[] bindings = BindingViews.map(view, 3, CarouselHorizontalBinding.includes, null);
                        CarouselHorizontalSubitemBinding firstItem = (CarouselHorizontalSubitemBinding) bindings[1];
                        CarouselHorizontalSubitemBinding secondItem = (CarouselHorizontalSubitemBinding) bindings[2];
                        CarouselHorizontalBinding binding = new CarouselHorizontalBinding(null, view, firstItem, secondItem);
                        binding.dirtyFlags = -1L;
                        // link the included bindings to their container
                        ViewDataBinding firstBinding = (CarouselHorizontalSubitemBinding) binding.first;
                        // setContainedItem is called once for each non-null include, so an include
                        // slot that came back null is skipped. Both values are read back from the
                        // binding's fields rather than from the locals.
                        if (firstBinding != null) {
                            binding.setContainedItem(firstBinding);
                        }
                        ViewDataBinding secondBinding = (CarouselHorizontalSubitemBinding) binding.second;
                        if (secondBinding != null) {
                            binding.setContainedItem(secondBinding);
                        }
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_double_subitem is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELHORIZONTALSUBITEM: {
                    if ("layout/bh_carousel_horizontal_subitem_0".equals(tag)) {
                        // The class that fills slots 1 and 2 of the double subitem is built here
                        // when bh_carousel_horizontal_subitem is bound on its own.
                        return new CarouselHorizontalSubitemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_horizontal_subitem is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELLARGE: {
                    if ("layout/bh_carousel_large_0".equals(tag)) {
                        Object[] bindings = BindingViews.map(view, 4, null, CardFooterBinding.sViewsWithIds);
                        BHCarouselIndicator indicator = (BHCarouselIndicator) bindings[3];
                        BHCardView cardView = (BHCardView) bindings[0];
                        ConstraintLayout layout = (ConstraintLayout) bindings[2];
                        ViewPager2 pager = (ViewPager2) bindings[1];
                        // Unlike the other carousel containers, this constructor receives both the
                        // indicator and the pager. Only the card and pager tags are cleared.
                        CardFooterBinding binding = new CardFooterBinding(null, view, indicator, cardView, pager);
                        binding.setDirtyFlags(-1L);
                        binding.card.setTag(null);
                        binding.pager.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_large is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELLARGESUBITEM: {
                    if ("layout/bh_carousel_large_subitem_0".equals(tag)) {
                        return new CarouselLargeSubitemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_large_subitem is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELSMALL: {
                    if ("layout/bh_carousel_small_0".equals(tag)) {
                        Object[] bindings = BindingViews.map(view, 4, null, CarouselCardListBinding.sViewsWithIds);
                        BHCarouselIndicator indicator = (BHCarouselIndicator) bindings[3];
                        BHCardView cardView = (BHCardView) bindings[0];
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        ConstraintLayout layout = (ConstraintLayout) bindings[2];
                        // The slot order matches couch small, but here the indicator is passed to
                        // the binding as well.
                        CarouselCardListBinding binding = new CarouselCardListBinding(null, view, indicator, cardView, recyclerView);
                        binding.dirtyFlags = -1L;
                        binding.card.setTag(null);
                        binding.list.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_small is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELSMALLSUBITEM: {
                    if ("layout/bh_carousel_small_subitem_0".equals(tag)) {
                        return new CarouselSmallItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_small_subitem is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELTESTIMONIALLARGESUBITEM: {
                    if ("layout/bh_carousel_testimonial_large_subitem_0".equals(tag)) {
                        // Six slots are used, with no id table. The eight-argument constructor
                        // takes slots 3, 5, 0, 2, 1 and 4. The six clears below go through the
                        // binding's getters and fields, two of them cast back to concrete view
                        // types.
                        Object[] bindings = BindingViews.map(view, 6, null, null);
                        TextView textView = (TextView) bindings[3];
                        BHEllipsizeTextView bodyView = (BHEllipsizeTextView) bindings[5];
                        MaterialCardView cardView = (MaterialCardView) bindings[0];
                        ImageView imageView = (ImageView) bindings[2];
                        ImageView iconView = (ImageView) bindings[1];
                        HeadingTextView headingView = (HeadingTextView) bindings[4];
                        ItemCardBinding binding = new ItemCardBinding(null, view, textView, bodyView, cardView, imageView, iconView, headingView);
                        binding.setDirtyFlags(-1L);
                        binding.getTitleText().setTag(null);
                        ((BHEllipsizeTextView) binding.getSubtitleText()).setTag(null);
                        binding.card.setTag(null);
                        binding.getIconImage().setTag(null);
                        binding.chevron.setTag(null);
                        ((HeadingTextView) binding.getDivider()).setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_testimonial_large_subitem is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELTESTIMONIALSUBITEM: {
                    if ("layout/bh_carousel_testimonial_subitem_0".equals(tag)) {
                        // Seven slots are used, and five of them reach the constructor: 2, 4, 0,
                        // 1, 3. The ImageView at 5 and the TextView at 6 are only cast, and five
                        // tags are cleared.
                        Object[] bindings = BindingViews.map(view, 7, null, HeadingCardBinding2.sViewsWithIds);
                        TextView textView = (TextView) bindings[2];
                        BHEllipsizeTextView bodyView = (BHEllipsizeTextView) bindings[4];
                        MaterialCardView cardView = (MaterialCardView) bindings[0];
                        ImageView iconView = (ImageView) bindings[5];
                        TextView actionView = (TextView) bindings[6];
                        ImageView imageView = (ImageView) bindings[1];
                        HeadingTextView headingView = (HeadingTextView) bindings[3];
                        HeadingCardBinding2 binding = new HeadingCardBinding2(null, view, textView, bodyView, cardView, imageView, headingView);
                        binding.setDirtyFlags(-1L);
                        binding.titleTextView.setTag(null);
                        ((BHEllipsizeTextView) binding.view).setTag(null);
                        ((MaterialCardView) binding.accentView).setTag(null);
                        binding.iconView.setTag(null);
                        binding.headingTextView.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_testimonial_subitem is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELWLPSMALL: {
                    if ("layout/bh_carousel_wlp_small_0".equals(tag)) {
                        // The slot order matches couch small: card 0, list 1, layout 2, indicator
                        // 3. Card and list are passed and cleared.
                        Object[] bindings = BindingViews.map(view, 4, null, CarouselCardBinding.sViewsWithIds);
                        BHCarouselIndicator indicator = (BHCarouselIndicator) bindings[3];
                        BHCardView cardView = (BHCardView) bindings[0];
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        ConstraintLayout layout = (ConstraintLayout) bindings[2];
                        CarouselCardBinding binding = new CarouselCardBinding(null, view, cardView, recyclerView);
                        binding.dirtyFlags = -1L;
                        binding.card.setTag(null);
                        binding.list.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_wlp_small is invalid. Received: " + tag);
                }
                case  LAYOUT_BHCAROUSELWLPSMALLSUBITEM: {
                    if ("layout/bh_carousel_wlp_small_subitem_0".equals(tag)) {
                        return new ItemCardBinding(view, 1);
                    }
                    throw new IllegalArgumentException("The tag for bh_carousel_wlp_small_subitem is invalid. Received: " + tag);
                }
                case  LAYOUT_BHDISCOVERHERO: {
                    if ("layout/bh_discover_hero_0".equals(tag)) {
                        return new ArticleCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_discover_hero is invalid. Received: " + tag);
                }
                case  LAYOUT_BHMOODBOTTOMDIALOG: {
                    if ("layout/bh_mood_bottom_dialog_0".equals(tag)) {
                        // Eight slots are used, with both MoodDialogBinding.INCLUDES and
                        // SPARSE_IDS. Slot 2 holds the included ArticleItemBaseBinding rather than
                        // a view, and the constructor takes seven of the slots. The LinearLayout
                        // at 1 is only cast.
                        Object[] bindings = BindingViews.map(view, 8, MoodDialogBinding.INCLUDES, MoodDialogBinding.SPARSE_IDS);
                        ArticleItemBaseBinding articleItem = (ArticleItemBaseBinding) bindings[2];
                        BHButton button = (BHButton) bindings[6];
                        TextView messageView = (TextView) bindings[5];
                        ImageView closeView = (ImageView) bindings[7];
                        NestedScrollView scrollView = (NestedScrollView) bindings[0];
                        TextView subtitleView = (TextView) bindings[4];
                        TextView titleView = (TextView) bindings[3];
                        MoodDialogBinding binding = new MoodDialogBinding(null, view, articleItem, button, messageView, closeView, scrollView, subtitleView, titleView);
                        binding.dirtyFlags = -1L;
                        // link the included binding to its container
                        ViewDataBinding includedBinding = binding.articleItem;
                        // The include is linked only when its slot came back non-null, as in the
                        // double subitem case.
                        if (includedBinding != null) {
                            binding.setContainedItem(includedBinding);
                        }
                        // Only the scroll view at 0 and the LinearLayout at 1 have their tags
                        // cleared in this case.
                        binding.scrollView.setTag(null);
                        ((LinearLayout) bindings[1]).setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_mood_bottom_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_BHMOODBOTTOMDIALOGRELATEDARTICLE: {
                    if ("layout/bh_mood_bottom_dialog_related_article_0".equals(tag)) {
                        // Five slots are used: card 0, image 1, title 2, label 3, arrow 4. The
                        // constructor takes 3, 1, 2 and 0, and all four of those views have their
                        // tags cleared.
                        Object[] bindings = BindingViews.map(view, 5, null, ArticleItemBinding.SPARSE_IDS);
                        TextView labelView = (TextView) bindings[3];
                        ImageView arrowView = (ImageView) bindings[4];
                        ShapeableImageView imageView = (ShapeableImageView) bindings[1];
                        TextView titleView = (TextView) bindings[2];
                        MaterialCardView cardView = (MaterialCardView) bindings[0];
                        ArticleItemBinding binding = new ArticleItemBinding(null, view, labelView, imageView, titleView, cardView);
                        binding.dirtyFlags = -1L;
                        binding.subtitleView.setTag(null);
                        binding.imageView.setTag(null);
                        binding.titleView.setTag(null);
                        binding.cardView.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_mood_bottom_dialog_related_article is invalid. Received: " + tag);
                }
                case  LAYOUT_BHMOODSELECTOR: {
                    if ("layout/bh_mood_selector_0".equals(tag)) {
                        // Thirteen slots are used, indices 0 to 12: root ConstraintLayout 0,
                        // Guidelines at 1, 3 and 4, the MaterialButton at 2, heading 5, subtitle
                        // 6, and six BHButtons at 7 through 12 in first-to-sixth order. Only the
                        // root layout reaches ListItemsBinding, and the other twelve slots are
                        // only cast.
                        Object[] bindings = BindingViews.map(view, 13, null, ListItemsBinding.SPARSE_IDS);
                        BHButton fourthMoodButton = (BHButton) bindings[10];
                        BHButton secondMoodButton = (BHButton) bindings[8];
                        BHButton firstMoodButton = (BHButton) bindings[7];
                        BHButton thirdMoodButton = (BHButton) bindings[9];
                        MaterialButton closeButton = (MaterialButton) bindings[2];
                        BHButton fifthMoodButton = (BHButton) bindings[11];
                        BHButton sixthMoodButton = (BHButton) bindings[12];
                        Guideline endGuideline = (Guideline) bindings[4];
                        ConstraintLayout layout = (ConstraintLayout) bindings[0];
                        Guideline startGuideline = (Guideline) bindings[3];
                        TextView subtitleView = (TextView) bindings[6];
                        HeadingTextView headingView = (HeadingTextView) bindings[5];
                        Guideline topGuideline = (Guideline) bindings[1];
                        ListItemsBinding binding = new ListItemsBinding(null, view, layout);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) binding.contentBinding).setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_mood_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_BHSETTINGSITEMABOUT: {
                    if ("layout/bh_settings_item_about_0".equals(tag)) {
                        return new ButtonsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_settings_item_about is invalid. Received: " + tag);
                }
                case  LAYOUT_BHSETTINGSITEMCHECKBOX: {
                    if ("layout/bh_settings_item_checkbox_0".equals(tag)) {
                        // Three slots are used: root 0, the BHCheckBox at 1 passed to the binding,
                        // and a divider View at 2 that is only cast.
                        Object[] bindings = BindingViews.map(view, 3, null, CheckBoxBinding.SPARSE_IDS);
                        BHCheckBox checkBox = (BHCheckBox) bindings[1];
                        View dividerView = (View) bindings[2];
                        CheckBoxBinding binding = new CheckBoxBinding(null, view, checkBox);
                        binding.dirtyFlags = -1L;
                        ((BHCheckBox) binding.contentBinding).setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_settings_item_checkbox is invalid. Received: " + tag);
                }
                case  LAYOUT_BHSETTINGSITEMDESCRIPTION: {
                    if ("layout/bh_settings_item_description_0".equals(tag)) {
                        // This class names its table viewsWithIds, where others use sViewsWithIds
                        // or SPARSE_IDS. The argument must be the table of the binding class being
                        // built.
                        Object[] bindings = BindingViews.map(view, 3, null, SettingsItemDescriptionBinding.viewsWithIds);
                        View dividerView = (View) bindings[2];
                        TextView descriptionView = (TextView) bindings[1];
                        SettingsItemDescriptionBinding binding = new SettingsItemDescriptionBinding(null, view, descriptionView);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.descriptionView.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_settings_item_description is invalid. Received: " + tag);
                }
                case  LAYOUT_BHSETTINGSITEMHEADER: {
                    if ("layout/bh_settings_item_header_0".equals(tag)) {
                        Object[] bindings = BindingViews.map(view, 5, null, SettingsItemHeaderBinding.viewsWithIds);
                        ImageView iconView = (ImageView) bindings[3];
                        View dividerView = (View) bindings[4];
                        HeadingTextView headingView = (HeadingTextView) bindings[1];
                        TextView textView = (TextView) bindings[2];
                        // The constructor order is icon 3, heading 1, text 2, and the divider at 4
                        // is not passed. Two of the clears cast fields back to ImageView and
                        // HeadingTextView.
                        SettingsItemHeaderBinding binding = new SettingsItemHeaderBinding(null, view, iconView, headingView, textView);
                        binding.dirtyFlags = -1L;
                        ((ImageView) binding.iconView).setTag(null);
                        ((HeadingTextView) binding.headingView).setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.textView.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_settings_item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_BHSETTINGSITEMITEM: {
                    if ("layout/bh_settings_item_item_0".equals(tag)) {
                        Object[] bindings = BindingViews.map(view, 9, null, DetailRowBinding.sViewsWithIds);
                        ImageView arrowView = (ImageView) bindings[8];
                        TextView valueView = (TextView) bindings[5];
                        View dividerView = (View) bindings[6];
                        ConstraintLayout valueLayout = (ConstraintLayout) bindings[7];
                        TextView labelView = (TextView) bindings[4];
                        TextView titleView = (TextView) bindings[1];
                        TextView subtitleView = (TextView) bindings[2];
                        TextView descriptionView = (TextView) bindings[3];
                        // Nine slots are used. The constructor takes 5, 6, 4, 1, 2 and 3, while
                        // the arrow at 8 and the ConstraintLayout at 7 are only cast. Six binding
                        // fields plus the root at 0 have their tags cleared.
                        DetailRowBinding binding = new DetailRowBinding(null, view, valueView, dividerView, labelView, titleView, subtitleView, descriptionView);
                        binding.setDirtyFlags(-1L);
                        binding.valueView.setTag(null);
                        binding.dividerView.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.labelView.setTag(null);
                        binding.hintView.setTag(null);
                        binding.actionView.setTag(null);
                        binding.descriptionView.setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_settings_item_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BHSETTINGSITEMRESET: {
                    if ("layout/bh_settings_item_reset_0".equals(tag)) {
                        return new ActionRowBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_settings_item_reset is invalid. Received: " + tag);
                }
                case  LAYOUT_BHSETTINGSITEMSWITCH: {
                    if ("layout/bh_settings_item_switch_0".equals(tag)) {
                        // Seven slots are used: title 1, description 2, a ConstraintLayout 3, a
                        // status TextView 4, the Switch 5 and a divider 6.
                        Object[] bindings = BindingViews.map(view, 7, null, StatusLabelBinding.sViewsWithIds);
                        TextView descriptionView = (TextView) bindings[2];
                        View dividerView = (View) bindings[6];
                        Switch switchView = (Switch) bindings[5];
                        TextView statusView = (TextView) bindings[4];
                        ConstraintLayout switchLayout = (ConstraintLayout) bindings[3];
                        TextView titleView = (TextView) bindings[1];
                        // The binding takes description then title, and its first and second
                        // fields are cast back to TextView for clearing.
                        StatusLabelBinding binding = new StatusLabelBinding(null, view, descriptionView, titleView);
                        binding.mDirtyFlags = -1L;
                        ((TextView) binding.first).setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ((TextView) binding.second).setTag(null);
                        view.setTag(2131362179, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for bh_settings_item_switch is invalid. Received: " + tag);
                }
                case  LAYOUT_BHSETTINGSITEMVERSION: {
                    if ("layout/bh_settings_item_version_0".equals(tag)) {
                        // This is the single-argument VersionBinding; the
                        // bh_articlewlp_item_content case builds the same class with four
                        // arguments.
                        return new VersionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_settings_item_version is invalid. Received: " + tag);
                }
                case  LAYOUT_BHSHAREBUTTON: {
                    if ("layout/bh_share_button_0".equals(tag)) {
                        return new ShareCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bh_share_button is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from layoutIdMap, because every case returns or throws. The
        // null tells the caller that this mapper does not own the layout.
        return null;
    }

    /**
     * In this multi-root variant, an empty array returns null, and so does any non-empty one. For
     * a known layout whose first view has no tag, it throws RuntimeException first, matching the
     * single-view check. No binding is built here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * A root tag reads "layout/<name>_0"; its layout is R.layout's field of that name, when this
     * mapper knows it.
     */
    @Override
    public int getLayoutId(String tag) {
        // Null and any tag outside the "layout/…_0" form are rejected before reflection runs. A
        // tag that passes both checks has at least 9 characters, because "layout/" ends with '/'
        // and "_0" starts with '_', so they cannot overlap and the substring below never has
        // negative length.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // The 7-character prefix and the 2-character suffix are stripped, then the static int
            // field of that name is read from R.layout. Example: "layout/bh_share_button_0" gives
            // "bh_share_button", whose id maps to 70, so that id is returned. "layout/_0" gives
            // "", getField throws, and the result is 0.
            int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A real R.layout field still yields 0 unless layoutIdMap knows it, which keeps this
            // method's answers in step with getDataBinder.
            return layoutIdMap.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    // The bindings set their variables through their own setters, so no BR id has a name here.
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
