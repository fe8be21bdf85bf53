/*
 * Screen that adds a thermostat, or a receiver, to a gateway. onCreate copies the token, deviceId,
 * network mode and receiver flag out of the AddInfo argument. initView picks the title from that
 * flag, and button clicks go to the presenter. The presenter reads those values back through the
 * getters and drives the screen through showConfigDialog, showAdding, setProgress and
 * showAddSuccess or showAddFailed, which mostly retitle the ProgressButton.
 */
package com.talvefen.saswell.ui.fragment.config;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.AddInfo;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;
import com.talvefen.saswell.ui.view.ProgressButton;

import thermostat.app.core.base.BasePresenter;
import thermostat.app.core.contract.config.AddThermostatModel;
import thermostat.app.core.contract.config.AddThermostatPresenter;
import thermostat.app.core.contract.config.AddThermostatView;
import thermostat.app.core.presenter.config.AddThermostatPresenterImpl;
import thermostat.app.core.utils.ResUtils;

import manager.device.control.ControlManager;

public class AddGatewayThermostatFragment extends BaseFragment<AddThermostatPresenter, AddThermostatModel> implements AddThermostatView {

    public static final String ARG_ADD_GATEWAY_THERMOSTAT = "arg_add_gateway_thermostat";

    /**
     * Filled by the view binding during onViewCreated and cleared in onDestroyView, so null
     * outside that span.
     */
    Button btnTitleBack;
    TextView tvTitle;
    ProgressButton btnAddThermostat;

    private String deviceId;

    /**
     * Set from AddInfo in onCreate and false when there are no arguments. It switches the titles
     * and dialog text between the receiver and thermostat cases.
     */
    private boolean receiver;

    private ControlManager.NetworkMode networkMode;


    /**
     * The AddInfo is stored under ARG_ADD_GATEWAY_THERMOSTAT and read back in onCreate.
     */
    public static AddGatewayThermostatFragment newInstance(AddInfo gatewayThermostat) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_ADD_GATEWAY_THERMOSTAT, gatewayThermostat);
        AddGatewayThermostatFragment fragment = new AddGatewayThermostatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_gateway_thermostat;
    }

    @Override
    public BasePresenter createPresenter() {
        return AddThermostatPresenterImpl.create();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // receiver is already set here because onCreate runs before onViewCreated calls initView.
        // In the thermostat case the button keeps its layout text.
        if (receiver) {
            tvTitle.setText(ResUtils.getString(R.string.add_reciver));
            btnAddThermostat.setText(R.string.add_reciver);
        } else {
            tvTitle.setText(ResUtils.getString(R.string.room_add));
        }

    }

    @Override
    public boolean isAddingAllowed() {
        // Adding is allowed only while the fragment is resumed, that is, in the foreground.
        return isResumed();
    }

    @Override
    public ControlManager.NetworkMode getNetworkMode() {
        return networkMode;
    }

    @Override
    public void setProgress(int progress) {
        btnAddThermostat.setProgressNotInUiThread(progress, true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field keeps its default: null strings and mode, and receiver
        // false.
        if (args != null) {
            AddInfo gatewayThermostat = (AddInfo) args.getSerializable(ARG_ADD_GATEWAY_THERMOSTAT);
            token = gatewayThermostat.token;
            deviceId = gatewayThermostat.deviceId;
            networkMode = gatewayThermostat.networkMode;
            receiver = gatewayThermostat.isReiver;
        }
    }

    @Override
    public void showAddSuccess() {
        btnAddThermostat.setText(ResUtils.getString(R.string.room_add_success));
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void showConfigDialog() {
        String message;
        if (receiver) {
            message = getString(R.string.add_Rdialog_message);
        } else {
            message = getString(R.string.add_dialog_message);
        }

        // Only a positive button is added, so closing the dialog any other way calls nothing on
        // the presenter.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.add_dialog_title));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.add_dialog_config), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.onConfirm();

            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The button is fetched after show, because AlertDialog.getButton returns null before the
        // dialog is shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ResUtils.getColor(R.color.saswell_yellow));
    }


    @Override
    public void showAddFailed() {
        btnAddThermostat.setText(ResUtils.getString(R.string.room_add_failed));
    }

    @Override
    public void showAdding() {
        btnAddThermostat.setText(ResUtils.getString(R.string.room_adding));
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean isReceiver() {
        return receiver;
    }

    public void onClick(View view) {
        // Ids other than these two are ignored.
        switch (view.getId()) {
            case R.id.btn_title_back:
                presenter.onBack();
                break;
            case R.id.btn_add_thermostat:
                presenter.onAddClick();
                break;
        }
    }
}
