/*
 * Binds EnrollFragment's chart and three label views from the inflated layout, and clears them on
 * unbind. Each view id must exist with the expected type, and unbind may run only once per
 * binding.
 */
package com.dranefen.android.school.fragment.enroll;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;

import lecho.lib.hellocharts.view.LineChartView;

public class EnrollFragment_ViewBinding extends BaseFragment_ViewBinding
{
    private EnrollFragment target;

    @UiThread
    public EnrollFragment_ViewBinding(EnrollFragment target, View source)
    {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has a different
        // type.
        target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChartView'", LineChartView.class);

        target.mEnrollProvinceTv = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mEnrollProvinceTv'", TextView.class);

        target.mEnrollTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_enroll_type, "field 'mEnrollTypeTv'", TextView.class);

        target.mEnrollSubjectTv = Utils.findRequiredViewAsType(source, R.id.tv_enroll_subject, "field 'mEnrollSubjectTv'", TextView.class);

    }

    @Override
    public void unbind()
    {
        EnrollFragment target = this.target;
        if (target == null)
        {
            // Reaching here means unbind already ran, because the first call sets target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Nulling all four fields stops the fragment from holding views that outlive their layout.
        target.mLineChartView    = null;
        target.mEnrollProvinceTv = null;
        target.mEnrollTypeTv = null;
        target.mEnrollSubjectTv = null;

        super.unbind();
    }
}
