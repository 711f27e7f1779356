/*
 * Binds the fragment_favorite_drinks layout, whose root is itself the RecyclerView. No child
 * lookup is needed, and rootView and recyclerView hold the same object. inflate creates the layout
 * and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.aquafy.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class FragmentFavoriteDrinksBinding
        implements ViewBinding {

    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    private FragmentFavoriteDrinksBinding(
            RecyclerView rootView,
            RecyclerView recyclerView
    ) {
        this.rootView       = rootView;
        this.recyclerView   = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentFavoriteDrinksBinding bind(View rootView) {

        // Null input fails here with a NullPointerException whose message is rootView. A non-null
        // root of another type fails at the cast below with ClassCastException.
        Objects.requireNonNull(rootView,
                               "rootView");

        final RecyclerView recyclerView =
                (RecyclerView) rootView;

        return new FragmentFavoriteDrinksBinding(
                (RecyclerView) rootView,
                recyclerView
        );
    }

    public static FragmentFavoriteDrinksBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {

        final View root = inflater.inflate(
                R.layout.fragment_favorite_drinks,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
