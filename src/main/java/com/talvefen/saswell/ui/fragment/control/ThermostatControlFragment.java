/*
 * Builds the thermostat control screen on the shared control base. newInstance stores the
 * ControlInfo serialized in the arguments, and onCreate reads it back into the inherited
 * controlInfo. The layout and a new ControlPresenter come from the two overrides.
 */
package com.talvefen.saswell.ui.fragment.control;

import android.os.Bundle;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.ControlInfo;
import com.talvefen.saswell.ui.fragment.control.base.BaseControlFragment;

import app.thermostat.core.contract.control.base.ControlModel;
import app.thermostat.core.contract.control.base.ControlPresenter;

import thermostat.app.core.base.BasePresenter;

/**
 * The control screen of one thermostat, opened from the device list with its ControlInfo.
 */
public class ThermostatControlFragment extends BaseControlFragment<ControlPresenter, ControlModel, ControlInfo> {
    public static final String ARG_CONTROL_INFO = "arg_control_info";

    /**
     * Passing the info through arguments rather than a setter lets it survive the fragment being
     * recreated by the system.
     */
    public static ThermostatControlFragment newInstance(ControlInfo info) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONTROL_INFO, info);
        ThermostatControlFragment fragment = new ThermostatControlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built through newInstance; one made otherwise has no arguments, and
        // this line then throws a NullPointerException.
        controlInfo = (ControlInfo) getArguments().getSerializable(ARG_CONTROL_INFO);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_control;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ControlPresenter();
    }
}
