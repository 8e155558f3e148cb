/*
 * Fills a MasterAdapter.ViewHolder's two TextView fields from a row view, txtTitulo from the
 * txtNome id and txtImg from the txtImg id, throwing if either view is missing. unbind clears both
 * fields and throws IllegalStateException if the binding was already cleared.
 */
package com.garbeto.onlineapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbeto.onlineapp.R;

public class MasterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MasterAdapter.ViewHolder target;

  @UiThread
  public MasterAdapter$ViewHolder_ViewBinding(MasterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtTitulo = Utils.findRequiredViewAsType(source, R.id.txtNome, "field 'txtTitulo'", TextView.class);
    target.txtImg = Utils.findRequiredViewAsType(source, R.id.txtImg, "field 'txtImg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitulo = null;
    target.txtImg = null;
  }
}
