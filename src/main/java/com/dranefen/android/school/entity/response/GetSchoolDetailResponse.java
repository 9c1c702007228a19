/*
 * Holds a school-detail reply whose data field is the SchoolDetail object itself.
 */
package com.dranefen.android.school.entity.response;

import com.dranefen.android.school.entity.SchoolDetail;

/**
 * 获取学校详情
 */
public class GetSchoolDetailResponse
{
    public SchoolDetail data;
}
