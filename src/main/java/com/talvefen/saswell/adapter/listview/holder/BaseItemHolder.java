/*
 * Base for list rows that build their own view. The constructor inflates the row through
 * createView and tags the view with the holder, and setItem forwards each item to bind.
 */
package com.talvefen.saswell.adapter.listview.holder;

import android.view.View;

import com.orhanobut.logger.Logger;

import thermostat.app.core.utils.ResUtils;

public abstract class BaseItemHolder<T> {

    private View itemView;

    /**
     * createView runs inside this constructor, before a subclass's field initializers, so views
     * that a subclass binds there must not have initializers.
     */
    BaseItemHolder() {
        Logger.d("BaseViewHolder init.");
        ResUtils.init();
        itemView = createView();
        itemView.setTag(this);
    }

    public View getItemView() {
        return itemView;
    }

    protected abstract View createView();

    protected abstract void bind(T data);

    public void setItem(T data) {
        bind(data);
    }
}
