/*
 * Inflates or binds a favourite-drink list item whose root is a MaterialCardView and resolves its
 * amount, container, icon, title and value children into final fields. inflate creates the view
 * from its layout and hands it to bind. bind looks up each child by ID in a fixed order and throws
 * at the first one that is absent. Callers then read the public fields instead of searching the
 * view tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mk.aquafy.R;

public final class FavoriteDrinkItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView value;

  private FavoriteDrinkItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView amount, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView title,
      @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.amount = amount;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteDrinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view to it. The explicit add just below runs only when requested, and
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_favorite_drink_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteDrinkItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order amount, container, icon, title, value. For example, if icon is
    // missing after amount and container are found, id equals R.id.icon at the break and the
    // thrown message carries that view's resource name.
    missingId: {
      id = R.id.amount;
      MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      return new FavoriteDrinkItemBinding((MaterialCardView) rootView, amount, container, icon,
          title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
