/*
 * Connects SchoolMataDetailActivity's two annotated TextView fields to views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view.
 * unbind nulls the fields so the binding no longer holds the activity.
 */
package com.dranefen.android.school.schoolmate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class SchoolMataDetailActivity_ViewBinding implements Unbinder {
    private SchoolMataDetailActivity target;

    @UiThread
    public SchoolMataDetailActivity_ViewBinding(SchoolMataDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolMataDetailActivity_ViewBinding(SchoolMataDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // the quoted field name goes into that error message.
        target.mSchoolMateNameTv =
                Utils.findRequiredViewAsType(
                        source, R.id.tv_school_mate_name, "field 'mSchoolMateNameTv'",
                        TextView.class);
        target.mSchoolMateDescTv =
                Utils.findRequiredViewAsType(
                        source, R.id.tv_school_mate_desc, "field 'mSchoolMateDescTv'",
                        TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolMataDetailActivity target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSchoolMateNameTv = null;
        target.mSchoolMateDescTv = null;
    }
}
