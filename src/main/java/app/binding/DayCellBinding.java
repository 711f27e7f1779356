package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.mk.aquafy.R;

import e1.a_2;
import e1.b_2;

public final class DayCellBinding
        implements a_2 {

    private final ConstraintLayout rootView;

    public final MaterialTextView dayText;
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
    public ConstraintLayout a() {
        return rootView;
    }

    public static DayCellBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.day;

            final MaterialTextView dayText =
                    (MaterialTextView) b_2.a(rootView, id);

            if (dayText == null) {
                break missingId;
            }

            final ConstraintLayout container =
                    (ConstraintLayout) rootView;

            id = R.id.dayOfMonth;

            final MaterialTextView dayOfMonth =
                    (MaterialTextView) b_2.a(rootView, id);

            if (dayOfMonth == null) {
                break missingId;
            }

            id = R.id.goalIndicator;

            final AppCompatImageView goalIndicator =
                    (AppCompatImageView) b_2.a(rootView, id);

            if (goalIndicator == null) {
                break missingId;
            }

            id = R.id.goalProgress;

            final LinearProgressIndicator goalProgress =
                    (LinearProgressIndicator) b_2.a(rootView, id);

            if (goalProgress == null) {
                break missingId;
            }

            id = R.id.month;

            final MaterialTextView month =
                    (MaterialTextView) b_2.a(rootView, id);

            if (month == null) {
                break missingId;
            }

            id = R.id.shape;

            final AppCompatImageView shape =
                    (AppCompatImageView) b_2.a(rootView, id);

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

        throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id)
        );
    }
}
