package com.sydabex.sanskar.pyramidtutorials;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the adapter's four view fields from an inflated row. Each id must exist in the layout with
 * the given type, or binding throws.
 */
public class SubjectCommunicationActivity$SubjectCommunicationAdapter_ViewBinding implements Unbinder {
  private SubjectCommunicationActivity.SubjectCommunicationAdapter target;

  @UiThread
  public SubjectCommunicationActivity$SubjectCommunicationAdapter_ViewBinding(SubjectCommunicationActivity.SubjectCommunicationAdapter target,
      View source) {
    this.target = target;

    target.groupNameTextView = Utils.findRequiredViewAsType(source, R.id.groupNameTextView, "field 'groupNameTextView'", TextView.class);
    target.commentCountTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'commentCountTextView'", TextView.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayout.class);
    target.countRelativeLayout = Utils.findRequiredViewAsType(source, R.id.countRelativeLayout, "field 'countRelativeLayout'", RelativeLayout.class);
  }

  /**
   * Clears the fields once. A second call throws IllegalStateException because the target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubjectCommunicationActivity.SubjectCommunicationAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameTextView = null;
    target.commentCountTextView = null;
    target.mainLinearLayout = null;
    target.countRelativeLayout = null;
  }
}
