/*
 * Abstract binding for the charge-record layout with no view fields of its own. It only forwards
 * the observed-field count to the base class and offers the standard inflate and bind entry
 * points. Each entry point uses the default binding component and the
 * fragment_charge_record_layout resource id.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class FragmentChargeRecordLayoutBinding extends ViewDataBinding {
  public FragmentChargeRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The observed-field count comes from the caller rather than being fixed at zero or one, as it
    // is in the other base classes here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentChargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<FragmentChargeRecordLayoutBinding>inflateInternal(inflater, R.layout.fragment_charge_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<FragmentChargeRecordLayoutBinding>inflateInternal(inflater, R.layout.fragment_charge_record_layout, null, false, component);
  }

  public static FragmentChargeRecordLayoutBinding bind(@NonNull View view) {
    // The cast relies on the library returning this binding type for that layout id.
    return (FragmentChargeRecordLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_charge_record_layout);
  }
}
