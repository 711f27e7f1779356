/*
 * Binds the fragment_history layout, whose only bound view is its root RecyclerView. bind casts
 * that root and stores it twice, as rootView and as recyclerView. inflate creates the view
 * detached, attaches it on request and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.aquafy.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class FragmentHistoryBinding
        implements ViewBinding {

    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    private FragmentHistoryBinding(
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

    public static FragmentHistoryBinding bind(View rootView) {

        // Without this check a null would pass the cast, since casting null does not throw, and
        // would be stored in both fields.
        Objects.requireNonNull(rootView,
                               "rootView");

        final RecyclerView recyclerView =
                (RecyclerView) rootView;

        return new FragmentHistoryBinding(
                (RecyclerView) rootView,
                recyclerView
        );
    }

    public static FragmentHistoryBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {

        final View root = inflater.inflate(
                R.layout.fragment_history,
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
