/*
 * Fills the SSID row holder's text and icon fields by view id. findRequiredViewAsType fails if a
 * view is absent or of another type. unbind clears both fields, and it may be called only once.
 */
package com.talvefen.saswell.adapter.listview.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvefen.saswell.curv.R;

public class SsidItemHolder_ViewBinding implements Unbinder {
    private SsidItemHolder holder;

    public SsidItemHolder_ViewBinding(SsidItemHolder holder, View source) {
        this.holder = holder;

        holder.tvSsid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'tvSsid'", TextView.class);
        holder.ivSsidSingal = Utils.findRequiredViewAsType(source, R.id.iv_ssid_singal, "field 'ivSsidSingal'", ImageView.class);
    }

    @Override
    public void unbind() {
        SsidItemHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped before the fields are cleared, so any later unbind call
        // reaches the exception above.
        this.holder = null;

        holder.tvSsid = null;
        holder.ivSsidSingal = null;
    }
}
