/*
 * Binds a row layout with a ConstraintLayout root, a title, a subtitle and a thumbnail. Both
 * inflate overloads inflate LayoutIds.pageRow without letting the inflater attach it, and pass the
 * root to bind. bind resolves the three children in order and builds the binding only if all of
 * them exist; otherwise it throws for the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import res.ViewIds;
import res.LayoutIds;

public final class PageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Not a separate child: bind passes the cast root view here as well, so container is the same
   * object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  private PageRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView titleView, @NonNull final MaterialTextView subtitleView,
      @NonNull final AppCompatImageView thumbnail, @NonNull final ConstraintLayout container) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.thumbnail = thumbnail;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRowBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, nothing is attached and the inflated root gets no LayoutParams from a
    // parent.
    return PageRowBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static PageRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.pageRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PageRowBinding.bind(root);
  }

  @NonNull
  public static PageRowBinding bind(@NonNull final View rootView) {
    // id tracks the current lookup for the error path. If the title and subtitle resolve but the
    // thumbnail does not, id ends as ViewIds.pageThumbnail.
    int id = ViewIds.pageTitle;
    MaterialTextView titleView = rootView.findViewById(id);
    if (titleView != null) {
      id = ViewIds.pageSubtitle;
      MaterialTextView subtitleView = rootView.findViewById(id);
      if (subtitleView != null) {
        id = ViewIds.pageThumbnail;
        AppCompatImageView thumbnail = rootView.findViewById(id);
        if (thumbnail != null) {
          // The root is cast only after all three lookups, so a non-ConstraintLayout root raises
          // ClassCastException only when every child exists.
          return new PageRowBinding((ConstraintLayout) rootView, titleView, subtitleView,
              thumbnail, (ConstraintLayout) rootView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
