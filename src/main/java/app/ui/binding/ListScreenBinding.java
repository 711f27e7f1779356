/*
 * Inflates or wraps a screen layout whose root is a CoordinatorLayout and holds its Epoxy recycler
 * view. bind throws, naming the recycler view's id, if that child is absent; rootLayout is the
 * root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;
import res.ViewIds;
import res.LayoutIds;


public final class ListScreenBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final EpoxyRecyclerView recyclerView;

    public final CoordinatorLayout rootLayout;

    private ListScreenBinding(final CoordinatorLayout rootView,
            final EpoxyRecyclerView recyclerView,
            final CoordinatorLayout rootLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; the root is added by hand below when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListScreenBinding bind(View rootView) {
        int id = ViewIds.recyclerView;
        EpoxyRecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Aliases the root; the cast throws ClassCastException if the root is not a
        // CoordinatorLayout.
        CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

        return new ListScreenBinding((CoordinatorLayout) rootView, recyclerView, rootLayout);
    }
}
