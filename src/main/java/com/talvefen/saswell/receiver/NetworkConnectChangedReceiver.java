/*
 * Watches network broadcasts and reports, once per receiver, when the device joins a WiFi network
 * whose name carries one of two markers. Only the connectivity-change branch changes state. Its
 * first broadcast with network info fixes previousSsid. A connected, available WiFi network whose
 * extra info matches is then stored in connectedSsid and passed to the callback together with
 * previousSsid. Other connected network types are only logged.
 */
package com.talvefen.saswell.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import thermostat.app.core.utils.WifiConnectCallback;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    String connectedSsid;
    /**
     * Extra info from the first connectivity broadcast that carries network info, whatever its
     * type or state; it is never updated afterwards.
     */
    String previousSsid;
    Boolean firstChange = true;
    /**
     * The callback receives the matching network name first and previousSsid second.
     */
    WifiConnectCallback connectionReporter;

    public NetworkConnectChangedReceiver(WifiConnectCallback connectionReporter) {
        this.connectionReporter = connectionReporter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)){ //判断Wifi状态发生改变
            intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
        }
         if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo.State state = ((NetworkInfo) parcelableExtra).getState(); //获取wifi状体
                boolean isConnected = state == NetworkInfo.State.CONNECTED;// 判断网络是否连接
            }
        }else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
             NetworkInfo parcelableExtra = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
             // Returning before the firstChange check means a broadcast without network info does
             // not fix previousSsid.
             if (parcelableExtra == null) {
                 return;
             }
             Log.e("之前wifi的名称",String.valueOf(parcelableExtra.getExtraInfo()));
             String connectWifi;
                // Example: broadcasts with extra info "X" then "Y_Thermostat" give previousSsid
                // "X", and the second one, once connected over WiFi, reports ("Y_Thermostat",
                // "X"). If the very first broadcast already matches, both arguments are the same
                // name.
                if (firstChange) {
                 connectWifi=parcelableExtra.getExtraInfo();
                 previousSsid=parcelableExtra.getExtraInfo();
                 firstChange=false;
                }else{
                    connectWifi=parcelableExtra.getExtraInfo();
                }
            // 判断网络是否已连接并且可用
            if (parcelableExtra != null) {
                NetworkInfo.State state = parcelableExtra.getState();
                // Only a connected and available network goes on; any other state is just logged
                // as disconnected.
                if (NetworkInfo.State.CONNECTED == state && parcelableExtra.isAvailable()) {
                    if (parcelableExtra.getType() == ConnectivityManager.TYPE_WIFI) {
                        Log.e("连接上wifi的名称",String.valueOf(parcelableExtra.getExtraInfo()));
                        // connectedSsid is set once and never cleared, so later matching
                        // connections are not reported again. connectionReporter has to be set
                        // before a matching connection arrives. A network whose name is not given
                        // never matches.
                        if (TextUtils.isEmpty(connectedSsid)&&connectWifi!=null&&(connectWifi.contains("SASWELL")||connectWifi.contains("Thermostat"))) {
                            connectedSsid=connectWifi;
                            connectionReporter.onWifiConnected(connectedSsid,previousSsid);
                            Log.e("发送信息","1111111");
                        }
                        // WiFi网络
                    } else if (parcelableExtra.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Log.e("TAG", describeNetwork(parcelableExtra.getType()) + "连上（3g）");
                    } else {
                        // Connected networks other than WiFi or mobile end handling here.
                        return;
                    }
                } else{
                    String str = describeNetwork(parcelableExtra.getType()) + "断开";
                    Log.e("TAG", str);
                }
            }
         }
    }

    /**
     * Gives a log label for mobile or WiFi types and an empty string for any other type.
     */
    private String describeNetwork(int type){
        String netWorkType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            netWorkType =  "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            netWorkType = "WIFI网络";
        }
        return  netWorkType;
    }
}
