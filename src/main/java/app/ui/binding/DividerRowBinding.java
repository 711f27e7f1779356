/*
 * Inflates or wraps a row layout with a ConstraintLayout root and holds its divider, title and
 * subtitle views. Both inflate overloads end in bind, which looks up the children by id and
 * throws, naming the first one missing; contentLayout is the root itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.mk.base.views.Divider;

import androidx.viewbinding.ViewBinding;
import res.ViewIds;
import res.LayoutIds;


public final class DividerRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Divider divider;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    private DividerRowBinding(final ConstraintLayout rootView, final Divider divider,
            final ConstraintLayout contentLayout,
            final MaterialTextView titleText,
            final MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DividerRowBinding inflate(LayoutInflater inflater) {
        // Creates the row with no parent, so it is neither attached nor given a parent's layout
        // params.
        return inflate(inflater, null, false);
    }

    public static DividerRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params;
        // the view is added by hand below only when requested, and parent must then be non-null.
        View root = inflater.inflate(LayoutIds.dividerRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DividerRowBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ViewIds.divider;
            Divider divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // A cast of the root, so this can never be a missing view; it throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = ViewIds.title;
            MaterialTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            MaterialTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            return new DividerRowBinding((ConstraintLayout) rootView, divider, constraintLayout,
                titleText, subtitleText);
        }
        // id holds the first id whose lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
