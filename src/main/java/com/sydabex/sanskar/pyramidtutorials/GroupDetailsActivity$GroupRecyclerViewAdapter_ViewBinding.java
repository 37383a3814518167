/*
 * Looks up seven views by id inside one row view and stores them in fields of a
 * GroupRecyclerViewAdapter, and unbind later sets those same fields back to null. The constructor
 * does all the lookups at once. unbind works once; after it the binder holds no target.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupDetailsActivity$GroupRecyclerViewAdapter_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks that the bindings were already cleared.
   */
  private GroupDetailsActivity.GroupRecyclerViewAdapter target;

  @UiThread
  public GroupDetailsActivity$GroupRecyclerViewAdapter_ViewBinding(GroupDetailsActivity.GroupRecyclerViewAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing or the
    // view has another type, so the row layout must contain all seven views.
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.commentTextView, "field 'commentTextView'", TextView.class);
    target.addedByTextView = Utils.findRequiredViewAsType(source, R.id.addedByTextView, "field 'addedByTextView'", TextView.class);
    target.addedOnTextView = Utils.findRequiredViewAsType(source, R.id.addedOnTextView, "field 'addedOnTextView'", TextView.class);
    target.imageViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.imageViewLinearLayout, "field 'imageViewLinearLayout'", LinearLayout.class);
    target.downloadImageViewLayout = Utils.findRequiredViewAsType(source, R.id.downloadImageViewLayout, "field 'downloadImageViewLayout'", LinearLayout.class);
    target.showGroupImageView = Utils.findRequiredViewAsType(source, R.id.showGroupImageView, "field 'showGroupImageView'", ImageView.class);
    target.downloadGroupImageView = Utils.findRequiredViewAsType(source, R.id.downloadGroupImageView, "field 'downloadGroupImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailsActivity.GroupRecyclerViewAdapter target = this.target;
    // The target is read and cleared before any field is nulled, so a second unbind call fails
    // here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentTextView = null;
    target.addedByTextView = null;
    target.addedOnTextView = null;
    target.imageViewLinearLayout = null;
    target.downloadImageViewLayout = null;
    target.showGroupImageView = null;
    target.downloadGroupImageView = null;
  }
}
