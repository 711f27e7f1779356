/*
 * Binds the fragment_settings layout: a CoordinatorLayout root containing a scroll view, a linear
 * container and a recycler view. inflate creates the layout and passes it to bind. bind finds the
 * container and recycler view by ID, casts the root for coordinator, then finds the scroll view,
 * throwing on the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.aquafy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsBinding
        implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final LinearLayout container;
    public final RecyclerView recyclerView;
    /**
     * The root itself, cast in bind; same object as rootView.
     */
    public final CoordinatorLayout coordinator;
    public final NestedScrollView scrollView;

    private FragmentSettingsBinding(
            CoordinatorLayout rootView,
            LinearLayout container,
            RecyclerView recyclerView,
            CoordinatorLayout coordinator,
            NestedScrollView scrollView
    ) {
        this.rootView       = rootView;
        this.container      = container;
        this.recyclerView   = recyclerView;
        this.coordinator    = coordinator;
        this.scrollView     = scrollView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * id is set before each lookup and is not changed by the root cast, so a missing view leaves
     * its own ID in id for the exception message. For example, a missing scrollView with the other
     * two views present reports R.id.scrollView.
     */
    public static FragmentSettingsBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.container;

            final LinearLayout container =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);

            if (container == null) {
                break missingId;
            }

            id = R.id.recyclerView;

            final RecyclerView recyclerView =
                    (RecyclerView) ViewBindings.findChildViewById(rootView, id);

            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout fails here with ClassCastException, but only
            // after container and recyclerView were found.
            final CoordinatorLayout coordinator =
                    (CoordinatorLayout) rootView;

            id = R.id.scrollView;

            final NestedScrollView scrollView =
                    (NestedScrollView) ViewBindings.findChildViewById(rootView, id);

            if (scrollView == null) {
                break missingId;
            }

            return new FragmentSettingsBinding(
                    (CoordinatorLayout) rootView,
                    container,
                    recyclerView,
                    coordinator,
                    scrollView
            );
        }

        throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id)
        );
    }

    public static FragmentSettingsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {

        final View root = inflater.inflate(
                R.layout.fragment_settings,
                parent,
                false
        );

        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
