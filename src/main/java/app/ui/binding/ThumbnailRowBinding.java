/*
 * Binds a row layout made of a ConstraintLayout root holding a thumbnail and title, subtitle and
 * detail text views. The inflate overloads build the tree from LayoutIds.thumbnailRow, attach it
 * to a parent only through an explicit addView, and delegate to bind. bind walks the four required
 * ids in sequence and constructs the binding only when each one resolves. Otherwise it throws with
 * the name of the first missing id.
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

public final class ThumbnailRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Holds the root view cast to ConstraintLayout, not a separate child, so it and getRoot() refer
   * to the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final MaterialTextView detailView;

  private ThumbnailRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView thumbnail, @NonNull final ConstraintLayout container,
      @NonNull final MaterialTextView titleView, @NonNull final MaterialTextView subtitleView,
      @NonNull final MaterialTextView detailView) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailRowBinding inflate(@NonNull final LayoutInflater inflater) {
    // Convenience form with no parent: the root is left detached and receives no LayoutParams from
    // a parent.
    return ThumbnailRowBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is false here regardless of the argument; attaching, when requested, happens
    // through addView on the next lines.
    final View root = inflater.inflate(LayoutIds.thumbnailRow, parent, false);
    // This branch dereferences parent, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return ThumbnailRowBinding.bind(root);
  }

  @NonNull
  public static ThumbnailRowBinding bind(@NonNull final View rootView) {
    // The id variable records the lookup in progress; when a check fails, control skips to the
    // throw with that id. If only the detail view is absent, the error names ViewIds.detail.
    int id = ViewIds.thumbnail;
    AppCompatImageView thumbnail = rootView.findViewById(id);
    if (thumbnail != null) {
      // The cast comes before the remaining lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException whenever the thumbnail exists.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ViewIds.title;
      MaterialTextView titleView = rootView.findViewById(id);
      if (titleView != null) {
        id = ViewIds.subtitle;
        MaterialTextView subtitleView = rootView.findViewById(id);
        if (subtitleView != null) {
          id = ViewIds.detail;
          MaterialTextView detailView = rootView.findViewById(id);
          if (detailView != null) {
            return new ThumbnailRowBinding((ConstraintLayout) rootView, thumbnail,
                container, titleView, subtitleView, detailView);
          }
        }
      }
    }
    // The numeric id is converted to its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
