/*
 * Builds the strip at the start of a TextInputLayout, which holds an optional start icon and a
 * prefix text view. The constructor configures the strip once from styled attributes. The strip is
 * visible when either child is visible, and the prefix shows only when prefix text exists and
 * hintEnabled is false. setStartIconDrawable, setIconVisible and updatePrefixPadding keep the
 * icon, the prefix padding and the strip's visibility in step. updateVisibility reports every
 * recompute back to the owning layout. The prefix padding is also recomputed after each measure
 * pass.
 */
package app.textinput;

import viewsupport.LayoutDirectionUtil;
import viewsupport.MarginHelper;
import viewsupport.ViewAttachUtil;

import metrics.ViewMetrics;
import ripple.RippleBackgrounds;

import iconsupport.TrackingIdLambda;

import app.articles.AttributeWrapper;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import textstyle.CursorQueryHelper;
import bindings.ImageBindingAdapters;
import widgets.ErrorTextView;

public final class StartIconLayout extends LinearLayout {
    public final CheckableImageButton startIconView;
    public final ErrorTextView prefixTextView;
    public final TextInputLayout textInputLayout;
    /**
     * Null when the styled prefix text is empty, and a null value keeps the prefix view hidden in
     * updateVisibility.
     */
    public CharSequence prefixText;
    /**
     * When true, the prefix view stays hidden even if prefixText is set.
     */
    public boolean hintEnabled;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    /**
     * Holds the last applied minimum icon size in pixels; it starts at 0.
     */
    public int startIconMinSize;
    public ImageView.ScaleType startIconScaleType;
    /**
     * Passed to refreshClickable before being cleared; both the constructor and a null drawable
     * reset it to null.
     */
    public View.OnLongClickListener onIconLongClickListener;

    public StartIconLayout(TextInputLayout textInputLayout, AttributeWrapper attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;

        this.setVisibility(GONE);
        this.setOrientation(HORIZONTAL);
        // The layout wraps its width (-2), fills the parent's height (-1) and sits at the start
        // edge of the frame.
        this.setLayoutParams(new FrameLayout.LayoutParams(-2, -1, Gravity.START));

        // Start icon button layout
        this.startIconView = ((CheckableImageButton)LayoutInflater.from(this.getContext()).inflate(2131558521, this, false));
        // On API 22 and lower, the icon gets a ripple background built from 4dp converted to
        // pixels.
        if (Build.VERSION.SDK_INT <= 22) {
            this.startIconView.setBackground(RippleBackgrounds.create(this.startIconView.getContext(), (int)ViewMetrics.dpToPx(this.startIconView.getContext(), 4)));
        }

        this.prefixTextView = new ErrorTextView(this.getContext(), null);
        // A dropped margin is also left out of getContentWidth, which adds the icon's margin to
        // its width.
        if (ImageBindingAdapters.shouldDropIconMargin(this.getContext())) {
            MarginHelper.setMargin((MarginLayoutParams)this.startIconView.getLayoutParams(), 0);
        }

        // Clear the icon's click listeners and refresh its clickable state
        View.OnLongClickListener longClickListener = this.onIconLongClickListener;
        this.startIconView.setOnClickListener(null);
        TrackingIdLambda.refreshClickable(this.startIconView, longClickListener);
        // The stored listener is read before it is nulled, so the first refreshClickable call
        // still receives it and the second receives null.
        this.onIconLongClickListener = null;
        this.startIconView.setOnLongClickListener(null);
        TrackingIdLambda.refreshClickable(this.startIconView, null);

        // Styled attribute indices: 69 tint, 70 tint mode, 66 drawable, 65 content description,
        // 64 checkable, 67 minimum size, 68 scale type, 60 prefix appearance, 61 prefix color, 59 prefix text
        if (((TypedArray)attributes.source).hasValue(69)) {
            this.iconTintList = ImageBindingAdapters.getColorStateList(this.getContext(), attributes, 69);
        }

        if (((TypedArray)attributes.source).hasValue(70)) {
            this.iconTintMode = ViewMetrics.parseTintMode(((TypedArray)attributes.source).getInt(70, -1), null);
        }

        // The content description and the checkable flag are read only when a drawable attribute
        // is present; checkable defaults to true.
        if (((TypedArray)attributes.source).hasValue(66)) {
            this.setStartIconDrawable(attributes.getDrawable(66));
            if (((TypedArray)attributes.source).hasValue(65)) {
                CharSequence contentDescription = ((TypedArray)attributes.source).getText(65);
                // This is a reference comparison, so the setter is skipped only when the very same
                // CharSequence object is already set.
                if (this.startIconView.getContentDescription() != contentDescription) {
                    this.startIconView.setContentDescription(contentDescription);
                }
            }

            this.startIconView.setCheckable(((TypedArray)attributes.source).getBoolean(64, true));
        }

        // Falls back to a dimension resource when attribute 67 is absent; a negative result
        // throws, so 0 is the smallest size accepted.
        int startIconSize = ((TypedArray)attributes.source).getDimensionPixelSize(67, this.getResources().getDimensionPixelSize(2131165910));
        if (startIconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        // Example: a styled size of 48px differs from the initial 0, so both the minimum width and
        // the minimum height become 48px; a size of 0 changes nothing.
        if (startIconSize != this.startIconMinSize) {
            this.startIconMinSize = startIconSize;
            this.startIconView.setMinimumWidth(startIconSize);
            this.startIconView.setMinimumHeight(startIconSize);
        }
        // The scale type is applied only when the attribute is present; otherwise the inflated
        // icon keeps its own scale type.
        if (((TypedArray)attributes.source).hasValue(68)) {
            this.startIconScaleType = TrackingIdLambda.toScaleType(((TypedArray)attributes.source).getInt(68, -1));
            this.startIconView.setScaleType(this.startIconScaleType);
        }

        this.prefixTextView.setVisibility(GONE);
        this.prefixTextView.setId(2131362790);
        this.prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ViewAttachUtil.setLiveRegion(this.prefixTextView, 1);
        // A missing appearance attribute gives resource id 0.
        CursorQueryHelper.setTextAppearance(this.prefixTextView, ((TypedArray)attributes.source).getResourceId(60, 0));
        if (((TypedArray)attributes.source).hasValue(61)) {
            this.prefixTextView.setTextColor(attributes.getColorStateList(61));
        }

        CharSequence prefixText = ((TypedArray)attributes.source).getText(59);
        // The view receives the raw text, but the field stores null for empty text, and visibility
        // depends only on the field.
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        this.prefixTextView.setText(prefixText);
        // Visibility is settled before either child is added to this layout.
        this.updateVisibility();
        this.addView(this.startIconView);
        this.addView(this.prefixTextView);
    }

    /**
     * Adds this layout's start padding, the prefix's start padding and, only when the icon is
     * visible, the icon's measured width plus its margin. For example, 8 + 0 + (48 + 4) gives 60.
     * The measured width comes from the last measure pass.
     */
    public final int getContentWidth() {
        int width = 0;
        if (this.startIconView.getVisibility() == 0) {
            width = this.startIconView.getMeasuredWidth() + MarginHelper.getMargin((MarginLayoutParams)this.startIconView.getLayoutParams());
        }

        return LayoutDirectionUtil.getPaddingStart(this) + LayoutDirectionUtil.getPaddingStart(this.prefixTextView) + width;
    }

    /**
     * A non-null drawable is tinted, shown and then has its state refreshed. A null drawable hides
     * the icon, removes both click listeners and clears any content description.
     */
    public final void setStartIconDrawable(Drawable startIconDrawable) {
        this.startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            TrackingIdLambda.applyIconTint(this.textInputLayout, this.startIconView, this.iconTintList, this.iconTintMode);
            this.setIconVisible(true);
            TrackingIdLambda.refreshIconState(this.textInputLayout, this.startIconView, this.iconTintList);
        } else {
            this.setIconVisible(false);
            View.OnLongClickListener longClickListener = this.onIconLongClickListener;
            this.startIconView.setOnClickListener(null);
            TrackingIdLambda.refreshClickable(this.startIconView, longClickListener);
            this.onIconLongClickListener = null;
            this.startIconView.setOnLongClickListener(null);
            TrackingIdLambda.refreshClickable(this.startIconView, null);
            if (this.startIconView.getContentDescription() != null) {
                this.startIconView.setContentDescription(null);
            }
        }

    }

    public final void setIconVisible(boolean visible) {
        // Returns early when the icon's visible state already matches the request, so padding and
        // visibility are recomputed only on a real change.
        if (this.startIconView.getVisibility() == VISIBLE != visible) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            this.startIconView.setVisibility(visible ? 0 : 8);
            this.updatePrefixPadding();
            this.updateVisibility();
        }

    }

    public final void updatePrefixPadding() {
        // Does nothing while textInputLayout.o is null; otherwise the prefix copies o's top and
        // bottom compound padding and takes a fixed end padding from a dimension resource.
        if (this.textInputLayout.o != null) {
            // Example: with the icon visible, the start padding is 0; with the icon hidden and o's
            // start padding at 16, it is 16.
            int startPadding = this.startIconView.getVisibility() == VISIBLE ? 0 : LayoutDirectionUtil.getPaddingStart(this.textInputLayout.o);
            int topPadding = this.textInputLayout.o.getCompoundPaddingTop();
            int inputPadding = this.getContext().getResources().getDimensionPixelSize(2131165778);
            int bottomPadding = this.textInputLayout.o.getCompoundPaddingBottom();
            LayoutDirectionUtil.setPaddingRelative(this.prefixTextView, startPadding, topPadding, inputPadding, bottomPadding);
        }
    }

    public final void updateVisibility() {
        // Example: a hidden icon and null prefix text hide the whole strip, while a visible icon
        // keeps the strip shown even when the prefix is gone.
        int prefixTextVisibility = this.prefixText != null && !this.hintEnabled ? VISIBLE : GONE;
        this.setVisibility(this.startIconView.getVisibility() == VISIBLE || prefixTextVisibility == 0 ? VISIBLE : GONE);
        this.prefixTextView.setVisibility(prefixTextVisibility);
        // Runs on every recompute, including ones where nothing changed.
        this.textInputLayout.q();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs after super.onMeasure on every measure pass, so the prefix padding follows o's
        // current compound padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.updatePrefixPadding();
    }
}
