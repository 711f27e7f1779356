/*
 * Inflates or binds a settings header whose ConstraintLayout root carries a CircleIconView icon
 * and description and title text views. inflate builds the view from its layout and passes it to
 * bind. bind casts the root first, then looks up headerDesc, headerIcon and headerTitle in that
 * order, throwing with the resource name of the first one missing.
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

import com.google.android.material.textview.MaterialTextView;
import com.mk.aquafy.R;
import com.mk.base.views.CircleIconView;

public final class SettingsThemeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as the root, because bind assigns it by casting rootView rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView headerDesc;

  @NonNull
  public final CircleIconView headerIcon;

  @NonNull
  public final MaterialTextView headerTitle;

  private SettingsThemeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView headerDesc,
      @NonNull CircleIconView headerIcon, @NonNull MaterialTextView headerTitle) {
    this.rootView = rootView;
    this.container = container;
    this.headerDesc = headerDesc;
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsThemeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view correct layout params. The addView
    // below attaches only when asked, so a null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.layout_settings_theme_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsThemeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any ID is assigned, so a wrong root type fails with
      // ClassCastException. Every later break leaves id set, so the error path below always has an
      // ID to name.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.headerDesc;
      MaterialTextView headerDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerDesc == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      CircleIconView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new SettingsThemeHeaderBinding((ConstraintLayout) rootView, container, headerDesc,
          headerIcon, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
