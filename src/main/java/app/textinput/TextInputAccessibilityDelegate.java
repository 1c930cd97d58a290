/*
 * Fills the accessibility node for a TextInputLayout from its edit text, hint, placeholder, error,
 * counter and prefix, then passes the node to the active delegate of layout.n. The node text
 * prefers typed text, then the hint, which is joined with the placeholder when layout.E0 is false,
 * and then the placeholder alone. Events get the base population and then the same active
 * delegate.
 */
package app.textinput;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import labels.LabelLinker;
import viewsupport.AccessibilityDelegateBase;
import nodeinfo.NodeInfoWrapper;
import widgets.ErrorTextView;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        // The platform delegate fills the base node first, so the setters below override its text
        // and hint.
        this.platformDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        TextInputLayout layout = this.textInputLayout;
        EditText editText = layout.getEditText();
        CharSequence editable = editText != null ? editText.getText() : null;
        CharSequence text = layout.getHint();
        CharSequence error = layout.getError();
        CharSequence placeholderText = layout.getPlaceholderText();
        int maxLength = layout.getCounterMaxLength();
        CharSequence counterOverflowDescription = layout.getCounterOverflowDescription();
        boolean containsText = !TextUtils.isEmpty(editable);
        boolean containsHint = !TextUtils.isEmpty(text);
        boolean hintVisible = !layout.E0;
        // placeholderVisible is true when the error text is non-empty, and below it selects the
        // error over the counter overflow description.
        boolean placeholderVisible = !TextUtils.isEmpty(error);
        boolean containsErrorMessage = placeholderVisible || !TextUtils.isEmpty(counterOverflowDescription);
        // A missing hint becomes an empty string, so the later checks only need isEmpty.
        String hintString = containsHint ? text.toString() : "";
        StartIconLayout layoutStartIcon = layout.m;
        ErrorTextView prefixTextView = layoutStartIcon.prefixTextView;
        // A visible prefix is set as labelled by this node and, on API 22+, linked as its label;
        // otherwise the start icon is linked instead.
        if (prefixTextView.getVisibility() == 0) {
            info.nodeInfo.setLabelFor(prefixTextView);
            if (Build.VERSION.SDK_INT >= 22) {
                LabelLinker.linkLabel(prefixTextView, info.nodeInfo);
            }
        } else if (Build.VERSION.SDK_INT >= 22) {
            LabelLinker.linkLabel(layoutStartIcon.startIconView, info.nodeInfo);
        }

        // Example: empty text, hint "Email", placeholder "optional" and E0 false give the node
        // text "Email, optional".
        if (containsText) {
            info.setText(editable);
        } else if (!TextUtils.isEmpty(hintString)) {
            info.setText(hintString);
            if (hintVisible && placeholderText != null) {
                info.setText(hintString + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }

        if (!TextUtils.isEmpty(hintString)) {
            // setHintText exists only from API 26; below that, the hint is appended to the node
            // text, so text "abc" and hint "Name" give "abc, Name".
            if (Build.VERSION.SDK_INT >= 26) {
                info.setHintText(hintString);
            } else {
                StringBuilder sb = new StringBuilder();
                if (containsText) {
                    sb.append(editable).append(", ");
                }
                sb.append(hintString);
                info.setText(sb);
            }

            boolean showingHint = !containsText;
            if (Build.VERSION.SDK_INT >= 26) {
                info.nodeInfo.setShowingHintText(showingHint);
            } else {
                info.setBooleanProperty(4, showingHint);
            }
        }

        // The maximum length is reported only when the text length equals the counter maximum; for
        // example, 10 characters with a maximum of 20 reports -1.
        if (editable == null || editable.length() != maxLength) {
            maxLength = -1;
        }

        info.nodeInfo.setMaxTextLength(maxLength);
        // When both are present, the error text wins over the counter overflow description.
        if (containsErrorMessage) {
            info.nodeInfo.setError(placeholderVisible ? error : counterOverflowDescription);
        }

        // When layout.u holds an error view, that view is set as labelled by this node.
        ErrorTextView errorView = layout.u.errorView;
        if (errorView != null) {
            info.nodeInfo.setLabelFor(errorView);
        }

        layout.n.getActiveDelegate().onInitializeAccessibilityNodeInfo(info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        // The base population runs before the delegate, so the delegate's additions come last.
        this.textInputLayout.n.getActiveDelegate().onPopulateAccessibilityEvent(event);
    }
}
