/*
 * Wraps an already inflated two-text layout with a ConstraintLayout root, holding its title and
 * subtitle views; contentLayout is the root itself. bind throws, naming the first of the two ids
 * it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import res.ViewIds;


public final class TwoLineBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    private TwoLineBinding(final ConstraintLayout rootView,
            final ConstraintLayout contentLayout,
            final MaterialTextView titleText,
            final MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TwoLineBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so if heading is missing the error names it even when
        // subtitle is missing too.
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any id is checked.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = ViewIds.heading;
            MaterialTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            MaterialTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            return new TwoLineBinding((ConstraintLayout) rootView, constraintLayout, titleText,
                subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
