/*
 * Connects HomePageFragment's view fields to the inflated layout and releases them again. The
 * constructor runs the base binding first, then looks up each view by id and casts it to the
 * field's type, failing when a view is missing or has another type. unbind clears every field,
 * refuses a second call and finishes by delegating to the base binding, so the fields must not be
 * used after it runs.
 */
package com.dranefen.android.home.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    super(target, source);
    this.target = target;

    // The description string names the field, so a failed lookup reports which field had no
    // matching view.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mMenuView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mMenuView'", RecyclerView.class);
    target.mNoticeLl = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mNoticeLl'", LinearLayout.class);
    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mNoticeTv'", TextView.class);
    target.mRecommendLl = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'mRecommendLl'", LinearLayout.class);
    target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRecommendView'", RecyclerView.class);
    target.mServerLl = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'mServerLl'", LinearLayout.class);
    target.mServerRv = Utils.findRequiredViewAsType(source, R.id.rv_server, "field 'mServerRv'", RecyclerView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mLocationTv'", TextView.class);
    target.mScanTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mScanTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // Clearing target before the fields makes any later unbind call throw, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mBanner = null;
    target.mMenuView = null;
    target.mNoticeLl = null;
    target.mNoticeTv = null;
    target.mRecommendLl = null;
    target.mRecommendView = null;
    target.mServerLl = null;
    target.mServerRv = null;
    target.mLocationTv = null;
    target.mScanTv = null;

    // The base class releases its own bindings only after this class's fields are cleared, the
    // reverse of the construction order.
    super.unbind();
  }
}
