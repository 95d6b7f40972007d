/*
 * Base activity that wires a data binding, a ViewModel found from the subclass's generic type and
 * a network observer in onCreate. onCreate sets the content view first, then creates the
 * ViewModel, then calls the initView and navigateToMain hooks, so both hooks can use getBinding
 * and mViewModel.
 */
package com.free.baselib.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.free.baselib.base.viewmodel.BaseViewModel;
import com.free.baselib.network.manager.NetworkManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import netstate.NetworkState;

/**
 * Base activity: creates the ViewModel of the first type argument and the binding of
 * getLayoutId(), then calls initView and navigateToMain, and reports network changes through
 * onNetworkStateChanged.
 */
public abstract class BaseMvvmActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Null until onCreate creates it through viewModelClass.
     */
    public VM mViewModel;

    private DB binding;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void navigateToMain() {
    }

    public void onNetworkStateChanged(NetworkState netState) {
    }

    public abstract void showToast(String message);

    public DB getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        // Scoped to this activity through ViewModelProvider, so the same instance comes back after
        // a configuration change.
        mViewModel = new ViewModelProvider(this).get(viewModelClass());
        initView();
        navigateToMain();
        // Registered last, with this activity as lifecycle owner, so network changes reach
        // onNetworkStateChanged only after the binding and ViewModel exist.
        NetworkManager.getInstance().getNetworkState().observeInActivity(this, this::onNetworkStateChanged);
    }

    /**
     * The first type argument given to a parameterized superclass (e.g. MainViewModel for
     * BaseActivity<MainViewModel, ActivityMainBinding>).
     */
    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        Class<?> cls = getClass();
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            // Climbs from the runtime class: for DetailActivity extends MainActivity extends
            // BaseMvvmActivity<MainViewModel, ...>, DetailActivity's superclass carries no type
            // arguments, so the loop moves up and finds MainViewModel; a type variable in first
            // place is skipped the same way.
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<VM>) arg;
                }
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException("No ViewModel type argument on " + getClass());
    }
}
