/*
 * Inflates or wraps a layout whose CoordinatorLayout root holds an app bar, a button, a
 * ConstraintLayout, a FrameLayout, a title text and a toolbar, and returns typed references to
 * them. Both inflate overloads end in bind, which checks six child ids in a fixed order and
 * throws, naming the first one missing. coordinatorLayout and getRoot return the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import res.ViewIds;
import res.LayoutIds;


public final class MainScreenBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final MaterialButton button;

    public final ConstraintLayout contentLayout;

    public final FrameLayout fragmentContainer;

    public final CoordinatorLayout coordinatorLayout;

    public final MaterialTextView titleText;

    public final MaterialToolbar toolbar;

    private MainScreenBinding(final CoordinatorLayout rootView,
            final AppBarLayout appBar, final MaterialButton button,
            final ConstraintLayout contentLayout,
            final FrameLayout fragmentContainer,
            final CoordinatorLayout coordinatorLayout,
            final MaterialTextView titleText, final MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.button = button;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static MainScreenBinding inflate(LayoutInflater inflater) {
        // No parent: the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static MainScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but never attached here; the addView below
        // does that only on request, so parent must then be non-null.
        View root = inflater.inflate(LayoutIds.mainScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainScreenBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup sets id first, so a break reports the view being checked; e.g. a layout
        // lacking both fragmentContainer and toolbar is reported as missing fragmentContainer.
        missingId: {
            id = ViewIds.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.button;
            MaterialButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.mainContent;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.fragmentContainer;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root cast sits between two lookups, so a root that is not a CoordinatorLayout
            // throws ClassCastException only after the first four children were found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = ViewIds.screenTitle;
            MaterialTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new MainScreenBinding((CoordinatorLayout) rootView, appBar, button,
                contentLayout, fragmentContainer, coordinatorLayout, titleText, toolbar);
        }
        // Reached only through break, with id set to the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
