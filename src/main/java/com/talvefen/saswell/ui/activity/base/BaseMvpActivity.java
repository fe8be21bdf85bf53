/*
 * Adds presenter wiring to BaseActivity. initBase creates the presenter after the base setup and
 * attaches its model and this view, and onDestroy detaches the presenter before the activity is
 * torn down.
 */
package com.talvefen.saswell.ui.activity.base;

import com.orhanobut.logger.Logger;

import thermostat.app.core.base.BaseModel;
import thermostat.app.core.base.BasePresenter;
import thermostat.app.core.base.MvpView;

public abstract class BaseMvpActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity implements MvpView {

    protected P presenter;
    private M model;


    @Override
    protected void initBase() {
        super.initBase();
        presenter = (P) createPresenter();
        // A null presenter skips all wiring. A null model skips attachView, yet the success log
        // still prints.
        if (presenter != null) {
            model = (M) presenter.getModel();
            if (model != null) {
                presenter.attachView(model, this);
            }

            Logger.d("attach M V success.");
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            Logger.d("detach M V success.");
        }
        super.onDestroy();
    }
}
