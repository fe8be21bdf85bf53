/*
 * Shows the user's devices in a RecyclerView and passes every user action to a
 * DeviceListPresenter. newInstance puts a DeviceListInfo into the arguments, and onCreate reads
 * its token, network mode and device list back before any view exists. initView then installs an
 * adapter with no data and asks the presenter to load devices. When the presenter calls
 * showDevices, the first non-empty result builds a new adapter with click listeners through
 * setupAdapter, and later results only replace the adapter's data. Item clicks store
 * selectedPosition before calling the presenter, which reads it back through getSelectedPosition,
 * and dialog buttons are routed back to the presenter the same way.
 */
package com.talvefen.saswell.ui.fragment.devicelist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvefen.saswell.adapter.recyclerview.DeviceListAdapter;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.DeviceInfo;
import com.talvefen.saswell.model.domain.DeviceListInfo;
import com.talvefen.saswell.model.domain.GatewayInfo;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;

import thermostat.app.core.base.BasePresenter;
import core.mvp.app.contract.devicelist.DeviceListPresenter;
import core.mvp.app.contract.devicelist.DeviceListModel;
import core.mvp.app.contract.devicelist.DeviceListView;
import thermostat.app.core.utils.ResUtils;

import java.util.List;

import manager.device.control.ControlManager.NetworkMode;

public class DeviceListFragment extends BaseFragment<DeviceListPresenter, DeviceListModel> implements DeviceListView {

    /**
     * Starts empty in initView and is swapped for a new instance by setupAdapter, so code should
     * not keep a reference to an older adapter.
     */
    private DeviceListAdapter adapter;
    private List<DeviceInfo> deviceInfos;
    private NetworkMode networkMode;

    /**
     * Written by the item click and long-click handlers just before the presenter is notified. The
     * presenter reads it through getSelectedPosition, so the write has to come first.
     */
    private int selectedPosition;
    //box状态
    boolean online ;


    /**
     * The argument key must match the one read back in onCreate.
     */
    public static DeviceListFragment newInstance(DeviceListInfo info) {
        Bundle bundle = new Bundle();
        // putSerializable takes a Serializable, so DeviceListInfo has to implement it for this
        // call to compile.
        bundle.putSerializable("arg_device_list_info", info);
        DeviceListFragment fragment = new DeviceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set by DeviceListFragment_ViewBinding from rv_device_list. It is null before binding and
     * again after unbind.
     */
    RecyclerView rvDeviceList;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return new DeviceListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments returns null when the fragment is built without newInstance. In that case
        // token, networkMode and deviceInfos stay unset.
        Bundle bundle = getArguments();
        if (null != bundle) {
            DeviceListInfo info = (DeviceListInfo) bundle.getSerializable("arg_device_list_info");

            token = info.token;
            networkMode = info.networkMode;
            // deviceInfos keeps the list passed in the arguments. getDeviceInfos returns this
            // list, not what the adapter currently shows.
            deviceInfos = info.deviceInfos;
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        presenter.onResult(requestCode, resultCode, data);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The adapter has no data yet, so the first showDevices call takes the setupAdapter path.
        adapter = new DeviceListAdapter(null, token, networkMode, this);
        rvDeviceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDeviceList.setAdapter(adapter);
        rvDeviceList.setNestedScrollingEnabled(false);
        // Called last so that the adapter showDevices inspects already exists when results come
        // back.
        presenter.loadDevices();
    }

    private void setupAdapter(List<DeviceInfo> list) {
        // Logs the list size, or 0 for a null list.
        Log.e("接收器",""+(list == null ? 0 : list.size()));
        // In direct mode an empty or null list returns early and leaves the current adapter in
        // place. The first element is cast to GatewayInfo, so a list whose first entry is of
        // another type throws ClassCastException.
        if (getNetworkMode() == NetworkMode.DIRECT_MODE) {
            if (list == null || list.size() == 0) {
                return;
            }
            this.online = ((GatewayInfo) list.get(0)).online;
            Log.e("Box", String.valueOf(online));
            // The listeners are attached to the new adapter before it is installed, so the list is
            // never shown without click handling.
            adapter = new DeviceListAdapter(list, token, networkMode, this);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedPosition = position;
                    presenter.onItemClick();
                }
            });

            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    selectedPosition = position;
                    presenter.onItemLongClick();
                    // Returning true consumes the long press, so no ordinary click is reported for
                    // the same gesture.
                    return true;
                }
            });

            if (null == adapter) {
                return;
            }
            // When the view is not bound, the new adapter is kept in the field but not shown.
            if (null == rvDeviceList) {
                return;
            }

            rvDeviceList.setAdapter(adapter);
        } else {
            // Outside direct mode even a null or empty list gets a fresh adapter, and no gateway
            // state is read.
            adapter = new DeviceListAdapter(list, token, networkMode, this);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedPosition = position;
                    presenter.onItemClick();
                }
            });

            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    selectedPosition = position;
                    presenter.onItemLongClick();
                    return true;
                }
            });

            if (null == adapter) {
                return;
            }
            if (null == rvDeviceList) {
                return;
            }
            rvDeviceList.setAdapter(adapter);
        }

    }

    @Override
    public void showIconDialog(String title, int resId, String msg, String pBtn, String nBtn) {
        // Each button press goes to its own presenter callback. The dialog itself holds no state.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setIcon(resId)
                .setMessage(msg)
                .setPositiveButton(pBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onIconDialogPositive();
                    }
                })
                .setNegativeButton(nBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onIconDialogNegative();
                    }
                })
                .create();
        dialog.show();
        // AlertDialog only creates its buttons once the dialog is shown, so the text colours are
        // set after show().
        Button pb = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        pb.setTextColor(ResUtils.getColor(R.color.saswell_yellow));
        Button nb = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        nb.setTextColor(ResUtils.getColor(R.color.saswell_yellow));
    }

    @Override
    public void showConfirmDialog(String title, String msg, String positive, String negative) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onConfirmDialogPositive();
                        // The confirm action runs first and the list is reloaded afterwards.
                        presenter.refreshDevices();
                    }
                })
                .setNegativeButton(negative, null)
                .create();
        dialog.show();
        Button pb = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        pb.setTextColor(ResUtils.getColor(R.color.saswell_yellow));
        Button nb = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        nb.setTextColor(ResUtils.getColor(R.color.saswell_yellow));
    }

    @Override
    public List<DeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }

    @Override
    public void showDevices(List<DeviceInfo> list) {
        // The choice depends on the current adapter data. For example, the initial empty adapter
        // plus 3 devices leads to setupAdapter building a new adapter. A later call with 5 devices
        // then swaps the data inside that adapter. In direct mode an empty list keeps the adapter
        // empty, so the next call tries setupAdapter again.
        if (adapter.getData().size() <= 0)
            setupAdapter(list);
        else
            adapter.replaceData(list);
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public NetworkMode getNetworkMode() {
        return networkMode;
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Lets callers other than the click handlers change the position that getSelectedPosition
     * reports.
     */
    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the base class's onDestroy runs. onResume uses the opposite
        // order, with the base class first.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is notified only after the base class has finished resuming.
        presenter.onViewResumed();
    }

    public void onClick(View v) {
        // Only the back and add-device buttons are wired to this method, through the view binding.
        // Other ids do nothing.
        switch (v.getId()) {
            case R.id.btn_title_back:
                presenter.onBackClick();
                break;
            case R.id.btn_add_device:
                presenter.onAddDeviceClick();
                break;
        }
    }


}
