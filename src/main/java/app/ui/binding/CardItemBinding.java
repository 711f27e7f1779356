/*
 * Holds typed references to the views of a card layout: title, divider, detail and caption texts,
 * two icons, and the root CardView itself. bind checks six child ids in a fixed order and throws,
 * naming the first one missing; otherwise it returns a binding in which cardView and getRoot are
 * the same view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.mk.base.views.Divider;

import androidx.viewbinding.ViewBinding;
import res.ViewIds;


public final class CardItemBinding implements ViewBinding {
    private final CardView rootView;

    public final MaterialTextView titleText;

    public final CardView cardView;

    public final Divider divider;

    public final MaterialTextView detailText;

    public final AppCompatImageView startIcon;

    public final AppCompatImageView endIcon;

    public final MaterialTextView subtitleText;

    private CardItemBinding(final CardView rootView,
            final MaterialTextView titleText, final CardView cardView,
            final Divider divider, final MaterialTextView detailText,
            final AppCompatImageView startIcon,
            final AppCompatImageView endIcon,
            final MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.divider = divider;
        this.detailText = detailText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.subtitleText = subtitleText;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CardItemBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id always holds the id being checked, so breaking out reports it; e.g. a layout lacking
        // both startIcon and caption fails on startIcon because that is checked first.
        missingId: {
            id = ViewIds.cardTitle;
            MaterialTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // cardView is the root cast, not a lookup, so it can never be missing; the cast throws
            // ClassCastException if the root is not a CardView, before divider and the later ids
            // are checked.
            CardView cardView = (CardView) rootView;

            id = ViewIds.divider;
            Divider divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.detail;
            MaterialTextView detailText = rootView.findViewById(id);
            if (detailText == null) {
                break missingId;
            }

            id = ViewIds.startIcon;
            AppCompatImageView startIcon = rootView.findViewById(id);
            if (startIcon == null) {
                break missingId;
            }

            id = ViewIds.endIcon;
            AppCompatImageView endIcon = rootView.findViewById(id);
            if (endIcon == null) {
                break missingId;
            }

            id = ViewIds.caption;
            MaterialTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            return new CardItemBinding((CardView) rootView, titleText, cardView, divider,
                detailText, startIcon, endIcon, subtitleText);
        }
        // Reached only by break; resolves the id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
