package com.dranefen.android.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the last item comes into view. It is checked on every scroll and
 * after every layout that changes the visible range, so a first page that does not fill the
 * screen also asks for more. After a request it waits until the item count grows; a page that
 * adds nothing therefore ends the loading.
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager mLinearLayoutManager;
    private int mCurrentPage = 0;
    private int mPreviousTotal = 0;
    private boolean mIsLoading = true;

    public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager) {
        mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (mIsLoading && totalItemCount > mPreviousTotal) {
            mIsLoading = false;
            mPreviousTotal = totalItemCount;
        }
        if (!mIsLoading && totalItemCount - visibleItemCount <= firstVisibleItem) {
            mIsLoading = true;
            mCurrentPage++;
            final int currentPage = mCurrentPage;
            // Posted, so the adapter is not changed in the middle of a layout pass.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onLoadMore(currentPage);
                }
            });
        }
    }

    public abstract void onLoadMore(int currentPage);
}
