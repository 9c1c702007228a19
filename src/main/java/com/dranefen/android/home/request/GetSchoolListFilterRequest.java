/*
 * Request type with no fields, so an instance carries no data.
 */
package com.dranefen.android.home.request;

public class GetSchoolListFilterRequest {

}
