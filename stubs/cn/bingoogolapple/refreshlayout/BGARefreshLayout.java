// Stand-in for bga-refreshlayout's BGARefreshLayout: pull down on the content to refresh, scroll a
// RecyclerView child to its end to load more; a header line shows the holder's texts.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate delegate;
    private BGANormalRefreshViewHolder holder;
    private boolean showLoadingMoreView = true, refreshing, loadingMore;
    private final TextView header;
    private final int threshold;
    private float downY;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setVisibility(GONE);
        addView(header);
        // A fixed 60 dp pull arms release-to-refresh here; the library derives that distance from
        // its header view's height.
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setIsShowLoadingMoreView(boolean show) {
        showLoadingMoreView = show;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        holder = refreshViewHolder;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void beginRefreshing() {
        if (refreshing || delegate == null) {
            return;
        }
        refreshing = true;
        showHeader(holder == null ? null : holder.refreshingText);
        delegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void endRefreshing() {
        refreshing = false;
        showHeader(null);
    }

    public void beginLoadingMore() {
        if (loadingMore || refreshing || delegate == null || holder == null || !holder.loadingMoreEnabled) {
            return;
        }
        loadingMore = delegate.onBGARefreshLayoutBeginLoadingMore(this);
        if (loadingMore && showLoadingMoreView) {
            // The loading-more text shows in the top header line here; the library shows a footer
            // below the content.
            showHeader(holder.loadingMoreText);
        }
    }

    public void endLoadingMore() {
        loadingMore = false;
        showHeader(null);
    }

    private void showHeader(String text) {
        header.setText(text);
        header.setVisibility(text == null ? GONE : VISIBLE);
    }

    /** The content is at its top when its first child cannot scroll up. */
    private boolean contentAtTop() {
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > 8 && contentAtTop() && !refreshing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (holder != null && !refreshing) {
                    showHeader(dy > threshold ? holder.releaseRefreshText : holder.pullDownRefreshText);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dy > threshold) {
                    beginRefreshing();
                } else if (!refreshing) {
                    showHeader(null);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
