/*
 * Binds the fragment_main layout, whose root is a ViewPager2. bind casts that root and stores it
 * as both rootView and viewPager, so no child lookup happens. inflate creates the view and passes
 * it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.mk.aquafy.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class FragmentMainBinding
        implements ViewBinding {

    private final ViewPager2 rootView;

    public final ViewPager2 viewPager;

    private FragmentMainBinding(
            ViewPager2 rootView,
            ViewPager2 viewPager
    ) {
        this.rootView   = rootView;
        this.viewPager  = viewPager;
    }

    @Override
    public ViewPager2 getRoot() {
        return rootView;
    }

    public static FragmentMainBinding bind(View rootView) {

        // Throws NullPointerException with the message rootView on null input. The cast below then
        // throws ClassCastException if the root is not a ViewPager2.
        Objects.requireNonNull(rootView,
                               "rootView");

        final ViewPager2 viewPager =
                (ViewPager2) rootView;

        return new FragmentMainBinding(
                (ViewPager2) rootView,
                viewPager
        );
    }

    public static FragmentMainBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {

        // Inflated detached. It is added to parent below only when attachToParent is true, and
        // parent must then be non-null.
        final View root = inflater.inflate(
                R.layout.fragment_main,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
