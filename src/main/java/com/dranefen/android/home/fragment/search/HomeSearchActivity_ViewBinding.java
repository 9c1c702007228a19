/*
 * Connects HomeSearchActivity's three view fields to views found by id, either in the activity's
 * decor view or in a given root, and clears the fields again on unbind. Each lookup is required,
 * so a missing view or a view of the wrong type makes construction fail. Unbind may be called only
 * once.
 */
package com.dranefen.android.home.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
    private HomeSearchActivity target;

    @UiThread
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
        // When no root is given, the search covers the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
        this.target = target;

        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
        target.mConfirmTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mConfirmTv'", TextView.class);
        target.mSearchLv = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mSearchLv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchActivity target = this.target;
        // A second unbind throws, because the first unbind already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEt = null;
        target.mConfirmTv = null;
        target.mSearchLv = null;
    }
}
