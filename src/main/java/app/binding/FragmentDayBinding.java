/*
 * Collects typed references to the views of the fragment_day layout: a calendar, cards holding
 * drink and tile recycler views, an info list, progress and reminder views, share and today
 * buttons, and several text views. The root is a NestedScrollView, exposed both by getRoot and by
 * the rootScrollView field. inflate creates the layout and passes it to bind. bind resolves each
 * view once by ID in a fixed order and throws on the first one missing, so a returned binding has
 * no null fields. There is no single-argument inflate here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;
import com.mk.aquafy.R;
import com.qusion.lib_roundprogressbar.RoundProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDayBinding
        implements ViewBinding {

    private final NestedScrollView rootView;

    /**
     * Bound from R.id.buttonShareProgress; the field name and the ID differ.
     */
    public final MaterialButton shareButton;
    public final CalendarView calendarView;
    public final LinearLayout container;
    public final MaterialTextView date;
    public final MaterialCardView drinksCardView;
    public final RecyclerView drinksRecyclerView;
    public final RecyclerView infoRecyclerView;
    public final MaterialTextView name;
    public final ConstraintLayout previewInfo;
    /**
     * The view under R.id.progress must be a RoundProgressBar, or the cast in bind throws
     * ClassCastException.
     */
    public final RoundProgressBar progress;
    public final LinearLayout reminderInfo;
    public final MaterialTextView reminderInfoTime;
    /**
     * The root itself, not a child, and the same object as rootView.
     */
    public final NestedScrollView rootScrollView;
    public final LinearLayoutCompat shareProgressView;
    public final MaterialCardView tilesCardView;
    public final RecyclerView tilesRecyclerView;
    public final MaterialButton todayButton;
    public final MaterialTextView value;

    private FragmentDayBinding(
            NestedScrollView rootView,
            MaterialButton shareButton,
            CalendarView calendarView,
            LinearLayout container,
            MaterialTextView date,
            MaterialCardView drinksCardView,
            RecyclerView drinksRecyclerView,
            RecyclerView infoRecyclerView,
            MaterialTextView name,
            ConstraintLayout previewInfo,
            RoundProgressBar progress,
            LinearLayout reminderInfo,
            MaterialTextView reminderInfoTime,
            NestedScrollView rootScrollView,
            LinearLayoutCompat shareProgressView,
            MaterialCardView tilesCardView,
            RecyclerView tilesRecyclerView,
            MaterialButton todayButton,
            MaterialTextView value
    ) {
        this.rootView               = rootView;
        this.shareButton            = shareButton;
        this.calendarView           = calendarView;
        this.container              = container;
        this.date                   = date;
        this.drinksCardView         = drinksCardView;
        this.drinksRecyclerView     = drinksRecyclerView;
        this.infoRecyclerView       = infoRecyclerView;
        this.name                   = name;
        this.previewInfo            = previewInfo;
        this.progress               = progress;
        this.reminderInfo           = reminderInfo;
        this.reminderInfoTime       = reminderInfoTime;
        this.rootScrollView         = rootScrollView;
        this.shareProgressView      = shareProgressView;
        this.tilesCardView          = tilesCardView;
        this.tilesRecyclerView      = tilesRecyclerView;
        this.todayButton            = todayButton;
        this.value                  = value;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Each lookup first stores its ID in id, then breaks out of the labeled block on a null
     * result, so the exception names exactly the first missing view. Example: if every view
     * through reminderInfoTime is found but shareProgressView is not, id is R.id.shareProgressView
     * at the break. Every search starts from rootView and descends through the children, so views
     * nested inside the cards are found too.
     */
    public static FragmentDayBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.buttonShareProgress;

            final MaterialButton shareButton =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);

            if (shareButton == null) {
                break missingId;
            }

            id = R.id.calendarView;

            final CalendarView calendarView =
                    (CalendarView) ViewBindings.findChildViewById(rootView, id);

            if (calendarView == null) {
                break missingId;
            }

            // R.id.container is also looked up by FragmentSettingsBinding. Each search is limited
            // to the given root, so each binding finds the view inside its own layout.
            id = R.id.container;

            final LinearLayout container =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);

            if (container == null) {
                break missingId;
            }

            id = R.id.date;

            final MaterialTextView date =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (date == null) {
                break missingId;
            }

            id = R.id.drinksCardView;

            final MaterialCardView drinksCardView =
                    (MaterialCardView) ViewBindings.findChildViewById(rootView, id);

            if (drinksCardView == null) {
                break missingId;
            }

            id = R.id.drinksRecyclerView;

            final RecyclerView drinksRecyclerView =
                    (RecyclerView) ViewBindings.findChildViewById(rootView, id);

            if (drinksRecyclerView == null) {
                break missingId;
            }

            id = R.id.infoRecyclerView;

            final RecyclerView infoRecyclerView =
                    (RecyclerView) ViewBindings.findChildViewById(rootView, id);

            if (infoRecyclerView == null) {
                break missingId;
            }

            id = R.id.name;

            final MaterialTextView name =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (name == null) {
                break missingId;
            }

            id = R.id.previewInfo;

            final ConstraintLayout previewInfo =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

            if (previewInfo == null) {
                break missingId;
            }

            id = R.id.progress;

            final RoundProgressBar progress =
                    (RoundProgressBar) ViewBindings.findChildViewById(rootView, id);

            if (progress == null) {
                break missingId;
            }

            id = R.id.reminderInfo;

            final LinearLayout reminderInfo =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);

            if (reminderInfo == null) {
                break missingId;
            }

            id = R.id.reminderInfoTime;

            final MaterialTextView reminderInfoTime =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (reminderInfoTime == null) {
                break missingId;
            }

            // No ID is set for this step, because the root is cast rather than looked up. A root
            // that is not a NestedScrollView throws ClassCastException here, after all earlier
            // views were found.
            final NestedScrollView rootScrollView =
                    (NestedScrollView) rootView;

            id = R.id.shareProgressView;

            final LinearLayoutCompat shareProgressView =
                    (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);

            if (shareProgressView == null) {
                break missingId;
            }

            id = R.id.tilesCardView;

            final MaterialCardView tilesCardView =
                    (MaterialCardView) ViewBindings.findChildViewById(rootView, id);

            if (tilesCardView == null) {
                break missingId;
            }

            id = R.id.tilesRecyclerView;

            final RecyclerView tilesRecyclerView =
                    (RecyclerView) ViewBindings.findChildViewById(rootView, id);

            if (tilesRecyclerView == null) {
                break missingId;
            }

            id = R.id.todayButton;

            final MaterialButton todayButton =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);

            if (todayButton == null) {
                break missingId;
            }

            id = R.id.value;

            final MaterialTextView value =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (value == null) {
                break missingId;
            }

            // rootView is cast again for the constructor, so rootView and rootScrollView end up as
            // the same object.
            return new FragmentDayBinding(
                    (NestedScrollView) rootView,
                    shareButton,
                    calendarView,
                    container,
                    date,
                    drinksCardView,
                    drinksRecyclerView,
                    infoRecyclerView,
                    name,
                    previewInfo,
                    progress,
                    reminderInfo,
                    reminderInfoTime,
                    rootScrollView,
                    shareProgressView,
                    tilesCardView,
                    tilesRecyclerView,
                    todayButton,
                    value
            );
        }

        // Only reached through a break, since the block above ends in a return.
        throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id)
        );
    }

    /**
     * Inflates detached, then adds the view itself when attachToParent is true. The binding's root
     * is therefore always the inflated NestedScrollView, never parent. parent must not be null in
     * that case, because addView is called on it.
     */
    public static FragmentDayBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {

        final View root = inflater.inflate(
                R.layout.fragment_day,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
