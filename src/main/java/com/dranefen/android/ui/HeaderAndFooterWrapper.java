/*
 * Puts header views at positions 0 to h-1, where h is the header count, and the inner adapter's
 * rows after them. Each adapter method first checks whether the position is a header and otherwise
 * delegates, with the position reduced by h. The observer registered in the constructor sends
 * inner changes on with positions raised by h. Headers can only be added, and each addition
 * refreshes the whole list.
 */
package com.dranefen.android.ui;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows header views above the rows of an inner adapter. Positions are shifted by the number of
 * headers, and every change the inner adapter reports is passed on, so notifying the inner
 * adapter alone keeps the list current.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header view types count up from this value: the first header gets 100000 and the third
     * 100002. onCreateViewHolder tells a header type from an inner one by looking it up in
     * mHeaderViews.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    /**
     * Keys are header view types in the order the headers were added, so keyAt(position) gives the
     * type of the header shown at that position.
     */
    private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        // Each inner notification is sent again with its positions moved past the headers. For
        // example, with 2 headers an inner insert at 0 becomes an insert at 2.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A whole-list change has no positions to shift.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Same fallback RecyclerView uses: a multi-item move has no single notification.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Each header gets its own view type, so the view is never bound to another row.
     */
    public void addHeaderView(View view) {
        // The key is the current count plus the base, so keys only grow and stay in adding order.
        // The full refresh is needed because every inner row moves down one position.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
        notifyDataSetChanged();
    }

    private int getHeadersCount() {
        return mHeaderViews.size();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // With headers at keys 100000 and 100001, position 1 returns 100001.
            return mHeaderViews.keyAt(position);
        }
        // With 2 headers, wrapper position 5 maps to inner position 3.
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inner view types are not found here and fall through to the inner adapter.
        View headerView = mHeaderViews.get(viewType);
        if (headerView != null) {
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract. The
            // stored header view is used directly and is not inflated.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            // Header views already hold their content, so there is nothing to bind.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        // For example, 2 headers and 10 inner rows give 12.
        return getHeadersCount() + mInnerAdapter.getItemCount();
    }
}
