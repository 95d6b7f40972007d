/*
 * Inflates two data-binding layouts through an activity whose inflater carries an AppCompat theme,
 * and checks that each binding's fields are the same view objects found by id under its root. The
 * about page goes through FragmentAboutBinding.inflate, including the nested binding of its
 * toolbar. The rank item goes through DataBindingUtil.inflate with a layout id, so the mapper
 * picks the class. Each binding must also be the one DataBindingUtil.getBinding finds on its root.
 */
package com.welrovex.novelvideos.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Bindings built by the app's DataBinderMapperImpl from their layouts: the generated style (a
 * layout with an include) and the mapper-built style (a list item).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflateTest {

    private LayoutInflater inflater() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Gives the inflater's context an AppCompat theme for the AppCompat widgets these layouts
        // hold.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        return LayoutInflater.from(activity);
    }

    @Test
    public void aboutPageBindsItsViewsAndTheIncludedToolbar() {
        FragmentAboutBinding binding = FragmentAboutBinding.inflate(inflater());

        assertTrue(binding instanceof FragmentAboutBindingImpl);
        assertSame(binding.getRoot(), binding.rootLayout);
        assertSame(binding.rootLayout.findViewById(R.id.tv_version_info), binding.tvVersionInfo);
        assertSame(binding.rootLayout.findViewById(R.id.tv_privacy), binding.tvPrivacy);
        assertSame(binding.rootLayout.findViewById(R.id.tv_serve_agreement), binding.tvServeAgreement);
        // tv_privacy must inflate as exactly the app's LangTextView class, not a subclass or a
        // plain TextView.
        assertEquals(LangTextView.class, binding.tvPrivacy.getClass());
        assertTrue(binding.includeToolbar5.getRoot() instanceof Toolbar);
        assertSame(binding.includeToolbar5.getRoot().findViewById(R.id.tv_title), binding.includeToolbar5.titleView);
        assertSame(binding.includeToolbar5.getRoot().findViewById(R.id.tv_right), binding.includeToolbar5.rightText);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        binding.executePendingBindings();
        // Running the pending bindings once must leave none pending.
        assertTrue(!binding.hasPendingBindings());
    }

    @Test
    public void rankItemIsBuiltByTheMapper() {
        LayoutInflater inflater = inflater();
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // attachToParent is false, so the parent only supplies layout params and the root is not
        // added to it.
        HomeRankItemLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.home_rank_item_layout, parent, false);

        // This is an exact class check: the mapper must return the Impl class, not merely
        // something typed as HomeRankItemLayoutBinding.
        assertEquals(HomeRankItemLayoutBindingImpl.class, binding.getClass());
        assertTrue(binding.constraintLayout instanceof ConstraintLayout);
        assertSame(binding.getRoot(), binding.constraintLayout);
        assertTrue(binding.getRoot().findViewById(R.id.tv_title) instanceof LangTextView);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
