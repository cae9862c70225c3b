// Stand-in for bga-refreshlayout's BGANormalRefreshViewHolder: the texts the refresh header shows.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class BGANormalRefreshViewHolder {
    final boolean loadingMoreEnabled;
    /**
     * Every text starts empty here; the library's holder has non-empty defaults.
     */
    String pullDownRefreshText = "", refreshingText = "", releaseRefreshText = "", loadingMoreText = "";

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        loadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setPullDownRefreshText(String text) {
        pullDownRefreshText = text;
    }

    public void setRefreshingText(String text) {
        refreshingText = text;
    }

    public void setReleaseRefreshText(String text) {
        releaseRefreshText = text;
    }

    public void setLoadingMoreText(String text) {
        loadingMoreText = text;
    }
}
