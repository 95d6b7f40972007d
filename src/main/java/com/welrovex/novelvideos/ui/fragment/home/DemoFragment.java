/*
 * Binds DemoViewModel to FragmentDemoBinding through BaseLandSpaceFragment, and its initViews adds
 * no view setup of its own.
 */
package com.welrovex.novelvideos.ui.fragment.home;

import com.welrovex.novelvideos.databinding.FragmentDemoBinding;
import com.welrovex.novelvideos.ui.fragment.my.BaseLandSpaceFragment;
import com.welrovex.novelvideos.viewmodel.DemoViewModel;

public final class DemoFragment extends BaseLandSpaceFragment<DemoViewModel, FragmentDemoBinding> {
    @Override
    public final void initViews() {
    }
}
