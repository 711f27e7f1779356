/*
 * Binds a card layout whose root is a LinearLayout to typed, final fields that all point into one
 * view tree. inflate builds the tree from LayoutIds.detailCard without letting the inflater attach
 * it, optionally adds the root to a parent itself, and then hands the root to bind. bind resolves
 * eighteen children by id in a fixed order and constructs the binding only when every lookup
 * succeeds. If any lookup fails, it throws naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.mk.base.views.Divider;

import androidx.viewbinding.ViewBinding;
import res.ViewIds;
import res.LayoutIds;

public final class DetailCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the same cast root view here and to content, so both
   * hold one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final Divider divider;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView value;

  @NonNull
  public final CardView card;

  /**
   * Not looked up by id: bind stores the root itself here, so content and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialTextView caption;

  private DetailCardBinding(@NonNull final LinearLayout rootView, @NonNull final View view1,
      @NonNull final View view2, @NonNull final View view3, @NonNull final View view4,
      @NonNull final View view5, @NonNull final View view6, @NonNull final View view7,
      @NonNull final View view8, @NonNull final View view9, @NonNull final View view10,
      @NonNull final View view11, @NonNull final View view12,
      @NonNull final ConstraintLayout footer, @NonNull final Divider divider,
      @NonNull final MaterialTextView label, @NonNull final MaterialTextView value,
      @NonNull final CardView card, @NonNull final LinearLayout content,
      @NonNull final MaterialTextView caption) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.footer = footer;
    this.divider = divider;
    this.label = label;
    this.value = value;
    this.card = card;
    this.content = content;
    this.caption = caption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout return type narrows ViewBinding's View result, so callers get the concrete
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent still supplies LayoutParams
    // for the root during inflation; attaching is left to the explicit addView below.
    final View root = inflater.inflate(LayoutIds.detailCard, parent, false);
    // When attachToParent is true the parent is dereferenced here, so callers asking to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing the exception is thrown with the
    // root already added to the parent.
    return DetailCardBinding.bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull final View rootView) {
    // id always holds the id of the lookup in progress, so a failed check falls through every
    // nesting level to the throw with that id still set. For example, if view1 to view5 resolve
    // but view6 returns null, id is ViewIds.view6 and the message names it.
    int id = ViewIds.view1;
    View view1 = rootView.findViewById(id);
    if (view1 != null) {
      id = ViewIds.view2;
      View view2 = rootView.findViewById(id);
      if (view2 != null) {
        id = ViewIds.view3;
        View view3 = rootView.findViewById(id);
        if (view3 != null) {
          id = ViewIds.view4;
          View view4 = rootView.findViewById(id);
          if (view4 != null) {
            id = ViewIds.view5;
            View view5 = rootView.findViewById(id);
            if (view5 != null) {
              id = ViewIds.view6;
              View view6 = rootView.findViewById(id);
              if (view6 != null) {
                id = ViewIds.view7;
                View view7 = rootView.findViewById(id);
                if (view7 != null) {
                  id = ViewIds.view8;
                  View view8 = rootView.findViewById(id);
                  if (view8 != null) {
                    id = ViewIds.view9;
                    View view9 = rootView.findViewById(id);
                    if (view9 != null) {
                      id = ViewIds.view10;
                      View view10 = rootView.findViewById(id);
                      if (view10 != null) {
                        id = ViewIds.view11;
                        View view11 = rootView.findViewById(id);
                        if (view11 != null) {
                          id = ViewIds.view12;
                          View view12 = rootView.findViewById(id);
                          if (view12 != null) {
                            id = ViewIds.footer;
                            // findViewById is generic, so the result is cast to ConstraintLayout
                            // on assignment; a view with this id but of another type raises
                            // ClassCastException here, not the missing-view error.
                            ConstraintLayout footer = rootView.findViewById(id);
                            if (footer != null) {
                              id = ViewIds.divider;
                              Divider divider = rootView.findViewById(id);
                              if (divider != null) {
                                id = ViewIds.label;
                                MaterialTextView label = rootView.findViewById(id);
                                if (label != null) {
                                  id = ViewIds.value;
                                  MaterialTextView value = rootView.findViewById(id);
                                  if (value != null) {
                                    id = ViewIds.card;
                                    CardView card = rootView.findViewById(id);
                                    if (card != null) {
                                      // This cast runs only after seventeen lookups have
                                      // succeeded, so a root that is not a LinearLayout fails with
                                      // ClassCastException at this point rather than earlier.
                                      LinearLayout content = (LinearLayout) rootView;
                                      id = ViewIds.caption;
                                      MaterialTextView caption = rootView.findViewById(id);
                                      if (caption != null) {
                                        // The cast root is passed twice, once as rootView and once
                                        // as content.
                                        return new DetailCardBinding((LinearLayout) rootView, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, footer, divider, label, value, card, content, caption);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name. It throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child is reported as a NullPointerException whose message carries the
    // resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
