/*
 * Abstract holder for the get-ready onboarding page. It keeps the continue button, agree checkbox,
 * title, body and footer texts, content layout, scroll view and page layout, plus the view model a
 * subclass binds from. It passes 1 as the local field count, so the base class can track one
 * observable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView;
import com.galmevex.quasalia.ui.modules.onboarding.getready.GetReadyViewModel;
import com.galmevex.quasalia.views.CardPageLayout;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHECheckbox;

import androidx.databinding.ViewDataBinding;

public abstract class GetReadyBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final PHEButton continueButton;
    public final ConstraintLayout contentLayout;
    public final TextView bodyView;
    public final PHECheckbox agreeCheckbox;
    public final TextView footerView;
    public final CardPageLayout pageLayout;
    public final TextView titleView;
    public final BottomFadingEdgeNestedScrollView scrollView;
    /**
     * Nothing in this class assigns it, and getViewModel returns it as is, which may be null.
     */
    public GetReadyViewModel mViewModel;

    public GetReadyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The argument order differs from the field order, so callers must follow this signature and
     * not the declarations.
     */
    public GetReadyBinding(Object bindingComponent, View root, PHEButton continueButton, CardPageLayout pageLayout, PHECheckbox agreeCheckbox, TextView titleView, ConstraintLayout contentLayout, TextView bodyView, TextView footerView, BottomFadingEdgeNestedScrollView scrollView) {
        // The 1 is the number of observable local fields the base class tracks for this binding.
        super(bindingComponent, root, 1);
        this.continueButton = continueButton;
        this.pageLayout = pageLayout;
        this.agreeCheckbox = agreeCheckbox;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.scrollView = scrollView;
    }
}
