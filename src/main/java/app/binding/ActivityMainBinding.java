/*
 * Wraps the activity_main layout so callers get typed references to its app bar, bottom app bar,
 * floating action button, fragment container and toolbar instead of looking each one up by ID.
 * Callers either use inflate, which creates the layout and passes it to bind, or pass an already
 * inflated view straight to bind. bind finds every view in a fixed order and throws on the first
 * one missing, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mk.aquafy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding
        implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;
    public final BottomAppBar bottomAppBar;
    /**
     * Not found by ID: bind casts the root itself, so this field and getRoot() refer to the same
     * view.
     */
    public final CoordinatorLayout coordinator;
    public final FloatingActionButton fab;
    public final FragmentContainerView fragment;
    public final MaterialToolbar toolbar;

    private ActivityMainBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBar,
            BottomAppBar bottomAppBar,
            CoordinatorLayout coordinator,
            FloatingActionButton fab,
            FragmentContainerView fragment,
            MaterialToolbar toolbar
    ) {
        this.rootView       = rootView;
        this.appBar         = appBar;
        this.bottomAppBar   = bottomAppBar;
        this.coordinator    = coordinator;
        this.fab            = fab;
        this.fragment       = fragment;
        this.toolbar        = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Each ID is stored in id before its lookup, so when a lookup returns null the break leaves id
     * naming the missing view for the exception below. The labeled block always ends in a return,
     * so the throw is reached only through a break. Example: if appBar and bottomAppBar are found
     * but fab is not, id holds R.id.fab and the message names that resource.
     */
    public static ActivityMainBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.appBar;

            final AppBarLayout appBar =
                    (AppBarLayout) ViewBindings.findChildViewById(rootView, id);

            if (appBar == null) {
                break missingId;
            }

            id = R.id.bottomAppBar;

            final BottomAppBar bottomAppBar =
                    (BottomAppBar) ViewBindings.findChildViewById(rootView, id);

            if (bottomAppBar == null) {
                break missingId;
            }

            // The root is cast, not searched for. A root that is not a CoordinatorLayout throws
            // ClassCastException here, but only after appBar and bottomAppBar have been found.
            final CoordinatorLayout coordinator =
                    (CoordinatorLayout) rootView;

            id = R.id.fab;

            final FloatingActionButton fab =
                    (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);

            if (fab == null) {
                break missingId;
            }

            id = R.id.fragment;

            final FragmentContainerView fragment =
                    (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);

            if (fragment == null) {
                break missingId;
            }

            id = R.id.toolbar;

            final MaterialToolbar toolbar =
                    (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);

            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMainBinding(
                    (CoordinatorLayout) rootView,
                    appBar,
                    bottomAppBar,
                    coordinator,
                    fab,
                    fragment,
                    toolbar
            );
        }

        throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id)
        );
    }

    /**
     * Inflates without attaching, then adds the view only on request. The parent still supplies
     * layout parameters during inflation, and bind always receives the inflated root rather than
     * parent. parent must be non-null when attachToParent is true, because addView is called on
     * it.
     */
    public static ActivityMainBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {

        final View root = inflater.inflate(
                R.layout.activity_main,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Passes no parent, so the inflated root gets no layout parameters from a container and is
     * never attached here.
     */
    public static ActivityMainBinding inflate(
            LayoutInflater inflater
    ) {
        return inflate(
                inflater,
                null,
                false
        );
    }
}
