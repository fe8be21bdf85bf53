package com.talvefen.saswell.ui.fragment.rename;

import android.os.Bundle;
import android.view.View;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.RenameInfo;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;

import thermostat.app.core.base.BasePresenter;

/**
 * Renames a device; the page closes with its result so that the list reloads.
 */
public class RenameFragment extends BaseFragment {
    public static final String ARG_RENAME_INFO = "arg_rename_info";

    public static RenameFragment newInstance(RenameInfo info) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_RENAME_INFO, info);
        RenameFragment fragment = new RenameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rename;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
    }
}
