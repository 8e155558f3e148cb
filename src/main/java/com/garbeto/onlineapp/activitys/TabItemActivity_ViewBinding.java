/*
 * Connects the listView and adView fields of a TabItemActivity to the views with those ids, and
 * releases them again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws when an id is absent or has the wrong type. unbind nulls both
 * fields and throws IllegalStateException if it is called a second time.
 */
package com.garbeto.onlineapp.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbeto.onlineapp.R;

public class TabItemActivity_ViewBinding implements Unbinder {
  private TabItemActivity target;

  @UiThread
  public TabItemActivity_ViewBinding(TabItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabItemActivity_ViewBinding(TabItemActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.adView = null;
  }
}
