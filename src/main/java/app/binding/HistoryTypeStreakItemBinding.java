/*
 * Inflates or binds a streak card item with a MaterialCardView root and four children: a container
 * layout and title, titleValue and value text views. inflate builds the view from its layout and
 * passes it to bind. bind checks the children in the order container, title, titleValue, value and
 * stops at the first one missing, throwing with that view's resource name.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mk.aquafy.R;

public final class HistoryTypeStreakItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView titleValue;

  @NonNull
  public final MaterialTextView value;

  private HistoryTypeStreakItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView title,
      @NonNull MaterialTextView titleValue, @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.titleValue = titleValue;
    this.value = value;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTypeStreakItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params. Attaching is done
    // separately just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_history_type_streak_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryTypeStreakItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names exactly the view that
    // was not found.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleValue;
      MaterialTextView titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      id = R.id.value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast runs only once every child is found. A root that is not a MaterialCardView
      // therefore throws ClassCastException here instead of the missing-view error.
      return new HistoryTypeStreakItemBinding((MaterialCardView) rootView, container, title,
          titleValue, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
