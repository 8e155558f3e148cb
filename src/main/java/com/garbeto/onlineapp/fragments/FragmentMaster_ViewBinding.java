/*
 * Connects FragmentMaster's listView and adView fields to views found by id in the inflated
 * layout. findRequiredViewAsType fails if either view is missing or of another type. unbind nulls
 * both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.garbeto.onlineapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbeto.onlineapp.R;

public class FragmentMaster_ViewBinding implements Unbinder {
  private FragmentMaster target;

  @UiThread
  public FragmentMaster_ViewBinding(FragmentMaster target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMaster target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.adView = null;
  }
}
