/*
 * Binds LifeFragment's layout-backed fields to views found by id and type in the inflated layout,
 * and unbind releases them. The base binding runs first in the constructor and last in unbind. The
 * header strip is not bound here because LifeFragment builds it in code.
 */
package com.dranefen.android.home.schoolmate;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;

public class LifeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LifeFragment target;

    @UiThread
    public LifeFragment_ViewBinding(LifeFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, so a layout change fails here instead of leaving a null field.
        target.mSchoolmateCircle = Utils.findRequiredViewAsType(source, R.id.rv_schoolmate_circle, "field 'mSchoolmateCircle'", RecyclerView.class);
        target.mActionBarRl = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'mActionBarRl'", RelativeLayout.class);
        target.mSendStateTv = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mSendStateTv'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LifeFragment target = this.target;
        // A second unbind is rejected, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSchoolmateCircle = null;
        target.mActionBarRl = null;
        target.mSendStateTv = null;
        target.mSwipeRefreshLayout = null;

        super.unbind();
    }
}
