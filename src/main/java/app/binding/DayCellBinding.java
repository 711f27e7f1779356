/*
 * Gives typed access to the views of one day cell: text views for the day, day of month and month,
 * a goal indicator image, a linear goal progress bar and a shape image. Only bind is offered, so
 * the caller must inflate the view first. bind looks up each child by ID in a fixed order and
 * throws if one is missing.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.mk.aquafy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DayCellBinding
        implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.day, an ID whose name differs from the field name.
     */
    public final MaterialTextView dayText;
    /**
     * Same object as rootView; bind casts the root instead of searching for it.
     */
    public final ConstraintLayout container;
    public final MaterialTextView dayOfMonth;
    public final AppCompatImageView goalIndicator;
    public final LinearProgressIndicator goalProgress;
    public final MaterialTextView month;
    public final AppCompatImageView shape;

    private DayCellBinding(
            ConstraintLayout rootView,
            MaterialTextView dayText,
            ConstraintLayout container,
            MaterialTextView dayOfMonth,
            AppCompatImageView goalIndicator,
            LinearProgressIndicator goalProgress,
            MaterialTextView month,
            AppCompatImageView shape
    ) {
        this.rootView           = rootView;
        this.dayText            = dayText;
        this.container          = container;
        this.dayOfMonth         = dayOfMonth;
        this.goalIndicator      = goalIndicator;
        this.goalProgress       = goalProgress;
        this.month              = month;
        this.shape              = shape;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Fails on the first missing ID in lookup order, leaving that ID in id for the exception
     * message. The container cast comes right after the day lookup. So a root that contains day
     * but is not a ConstraintLayout throws ClassCastException before any later ID is checked.
     */
    public static DayCellBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.day;

            final MaterialTextView dayText =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (dayText == null) {
                break missingId;
            }

            final ConstraintLayout container =
                    (ConstraintLayout) rootView;

            id = R.id.dayOfMonth;

            final MaterialTextView dayOfMonth =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (dayOfMonth == null) {
                break missingId;
            }

            id = R.id.goalIndicator;

            final AppCompatImageView goalIndicator =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

            if (goalIndicator == null) {
                break missingId;
            }

            id = R.id.goalProgress;

            final LinearProgressIndicator goalProgress =
                    (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);

            if (goalProgress == null) {
                break missingId;
            }

            id = R.id.month;

            final MaterialTextView month =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (month == null) {
                break missingId;
            }

            id = R.id.shape;

            final AppCompatImageView shape =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

            if (shape == null) {
                break missingId;
            }

            return new DayCellBinding(
                    (ConstraintLayout) rootView,
                    dayText,
                    container,
                    dayOfMonth,
                    goalIndicator,
                    goalProgress,
                    month,
                    shape
            );
        }

        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name for the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id)
        );
    }
}
