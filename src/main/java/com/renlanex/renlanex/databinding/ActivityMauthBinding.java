/*
 * Binds the sign-in screen: inflate loads activity_mauth, bind checks that both required children
 * exist, and the private constructor stores them with the root. getRoot returns that root for
 * display. A missing child or a root of another type stops bind with an exception, so callers
 * never hold a half-filled binding.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

/**
 * Typed references for activity_mauth, the Google sign-in screen: the sign-in button and the
 * welcome text under a ConstraintLayout root. Both fields are non-null.
 */
public final class ActivityMauthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView welcometext;

  /**
   * Private; only bind calls it, after both lookups succeed.
   */
  private ActivityMauthBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView welcometext) {
    this.rootView = rootView;
    this.button = button;
    this.welcometext = welcometext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMauthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_mauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the newly inflated tree, so a missing id fails at inflate time.
    return bind(root);
  }

  @NonNull
  public static ActivityMauthBinding bind(@NonNull View rootView) {
    int id;
    // button is looked up before welcometext. If both are missing, the message names button only.
    missingId: {
      id = R.id.button;
      // findChildViewById is generic, so if the view under this id is not a Button, this
      // assignment throws ClassCastException instead of yielding null.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.welcometext;
      TextView welcometext = ViewBindings.findChildViewById(rootView, id);
      if (welcometext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMauthBinding((ConstraintLayout) rootView, button, welcometext);
    }
    // Turns the int id back into its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
