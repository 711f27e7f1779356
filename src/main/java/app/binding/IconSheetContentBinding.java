/*
 * Binds an already-inflated sheet content layout with a ConstraintLayout root, exposing its
 * SheetsIcon icon and SheetsContent text. There is no inflate method, so the caller inflates the
 * layout and passes the root to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.maxkeppeler.sheets.core.views.SheetsContent;
import com.maxkeppeler.sheets.core.views.SheetsIcon;
import com.mk.aquafy.R;

public final class IconSheetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SheetsIcon icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SheetsContent text;

  private IconSheetContentBinding(@NonNull ConstraintLayout rootView, @NonNull SheetsIcon icon,
      @NonNull ConstraintLayout container, @NonNull SheetsContent text) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconSheetContentBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left with id set to that view's ID, and that ID is
    // turned into the exception message.
    missingId: {
      id = R.id.icon;
      SheetsIcon icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // container is the root cast to ConstraintLayout rather than a child lookup, so it and
      // getRoot return the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text;
      SheetsContent text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new IconSheetContentBinding((ConstraintLayout) rootView, icon, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
