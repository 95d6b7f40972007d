/*
 * Declares the binding for the include_toolbar3 layout: a toolbar with a back image and a
 * clearable search field, each held in a final field. inflate and bind delegate to ViewDataBinding
 * with the layout id and the default component, and the concrete subclass passes the three views
 * to the constructor. Extra getters return the same two views under other names, so callers can
 * use any of them.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.ClearAbleEditText;

public abstract class IncludeToolbar3Binding extends ViewDataBinding {
  public IncludeToolbar3Binding(Object _bindingComponent, View _root,
      ImageView backButton, ClearAbleEditText searchEdit, Toolbar toolbar) {
    // Zero local fields: no observable variable is tracked, so no field change can trigger a
    // rebind.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
  }

  public final ImageView backButton;

  public final ClearAbleEditText searchEdit;

  public final Toolbar toolbar;

  @NonNull
  public static IncludeToolbar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeToolbar3Binding>inflateInternal(inflater, R.layout.include_toolbar3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbar3Binding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<IncludeToolbar3Binding>inflateInternal(inflater, R.layout.include_toolbar3, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeToolbar3Binding bind(@NonNull View view) {
    return (IncludeToolbar3Binding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_toolbar3);
  }

  // The names SearchFragment reads the views under.
  public ClearAbleEditText getSearchEt() { return searchEdit; }
  /**
   * Returns the same searchEdit instance as getSearchEt and getSearchInput; there is only one
   * search view behind all three.
   */
  public ClearAbleEditText getEditText() { return searchEdit; }
  public ClearAbleEditText getSearchInput() { return searchEdit; }
  public ImageView getImgBack1() { return backButton; }
}
