/*
 * Declares typed handles for the feedback fragment layout: two text inputs, a recycler view, a
 * shape text view, a plain text view, the root ConstraintLayout and the included toolbar as its
 * own binding. The static inflate and bind methods obtain the concrete subclass through the
 * library's default component and the fragment_feedback layout id.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.recycler.XRecycleView;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final XRecycleView recyclerView;

  @NonNull
  public final ShapeTextView shapeTextView;

  /**
   * The toolbar is held as a nested binding rather than a view, so its own views are reached
   * through it.
   */
  @NonNull
  public final IncludeToolbar5Binding toolbar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentFeedbackBinding(Object _bindingComponent, View _root,
      EditText firstEditText, EditText secondEditText, XRecycleView recyclerView,
      ShapeTextView shapeTextView, IncludeToolbar5Binding toolbar, TextView textView,
      ConstraintLayout rootLayout) {
    // The 1 reserves one observed local field, as in the email-binding base class, which also
    // holds a nested toolbar binding.
    super(_bindingComponent, _root, 1);
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.recyclerView = recyclerView;
    this.shapeTextView = shapeTextView;
    this.toolbar = toolbar;
    this.textView = textView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With a null parent and attachToRoot false, the tree is returned unattached, and its root
    // layout parameters are not resolved.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    // The cast relies on the library returning this type for that layout id.
    return (FragmentFeedbackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feedback);
  }
}
