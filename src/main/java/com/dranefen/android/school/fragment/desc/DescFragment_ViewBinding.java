/*
 * Binds DescFragment's description TextView from the inflated layout and clears it again.
 * Construction fills the field, and unbind must run once, after which the fragment no longer holds
 * the view.
 */
package com.dranefen.android.school.fragment.desc;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;

public class DescFragment_ViewBinding extends BaseFragment_ViewBinding
{
    private DescFragment target;

    @UiThread
    public DescFragment_ViewBinding(DescFragment target, View source)
    {
        super(target, source);

        this.target = target;

        // ButterKnife throws if tv_school_desc is missing from the layout or is not a TextView.
        target.mSchoolDescTv = Utils.findRequiredViewAsType(source, R.id.tv_school_desc, "field 'mSchoolDescTv'", TextView.class);
    }

    @Override
    public void unbind()
    {
        DescFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the field before the parent unbind drops this fragment's hold on the view.
        target.mSchoolDescTv = null;

        super.unbind();
    }
}
