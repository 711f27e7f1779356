/*
 * Holds typed references to the four required child views of a card layout whose root is a
 * CardView. bind looks each child up by id and either returns a filled binding or throws, naming
 * the first child it could not find; getRoot returns the card itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.mk.base.views.Divider;

import androidx.viewbinding.ViewBinding;
import res.ViewIds;


public final class CardDividerBinding implements ViewBinding {
    private final CardView rootView;

    public final MaterialTextView labelText;

    public final Divider divider;

    public final MaterialTextView valueText;

    public final MaterialTextView hintText;

    private CardDividerBinding(final CardView rootView,
            final MaterialTextView labelText, final Divider divider,
            final MaterialTextView valueText,
            final MaterialTextView hintText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.divider = divider;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CardDividerBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in this order and stop at the first null, so id holds that view's id when
        // the block is left by break; e.g. with both divider and value absent, the message names
        // divider.
        missingId: {
            id = ViewIds.label;
            MaterialTextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIds.divider;
            Divider divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.value;
            MaterialTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            MaterialTextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CardView, even when all
            // children were found.
            return new CardDividerBinding((CardView) rootView, labelText, divider, valueText,
                hintText);
        }
        // getResourceName gives the full resource name, so the error names the view rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
