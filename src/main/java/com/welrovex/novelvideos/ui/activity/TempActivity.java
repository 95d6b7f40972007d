/*
 * Hands off to MainActivity. onCreate sets the app theme and stores the incoming intent extras
 * before the base class runs. navigateToMain then styles the status bar, starts MainActivity with
 * those extras and no transition animation, and closes this activity.
 */
package com.welrovex.novelvideos.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.base.BaseActivity;
import com.welrovex.novelvideos.databinding.DemoMainBinding;
import com.welrovex.novelvideos.viewmodel.MainViewModel;

public final class TempActivity extends BaseActivity<MainViewModel, DemoMainBinding> {
    public Bundle extras;

    @Override public final void navigateToMain() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false);
        immersionBar.statusBarColor(R.color.black);
        immersionBar.transparentNavigationBar();
        immersionBar.init();
        Intent intent = new Intent(TempActivity.this, MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras); // 把extras里的数据传递过去
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); // 不要切换界面的动画过度
        startActivity(intent);
        finish();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is in place before the base class
        // builds any views.
        setTheme(R.style.AppTheme);
        // Stored before super.onCreate so the field is set before any base-class setup runs; it is
        // null when the launching intent carried no extras.
        extras = getIntent().getExtras(); // 接受从别的界面传递过来的数据
        super.onCreate(savedInstanceState);
    }

    @Override public final int getLayoutId() {
        return R.layout.demo_main;
    }
}
