// Stand-in for the MVP framework's fragment base: keeps the host activity (f_3), creates the
// presenter (c(), kept as d and mPresenter) before the views, inflates (a(inflater, ...)) and binds
// them with ButterKnife, then runs the init hook (a(Bundle) / initData(Bundle)) after its onActivityCreated; registers with
// the event bus while it lives and destroys the presenter with it.
package me.jessyan.art.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.jessyan.art.mvp.b_2;

public abstract class BaseFragment<P extends b_2> extends Fragment {
    /** the host activity */
    protected Activity f_3;
    /** the presenter, under both names the fragments read */
    protected P d;
    protected P mPresenter;
    protected ImmersionBar e_3;
    private Unbinder unbinder;

    /** obtainPresenter; the host activity is known by then */
    public abstract P c();

    /** initView: the fragment's view */
    public abstract View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** initData, after the views are bound */
    public void a(Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        f_3 = getActivity();
        // as the framework does, the init hook runs from the fragment manager's callbacks, once the fragment's own
        // onActivityCreated is over
        getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f == BaseFragment.this) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    a(savedInstanceState);
                }
            }
        }, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        d = mPresenter = c();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = a(inflater, container, savedInstanceState);
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        e_3 = ImmersionBar.with(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (d != null) {
            d.a();
        }
        d = null;
        mPresenter = null;
    }
}
