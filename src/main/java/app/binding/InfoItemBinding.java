/*
 * Inflates or binds an info card item whose root is a MaterialCardView holding description and
 * title text views. inflate creates the card from its layout and passes it to bind. bind resolves
 * description and then title, and throws naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mk.aquafy.R;

public final class InfoItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView description;

  /**
   * Holds the same view as the private root, because bind fills it by casting rootView.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView title;

  private InfoItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView description,
      @NonNull MaterialCardView card, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.card = card;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params without the view being attached to it. The addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a MaterialCardView throws
      // ClassCastException here, after description has already been found.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InfoItemBinding((MaterialCardView) rootView, description, card, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
