/*
 * Base for the app's screens, built on Fragmentation's SupportFragment. onAttach keeps the host as
 * activity and context, and onCreateView supplies either the custom view or the inflated layout.
 * onViewCreated then locks portrait, binds views, reads arguments and runs initBase to build the
 * dialogs, the DeviceCommander and the presenter, and finally calls the subclass's initView.
 * onDestroyView releases the view bindings and onDestroy detaches the presenter. The remaining
 * overrides map the BaseView navigation and feedback calls onto SupportFragment's stack methods
 * and the progress dialog.
 */
package com.talvefen.saswell.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Optional;
import butterknife.Unbinder;

import com.talvefen.saswell.ui.view.LoadingDialog;
import com.talvefen.saswell.ui.view.WaitingDialog;

import thermostat.app.core.base.BaseModel;
import thermostat.app.core.base.BasePresenter;
import thermostat.app.core.base.BaseView;
import thermostat.app.core.utils.ToastUtils;

import command.DeviceCommander;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends SupportFragment implements BaseView {

    protected String simpleName;
    private Unbinder unbinder;
    protected Context context;
    /**
     * Set in onAttach, so it is null before the fragment is attached; onViewCreated and initBase
     * rely on it.
     */
    protected Activity activity;

    public P presenter;
    public M model;

    protected String token;

    protected DeviceCommander helper;
    protected LoadingDialog progressDialog;

    protected WaitingDialog waitingDialog;




    public void initArguments(Bundle args) {

    }

    /**
     * A non-null result replaces inflating getLayoutId().
     */
    public View getCustomView() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        if (getCustomView() != null) {
            view = getCustomView();
        } else {
            // Inflated with no parent, so the layout root's layout params are not resolved against
            // the container.
            view = inflater.inflate(getLayoutId(), null);
        }
        return view;
    }


    @Override
    public void setFragmentResult(int resultCode, Bundle data) {
        super.setFragmentResult(resultCode, data);
    }


    public abstract int getLayoutId();

    public abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(context, message, Toast.LENGTH_SHORT);
    }


    /**
     * Needs initBase to have run, because progressDialog is created there. A dialog that is
     * already showing is dismissed first, so the new message appears on a fresh show.
     */
    protected void showProgressDialog(String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * The null check makes this do nothing before initBase.
     */
    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        // With more than one entry, this screen is popped and the press is consumed. On the last
        // entry false is returned, so the press goes on to the activity's own back handling, such
        // as BaseActivity's double-press exit.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            pop();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onViewCreated, hence the null check.
        if (unbinder != null)
            unbinder.unbind();
    }



    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }

    @Override
    @Optional
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every screen shown through this base is forced to portrait.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        simpleName = this.getClass().getSimpleName();
        unbinder = ButterKnife.bind(this, view);

        // Arguments are handed over first. initBase runs before initView so that the presenter and
        // dialogs already exist there.
        initArguments(getArguments());
        initBase();
        initView(view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    // Creates the dialogs and helper, then the presenter, and attaches its model and this view.
    public void initBase() {
        progressDialog = new LoadingDialog(activity);
        helper = DeviceCommander.getInstance();
        helper.init(context);
        waitingDialog = new WaitingDialog(context);


        presenter = (P) createPresenter();
        if (presenter != null) {
            model = (M) presenter.getModel();
            if (model != null) {
                presenter.attachView(model, this);
            }

        }
    }


    @Override
    public void onAttach(Context context) {
        // The cast assumes the host context is an Activity.
        this.activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void startChild(SupportFragment fragment) {
        start(fragment);
    }

    @Override
    public void startForResult(SupportFragment fragment, int requestCode) {
        super.startForResult(fragment, requestCode);
    }

    @Override
    public void showLoading(String message) {
        // Failures while showing are printed and swallowed, such as progressDialog not yet being
        // created, so a presenter's call cannot crash the screen.
        try {
            showProgressDialog(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closePage() {
        pop();
    }

    @Override
    public void goBack() {
        // Follows the same rules as the back key, but the boolean result is dropped, so on the
        // last entry nothing happens here.
        onBackPressedSupport();
    }

    @Override
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        super.popTo(targetFragmentClass, includeTargetFragment);
    }

    @Override
    public void startWithPop(SupportFragment fragment) {
        super.startWithPop(fragment);
    }
}
