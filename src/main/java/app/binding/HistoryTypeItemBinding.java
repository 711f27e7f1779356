/*
 * Binds a history card item with a MaterialCardView root. The root holds an AAChartView chart, a
 * MaterialButtonToggleGroup, a ChipGroup, a Divider, five MaterialButtons and title and value text
 * views. inflate creates the card from its layout and delegates to bind, which resolves all twelve
 * children by ID and wraps them with the root in one instance. A single missing child makes bind
 * throw, so the layout and this class must keep the same set of IDs. Callers then use the public
 * fields directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.mk.aquafy.R;
import com.mk.base.views.Divider;

public final class HistoryTypeItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers receive the card typed as
   * MaterialCardView rather than as a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonFavoriteDrinks;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final AAChartView chart;

  @NonNull
  public final MaterialButtonToggleGroup chartGroup;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * This container is a separate child found by its own ID. It is not the root cast to a layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Divider divider;

  @NonNull
  public final MaterialButton drinks;

  @NonNull
  public final MaterialButton hydration;

  @NonNull
  public final MaterialButton timeline;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView value;

  private HistoryTypeItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonFavoriteDrinks, @NonNull MaterialButton buttonShare,
      @NonNull AAChartView chart, @NonNull MaterialButtonToggleGroup chartGroup,
      @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout container, @NonNull Divider divider,
      @NonNull MaterialButton drinks, @NonNull MaterialButton hydration,
      @NonNull MaterialButton timeline, @NonNull MaterialTextView title,
      @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.buttonFavoriteDrinks = buttonFavoriteDrinks;
    this.buttonShare = buttonShare;
    this.chart = chart;
    this.chartGroup = chartGroup;
    this.chipGroup = chipGroup;
    this.container = container;
    this.divider = divider;
    this.drinks = drinks;
    this.hydration = hydration;
    this.timeline = timeline;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so parent only supplies layout
    // params. The explicit addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_history_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and then breaks out of this labeled block on null.
    // After the break, id still holds the failed ID, which is turned into a readable resource name
    // for the exception.
    missingId: {
      id = R.id.buttonFavoriteDrinks;
      MaterialButton buttonFavoriteDrinks = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavoriteDrinks == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.chart;
      AAChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartGroup;
      MaterialButtonToggleGroup chartGroup = ViewBindings.findChildViewById(rootView, id);
      if (chartGroup == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drinks;
      MaterialButton drinks = ViewBindings.findChildViewById(rootView, id);
      if (drinks == null) {
        break missingId;
      }

      id = R.id.hydration;
      MaterialButton hydration = ViewBindings.findChildViewById(rootView, id);
      if (hydration == null) {
        break missingId;
      }

      id = R.id.timeline;
      MaterialButton timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. Because the root cast is unchecked, a root
      // that is not a MaterialCardView throws ClassCastException here rather than the missing-view
      // error.
      return new HistoryTypeItemBinding((MaterialCardView) rootView, buttonFavoriteDrinks,
          buttonShare, chart, chartGroup, chipGroup, container, divider, drinks, hydration,
          timeline, title, value);
    }
    // getResourceName returns the package:type/entry form of the ID, so a missing chart yields a
    // message ending in id/chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
