/*
 * Inflates or wraps a row layout whose root is a LinearLayout and holds its one required child, an
 * image view. bind throws, naming the icon id, if that child is absent, and contentLayout is the
 * root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import res.ViewIds;
import res.LayoutIds;


public final class IconRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView imageView;

    public final LinearLayout contentLayout;

    private IconRowBinding(final LinearLayout rootView,
            final AppCompatImageView imageView,
            final LinearLayout contentLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IconRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent's layout params apply; added to parent only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.iconRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconRowBinding bind(View rootView) {
        int id = ViewIds.icon;
        AppCompatImageView imageView = rootView.findViewById(id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A cast, not a lookup: it cannot be missing, but it throws ClassCastException if the root
        // is not a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) rootView;

        return new IconRowBinding((LinearLayout) rootView, imageView, linearLayout);
    }
}
