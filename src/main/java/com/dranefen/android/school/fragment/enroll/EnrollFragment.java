/*
 * Shows a school's past admission scores as a line chart, with the selected province, enroll type
 * and subject above it. initView asks EnrollPresenter to load the data. When the reply arrives,
 * setSchoolEnroll writes the three labels, rebuilds the point and axis lists from schoolEnrolls,
 * then calls setLine to draw them. mAxisXValues and mPointValues are shared between those two
 * methods, so setLine must run only after both lists are filled.
 */
package com.dranefen.android.school.fragment.enroll;

import android.widget.TextView;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.school.entity.SchoolEnroll;
import com.dranefen.android.school.entity.response.GetSchoolEnrollResponse;
import com.dranefen.android.school.fragment.ISchoolDetail;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class EnrollFragment extends BaseFragment<EnrollContract.Presenter> implements EnrollContract.View, ISchoolDetail
{

    @BindView(R.id.chart)
    LineChartView mLineChartView;

    @BindView(R.id.tv_province)
    TextView      mEnrollProvinceTv;

    @BindView(R.id.tv_enroll_type)
    TextView mEnrollTypeTv;

    @BindView(R.id.tv_enroll_subject)
    TextView mEnrollSubjectTv;


    //X轴的标注
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    /**
     * One point per SchoolEnroll, in list order; x is the entry's index and y its score.
     */
    private List<PointValue> mPointValues = new ArrayList<>();

    @Override
    protected BasePresenter getPresenter()
    {
        return new EnrollPresenter();
    }

    @Override
    protected int getLayoutResourceId()
    {
        return R.layout.school_detail_enroll_fragment;
    }

    @Override
    protected void initView()
    {
        mPresenter.getSchoolEnroll();
    }


    //绘制折线图
    private void setLine()
    {
        // setCubic(true) draws a smoothed curve through the points instead of straight segments.
        Line line = new Line(mPointValues).setColor(getResources().getColor(R.color.blue)).setCubic(true);

        List<Line> lines = new ArrayList<>();
        lines.add(line);

        // A new chart data object replaces the old one on every call, so nothing from a previous
        // draw remains.
        LineChartData data = new LineChartData();

        //坐标轴
        Axis axisX = new Axis();
        axisX.setValues(mAxisXValues);
        Axis axisY = new Axis();
        // The X axis is named for the year, and the Y axis below for the score.
        axisX.setName("年");
        axisY.setName("分数");

        //设置坐标轴和折线
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        data.setLines(lines);

        mLineChartView.setLineChartData(data);
    }


    @Override
    public String getTabName()
    {
        return TYPE_SCHOOL_ENROLL;
    }

    @Override
    public void setSchoolEnroll(GetSchoolEnrollResponse.ResponseBody data)
    {
        if (data != null)
        {
            // Each choice list must have an element at its selected position, otherwise get throws
            // IndexOutOfBoundsException; with the default positions of 0, each list needs at least
            // one entry.
            mEnrollProvinceTv.setText(data.schoolEnrollCity.get(data.enrollCitySelectPosition));
            mEnrollTypeTv.setText(data.schoolEnrollType.get(data.enrollTypeSelectPosition));
            mEnrollSubjectTv.setText(data.schoolEnrollSubject.get(data.enrollSubjectSelectPosition));

            // Index i is both the point's x and the axis value, so the label at x = i is that
            // entry's enrollTime. A recreated view gets the data again, so the lists start empty.
            mAxisXValues.clear();
            mPointValues.clear();
            for(int i=0;i<data.schoolEnrolls.size();i++)
            {
                SchoolEnroll schoolEnroll = data.schoolEnrolls.get(i);
                mAxisXValues.add(new AxisValue(i).setLabel(schoolEnroll.enrollTime));
                // intValue keeps only the integer part of the score, so a score of 612.7 would
                // plot at y = 612; two entries give points (0, score0) and (1, score1).
                mPointValues.add(new PointValue(i,schoolEnroll.enrollSubjectArtsFraction.intValue()));
            }

            // With no schoolEnrolls the lists stay empty and the chart is drawn with no points.
            setLine();
        }
    }
}
