package core.mvp.app.contract.devicelist;

import android.os.Bundle;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.ControlInfo;
import com.talvefen.saswell.model.domain.DeviceInfo;
import com.talvefen.saswell.ui.fragment.config.ConfigTipsFragment;
import com.talvefen.saswell.ui.fragment.config.SsidListFragement;
import com.talvefen.saswell.ui.fragment.control.ThermostatControlFragment;

import core.mvp.app.model.devicelist.DeviceListModelImpl;

import e.d.a.g.f.LoginModelImpl;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import manager.device.control.ControlManager;

import thermostat.app.core.base.BasePresenter;
import thermostat.app.core.utils.ResUtils;

public class DeviceListPresenter extends BasePresenter<DeviceListModel, DeviceListView> {
    /**
     * The pages opened for a result that change the list: rename, add a thermostat, add a
     * receiver.
     */
    public static final int REQUEST_RENAME = 102;
    public static final int REQUEST_ADD_THERMOSTAT = 103;
    public static final int REQUEST_ADD_RECEIVER = 104;

    /**
     * The list on screen, whose rows the selected position counts.
     */
    private List<DeviceInfo> devices;

    /**
     * The quiet reload, running from the page's first resume until its end.
     */
    private Disposable reload;

    @Override
    public DeviceListModel getModel() {
        return DeviceListModelImpl.newInstance();
    }

    /**
     * In direct mode the list came with the page; otherwise the cloud gives it.
     */
    public void loadDevices() {
        if (view.getDeviceInfos() != null) {
            show(view.getDeviceInfos());
            return;
        }
        request(model.loadDevices(view.getToken()), this::show);
    }

    private void show(List<DeviceInfo> list) {
        devices = list;
        view.showDevices(list);
    }

    public void refreshDevices() {
        loadDevices();
    }

    /**
     * In direct mode the gateway is read again over its hotspot; otherwise the cloud gives the list.
     */
    private Observable<List<DeviceInfo>> reloadDevices() {
        return view.getDeviceInfos() != null ? LoginModelImpl.getInstance().loadDirectDevices()
                : model.loadDevices(view.getToken());
    }

    public void onViewResumed() {
        refreshDevices();
        if (reload == null) {
            // Every 5 seconds, with no loading dialog; a reload that fails is dropped and the next
            // one tries again.
            reload = Observable.interval(5, TimeUnit.SECONDS)
                    .concatMap(tick -> reloadDevices().onErrorResumeNext(Observable.empty()))
                    .subscribe(this::show);
            pending.add(reload);
        }
    }

    public void onViewDestroyed() {
        pending.clear();
    }

    public void onBackClick() {
        view.closePage();
    }

    public void onAddDeviceClick() {
        view.showIconDialog(ResUtils.getString(R.string.add_device), R.mipmap.wifi_normal_1,
                ResUtils.getString(R.string.add_device_way), ResUtils.getString(R.string.add_by_search),
                ResUtils.getString(R.string.add_by_steps));
    }

    public void onIconDialogPositive() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_find_ssid_network_mode", view.getNetworkMode());
        bundle.putString("arg_token", view.getToken());
        SsidListFragement fragment = new SsidListFragement();
        fragment.setArguments(bundle);
        view.startChild(fragment);
    }

    public void onIconDialogNegative() {
        view.startChild(ConfigTipsFragment.newInstance(view.getNetworkMode(), view.getToken()));
    }

    private DeviceInfo selected() {
        return devices.get(view.getSelectedPosition());
    }

    /**
     * A thermostat row opens the control screen; other rows do nothing.
     */
    public void onItemClick() {
        DeviceInfo device = selected();
        if (device.getItemType() == DeviceInfo.DEVICE_TYPE_THERMOSTAT
                || device.getItemType() == DeviceInfo.DEVICE_TYPE_GATEWAY_THERMOSTAT) {
            ControlInfo info = new ControlInfo();
            info.token = view.getToken();
            info.networkMode = view.getNetworkMode();
            info.device = device;
            view.startChild(ThermostatControlFragment.newInstance(info));
        }
    }

    public void onItemLongClick() {
        if (view.getNetworkMode() == ControlManager.NetworkMode.DIRECT_MODE) {
            view.showToast(ResUtils.getString(R.string.cannot_do_direct_mode));
            return;
        }
        view.showConfirmDialog(ResUtils.getString(R.string.dialog_notice), ResUtils.getString(R.string.really_want_remove),
                ResUtils.getString(R.string.remove_yes), ResUtils.getString(R.string.remove_no));
    }

    public void onConfirmDialogPositive() {
        request(model.removeDevice(view.getToken(), selected().deviceId), result -> refreshDevices());
    }

    public void onResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == REQUEST_RENAME || requestCode == REQUEST_ADD_THERMOSTAT || requestCode == REQUEST_ADD_RECEIVER) {
            refreshDevices();
        }
    }
}
