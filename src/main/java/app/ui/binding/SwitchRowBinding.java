/*
 * Inflates or wraps a row layout with a ConstraintLayout root and holds its icon, title, switch
 * and subtitle views. Both inflate overloads end in bind, which finds the four children by id in
 * that order and throws, naming the first one missing; contentLayout is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import res.ViewIds;
import res.LayoutIds;


public final class SwitchRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView iconView;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView titleText;

    public final SwitchCompat toggleSwitch;

    public final MaterialTextView subtitleText;

    private SwitchRowBinding(final ConstraintLayout rootView,
            final AppCompatImageView iconView,
            final ConstraintLayout contentLayout,
            final MaterialTextView titleText,
            final SwitchCompat toggleSwitch,
            final MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SwitchRowBinding inflate(LayoutInflater inflater) {
        // No parent: the row is neither attached nor given a parent's layout params.
        return inflate(inflater, null, false);
    }

    public static SwitchRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root the parent's layout params; it is added
        // below only on request, and parent must then be non-null.
        View root = inflater.inflate(LayoutIds.switchRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwitchRowBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A null lookup breaks out with id still naming that view; e.g. a row lacking both the
        // switch and the subtitle is reported as missing the switch.
        missingId: {
            id = ViewIds.icon;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            // A cast of the root, so it cannot be missing; it throws ClassCastException for a root
            // that is not a ConstraintLayout, after the icon lookup succeeds.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = ViewIds.title;
            MaterialTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.toggleSwitch;
            SwitchCompat toggleSwitch = rootView.findViewById(id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            MaterialTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            return new SwitchRowBinding((ConstraintLayout) rootView, iconView, constraintLayout,
                titleText, toggleSwitch, subtitleText);
        }
        // Only reached by break; turns the id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
