/*
 * Binds the notification screen's four required views. inflate loads activity_notification and
 * passes the root to bind, which resolves each child before the private constructor stores them.
 * getRoot gives the view to show. The fields are the history screen's without its four tab
 * TextViews, with the same ids back, loading, nodata and recycler, so list code reads the same
 * against either binding.
 */
package com.renlanex.renlanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanex.renlanex.R;

/**
 * Typed references for activity_notification: the list, its loading and empty states and the back
 * button, under a ConstraintLayout root. All four are non-null.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private; only bind calls it, once all four lookups succeed.
   */
  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar loading, @NonNull TextView nodata, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.back = back;
    this.loading = loading;
    this.nodata = nodata;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent still sets the layout params, then adds the view by hand.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the freshly inflated tree, so a missing id fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back, loading, nodata, recycler. The first null stops the search and
    // leaves its id for the message.
    missingId: {
      id = R.id.back;
      // findChildViewById searches only the root's descendants. A view of the wrong type under
      // this id throws ClassCastException at this assignment instead of yielding null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, back, loading, nodata,
          recycler);
    }
    // For example, with recycler absent, back, loading and nodata pass, id stays R.id.recycler,
    // and the message ends in :id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so a caller gets either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
