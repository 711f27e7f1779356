/*
 * Binds an already-inflated sheet content layout whose root is a ConstraintLayout, exposing its
 * AppCompatImageView colorView and SheetsContent text as final fields. The class has no inflate
 * method, so the caller inflates the layout and passes the root to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.maxkeppeler.sheets.core.views.SheetsContent;
import com.mk.aquafy.R;

public final class ColorSheetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView colorView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SheetsContent text;

  private ColorSheetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView colorView, @NonNull ConstraintLayout container,
      @NonNull SheetsContent text) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSheetContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path. After a break, id still
    // holds the ID of the lookup that failed, so the exception message names that view.
    missingId: {
      id = R.id.colorView;
      AppCompatImageView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child, so it is the same view getRoot
      // returns. A root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text;
      SheetsContent text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ColorSheetContentBinding((ConstraintLayout) rootView, colorView, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
