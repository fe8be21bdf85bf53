/*
 * Acts as the view half of the SSID-list screen, backed by a presenter from
 * SsidListPresenterFactory. It shows the presenter's SsidInfo list in a pull-to-refresh list. A
 * pull calls presenter.refresh, and a row tap stores an index that the presenter reads back
 * through getSelectedPosition. Network mode and token come from the arguments written by
 * ConfigTipsFragment.newInstance and are handed to the presenter through getNetworkMode and
 * getToken. Resume, pause and destroy are forwarded to the presenter, and the presenter can ask
 * for the location-settings dialog.
 */
package com.talvefen.saswell.ui.fragment.config;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.SsidInfo;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;
import com.talvefen.saswell.ui.view.PullToRefeshListView;

import app.thermostat.core.adapter.config.DeviceSsidAdapter;
import thermostat.app.core.base.BasePresenter;
import app.thermostat.core.contract.config.SsidListModel;
import app.thermostat.core.contract.config.SsidListPresenter;
import app.thermostat.core.contract.config.SsidListView;
import app.thermostat.core.presenter.config.SsidListPresenterFactory;
import thermostat.app.core.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

import manager.device.control.ControlManager;

public class SsidListFragement extends BaseFragment<SsidListPresenter, SsidListModel> implements SsidListView {
    /**
     * The position of the tapped row.
     */
    private int selectedPosition;
    private DeviceSsidAdapter adapter;
    /**
     * Read from the arguments in onCreate and returned by getNetworkMode; it stays null when the
     * fragment has no arguments.
     */
    private ControlManager.NetworkMode networkMode;

    TextView tvTitle;
    PullToRefeshListView prlvDeviceList;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_ssid_list;
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // The list starts empty; showSsidList later replaces the adapter data with what the
        // presenter supplies.
        adapter = new DeviceSsidAdapter(new ArrayList<>());
        prlvDeviceList.setAdapter(adapter);
        prlvDeviceList.setItemsCanFocus(false);
        prlvDeviceList.setupRefresh();
        prlvDeviceList.setChoiceMode(PullToRefeshListView.CHOICE_MODE_MULTIPLE);
        prlvDeviceList.setonRefreshListener(new PullToRefeshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator stays until stopRefresh calls onRefreshComplete.
                presenter.refresh();
            }
        });
        prlvDeviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The list position is shifted down by one before storing, so tapping position 3
                // stores 2 and position 0 would store -1; onSsidSelected then reads it via
                // getSelectedPosition.
                selectedPosition = position - 1;
                presenter.onSsidSelected();
            }
        });
    }


    @Override
    public BasePresenter createPresenter() {
        return SsidListPresenterFactory.newInstance();
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void initView(View v, Bundle b) {
        initList();
    }

    public void onClick() {
        presenter.goBack();
    }

    @Override
    public void showSsidList(List<SsidInfo> ssidInfoList) {
        adapter.setData(ssidInfoList);
    }

    @Override
    public void showLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(ResUtils.getString(R.string.need_to_visit_location));
        builder.setPositiveButton(ResUtils.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        dialog.dismiss();
                        // Started on the host activity with request code 0, so the result arrives
                        // in the activity's onActivityResult, not in this fragment.
                        activity.startActivityForResult(intent, 0); // 设置完成后返回到原来的界面
                    }
                });
        builder.setNegativeButton(ResUtils.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public ControlManager.NetworkMode getNetworkMode() {
        return networkMode;
    }

    @Override
    public void stopRefresh() {
        prlvDeviceList.onRefreshComplete();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Uses the same two keys that ConfigTipsFragment.newInstance writes.
            networkMode = (ControlManager.NetworkMode) arguments.getSerializable("arg_find_ssid_network_mode");
            token = arguments.getString("arg_token");
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the fragment's own destroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
