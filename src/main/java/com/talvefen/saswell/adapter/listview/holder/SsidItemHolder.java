/*
 * A list row that shows a Wi-Fi network name next to a signal icon chosen from the network's
 * signal level. The row layout is inflated during base construction, and the binding class fills
 * the two view fields before bind is first called.
 */
package com.talvefen.saswell.adapter.listview.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.SsidInfo;

import thermostat.app.core.utils.ResUtils;

public class SsidItemHolder extends BaseItemHolder<SsidInfo> {

    private SsidItemHolder() {
    }

    public static SsidItemHolder create() {
        return new SsidItemHolder();
    }

    /**
     * These fields have no initializer because the binding class assigns them during the base
     * constructor, and an initializer would run afterward and clear them.
     */
    TextView tvSsid;
    ImageView ivSsidSingal;

    private SsidInfo info;

    @Override
    protected View createView() {
        View view = ResUtils.inflate(R.layout.list_item_ssid_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bind(SsidInfo info) {
        this.info = info;
        tvSsid.setText(this.info.ssid);
        updateSignalIcon();
    }

    /**
     * Levels 86 to 100 show wifi_normal_1, 71 to 85 wifi_normal_2, and 56 to 70 wifi_normal_3;
     * anything else shows wifi_normal. For example, a level of 60 gets wifi_normal_3.
     */
    private void updateSignalIcon() {
        if (info.signalLevel > 85 && info.signalLevel <= 100)
            ivSsidSingal.setImageDrawable(ResUtils.getDrawable(R.mipmap.wifi_normal_1));
        else if (info.signalLevel > 70)
            ivSsidSingal.setImageDrawable(ResUtils.getDrawable(R.mipmap.wifi_normal_2));
        else if (info.signalLevel > 55)
            ivSsidSingal.setImageDrawable(ResUtils.getDrawable(R.mipmap.wifi_normal_3));
        else
            ivSsidSingal.setImageDrawable(ResUtils.getDrawable(R.mipmap.wifi_normal));
    }

}
