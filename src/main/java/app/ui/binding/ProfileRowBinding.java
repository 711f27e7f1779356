/*
 * Inflates or wraps a row layout with a ConstraintLayout root and holds its image view, an inner
 * ConstraintLayout, a circle icon, and title and subtitle texts. bind looks up five child ids in
 * order and throws, naming the first one missing; containerLayout is the root itself, while
 * leftLayout is a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.mk.base.views.CircleIconView;

import androidx.viewbinding.ViewBinding;
import res.ViewIds;
import res.LayoutIds;


public final class ProfileRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    public final ConstraintLayout leftLayout;

    public final ConstraintLayout containerLayout;

    public final CircleIconView iconView;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    private ProfileRowBinding(final ConstraintLayout rootView,
            final AppCompatImageView imageView,
            final ConstraintLayout leftLayout,
            final ConstraintLayout containerLayout,
            final CircleIconView iconView,
            final MaterialTextView titleText,
            final MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the row is added to it below only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.profileRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileRowBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id tracks the lookup in progress so a break reports it; e.g. with title and subtitle
        // both missing, the error names title.
        missingId: {
            id = ViewIds.icon;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.leftLayout;
            ConstraintLayout leftLayout = rootView.findViewById(id);
            if (leftLayout == null) {
                break missingId;
            }

            // A root alias, not a lookup; the cast throws ClassCastException if the root is not a
            // ConstraintLayout, and only after the first two lookups succeed.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = ViewIds.circleIcon;
            CircleIconView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.title;
            MaterialTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            MaterialTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ProfileRowBinding((ConstraintLayout) rootView, imageView, leftLayout,
                constraintLayout, iconView, titleText, subtitleText);
        }
        // Resolves the first missing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
