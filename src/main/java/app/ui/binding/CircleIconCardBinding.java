/*
 * Holds typed references to a card layout's title, circle icon, content layout and subtitle, with
 * the CardView as root. bind finds each child by id in that order and throws, naming the first one
 * missing; it does no inflation, so the caller supplies an already inflated view.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.mk.base.views.CircleIconView;

import androidx.viewbinding.ViewBinding;
import res.ViewIds;


public final class CircleIconCardBinding implements ViewBinding {
    private final CardView rootView;

    public final MaterialTextView titleText;

    public final CircleIconView iconView;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView subtitleText;

    private CircleIconCardBinding(final CardView rootView,
            final MaterialTextView titleText, final CircleIconView iconView,
            final ConstraintLayout contentLayout,
            final MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CircleIconCardBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The first null lookup breaks out with id still set to that view's id; e.g. if icon and
        // subtitle are both missing, only icon is reported.
        missingId: {
            id = ViewIds.label;
            MaterialTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.icon;
            CircleIconView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.cardContent;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            MaterialTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // Only reached when all four children were found; the cast throws ClassCastException
            // if the root is not a CardView.
            return new CircleIconCardBinding((CardView) rootView, titleText, iconView,
                contentLayout, subtitleText);
        }
        // Turns the id into its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
