/*
 * Gives typed access to one drink item layout: a description, divider, icon, time, title and value
 * under a ConstraintLayout root. inflate creates the layout and passes it to bind. bind casts the
 * root first, then looks up each child by ID and throws a NullPointerException naming the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.mk.aquafy.R;
import com.mk.base.views.Divider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDrinkItemBinding
        implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * The root itself under another name; same object as rootView.
     */
    public final ConstraintLayout container;
    public final MaterialTextView desc;
    public final Divider divider;
    public final AppCompatImageView icon;
    public final MaterialTextView time;
    public final MaterialTextView title;
    /**
     * R.id.value is also looked up by FragmentDayBinding. Each lookup is limited to its own root,
     * so the two do not interfere.
     */
    public final MaterialTextView value;

    private LayoutDrinkItemBinding(
            ConstraintLayout rootView,
            ConstraintLayout container,
            MaterialTextView desc,
            Divider divider,
            AppCompatImageView icon,
            MaterialTextView time,
            MaterialTextView title,
            MaterialTextView value
    ) {
        this.rootView       = rootView;
        this.container      = container;
        this.desc           = desc;
        this.divider        = divider;
        this.icon           = icon;
        this.time           = time;
        this.title          = title;
        this.value          = value;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root cast runs before any lookup, so a root of the wrong type fails with
     * ClassCastException before any ID is checked. id is assigned only after that cast, and every
     * break follows an assignment, so id is always set when the throw reads it.
     */
    public static LayoutDrinkItemBinding bind(View rootView) {

        int id;
        missingId:
        {
            final ConstraintLayout container =
                    (ConstraintLayout) rootView;

            id = R.id.desc;

            final MaterialTextView desc =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (desc == null) {
                break missingId;
            }

            id = R.id.divider;

            final Divider divider =
                    (Divider) ViewBindings.findChildViewById(rootView, id);

            if (divider == null) {
                break missingId;
            }

            id = R.id.icon;

            final AppCompatImageView icon =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

            if (icon == null) {
                break missingId;
            }

            id = R.id.time;

            final MaterialTextView time =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (time == null) {
                break missingId;
            }

            id = R.id.title;

            final MaterialTextView title =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (title == null) {
                break missingId;
            }

            id = R.id.value;

            final MaterialTextView value =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (value == null) {
                break missingId;
            }

            return new LayoutDrinkItemBinding(
                    (ConstraintLayout) rootView,
                    container,
                    desc,
                    divider,
                    icon,
                    time,
                    title,
                    value
            );
        }

        // Reached only through a break. The resource name shown is that of the first ID not found,
        // checked in the order desc, divider, icon, time, title, value.
        throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id)
        );
    }

    public static LayoutDrinkItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {

        // Inflated detached, so the returned view is this layout's root. If attachToParent is true
        // it is added to parent below, and parent must then not be null.
        final View root = inflater.inflate(
                R.layout.layout_drink_item,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
