/*
 * Looks up the news fragment's list and no-result views in the inflated layout and assigns them to
 * its fields. Binding fails if either id is missing or the view has the wrong type. unbind clears
 * those fields and may run only once.
 */
package com.dranefen.android.school.fragment.news;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;
import com.dranefen.android.ui.MyListView;

public class NewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    // The base class binds its own views first, before this class binds the two fields.
    super(target, source);

    this.target = target;

    target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mNewsLv'", MyListView.class);
    target.mNoResultLl = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'mNoResultLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsLv = null;
    target.mNoResultLl = null;

    super.unbind();
  }
}
