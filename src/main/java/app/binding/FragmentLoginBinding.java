/*
 * Gives typed access to the fragment_login layout: an app icon, name and slogan, guest and Google
 * sign-in buttons, a divider, a login container, an info text and a question button. inflate
 * creates the layout and passes it to bind. bind looks up each view under the root by ID in a
 * fixed order and throws a NullPointerException naming the first one missing. The root
 * ConstraintLayout is held only in rootView and returned by getRoot; no public field exposes it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.mk.aquafy.R;
import com.mk.base.views.Divider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLoginBinding
        implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Typed as a plain ImageView, so any ImageView subclass under R.id.appIcon passes the cast.
     */
    public final ImageView appIcon;
    public final MaterialTextView appName;
    public final MaterialTextView appSlogan;
    /**
     * Bound from R.id.btnGuest.
     */
    public final MaterialButton guestButton;
    /**
     * Bound from R.id.btnLoginGoogle.
     */
    public final MaterialButton loginGoogleButton;
    public final Divider divider;
    public final ConstraintLayout loginContainer;
    public final MaterialTextView loginInfo;
    /**
     * Bound from R.id.loginQuestionGroup and cast to MaterialButton, so the view with that ID must
     * be a MaterialButton or bind throws ClassCastException.
     */
    public final MaterialButton loginQuestionButton;

    private FragmentLoginBinding(
            ConstraintLayout rootView,
            ImageView appIcon,
            MaterialTextView appName,
            MaterialTextView appSlogan,
            MaterialButton guestButton,
            MaterialButton loginGoogleButton,
            Divider divider,
            ConstraintLayout loginContainer,
            MaterialTextView loginInfo,
            MaterialButton loginQuestionButton
    ) {
        this.rootView               = rootView;
        this.appIcon                = appIcon;
        this.appName                = appName;
        this.appSlogan              = appSlogan;
        this.guestButton            = guestButton;
        this.loginGoogleButton      = loginGoogleButton;
        this.divider                = divider;
        this.loginContainer         = loginContainer;
        this.loginInfo              = loginInfo;
        this.loginQuestionButton    = loginQuestionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Stores each ID in id before looking it up, so after a break id names the missing view.
     * Example: if appIcon, appName and appSlogan are found but btnGuest is not, id holds
     * R.id.btnGuest and the message reports that resource name. Views after the first missing one
     * are never looked up.
     */
    public static FragmentLoginBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.appIcon;

            final ImageView appIcon =
                    (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (appIcon == null) {
                break missingId;
            }

            id = R.id.appName;

            final MaterialTextView appName =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (appName == null) {
                break missingId;
            }

            id = R.id.appSlogan;

            final MaterialTextView appSlogan =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (appSlogan == null) {
                break missingId;
            }

            id = R.id.btnGuest;

            final MaterialButton guestButton =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);

            if (guestButton == null) {
                break missingId;
            }

            id = R.id.btnLoginGoogle;

            final MaterialButton loginGoogleButton =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);

            if (loginGoogleButton == null) {
                break missingId;
            }

            id = R.id.divider;

            final Divider divider =
                    (Divider) ViewBindings.findChildViewById(rootView, id);

            if (divider == null) {
                break missingId;
            }

            id = R.id.loginContainer;

            final ConstraintLayout loginContainer =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

            if (loginContainer == null) {
                break missingId;
            }

            id = R.id.loginInfo;

            final MaterialTextView loginInfo =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (loginInfo == null) {
                break missingId;
            }

            id = R.id.loginQuestionGroup;

            final MaterialButton loginQuestionButton =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);

            if (loginQuestionButton == null) {
                break missingId;
            }

            return new FragmentLoginBinding(
                    (ConstraintLayout) rootView,
                    appIcon,
                    appName,
                    appSlogan,
                    guestButton,
                    loginGoogleButton,
                    divider,
                    loginContainer,
                    loginInfo,
                    loginQuestionButton
            );
        }

        // Reached only through a break. getResourceName converts the int ID into its resource
        // name.
        throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id)
        );
    }

    /**
     * Inflates with attachToRoot false so the result is the layout root, then adds it to parent
     * only if asked. parent may be null only when attachToParent is false.
     */
    public static FragmentLoginBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {

        final View root = inflater.inflate(
                R.layout.fragment_login,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
