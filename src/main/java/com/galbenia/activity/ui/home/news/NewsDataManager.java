/*
 * A process-wide facade over the older package's news manager. Every method hands its arguments
 * straight to that manager and returns or forwards its result, so behaviour, threading and caching
 * are that manager's.
 */
package com.galbenia.activity.ui.home.news;

import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.http.ApiNewsUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;

import java.util.List;

/**
 * The news screens' access to news data: channel list, the cached and fresh news of a channel, its
 * top news, and marking a news item. Caching and paging are the older package's news manager's.
 */
public class NewsDataManager {

    /**
     * Built eagerly with the class, so getInstance always returns this one object.
     */
    private static final NewsDataManager INSTANCE = new NewsDataManager();

    /**
     * Looked up once, when the single instance is built.
     */
    private final com.bm.pollutionmap.activity.news.NewsDataManager data =
            com.bm.pollutionmap.activity.news.NewsDataManager.getInstance();

    private NewsDataManager() {
    }

    public static NewsDataManager getInstance() {
        return INSTANCE;
    }

    public void getNewsTypes(BaseApi.INetCallback<List<ApiNewsUtils.NewsType>> callback) {
        data.getTypeList(callback);
    }

    /** The news of channel type held in memory or on disk. */
    public ApiNewsUtils.NewsList getCacheData(String type) {
        return data.getCacheData(type);
    }

    /** The top news of channel type kept on disk. */
    public ApiNewsUtils.NewsList getCacheTopDisk(String type) {
        return data.getCacheTopDisk(type);
    }

    /** Loads channel type: the first page again (checkLoad, or when the cache is old) or the next page. */
    public void loadData(String type, boolean checkLoad, boolean up, boolean autoData, OnDataLoadListener listener) {
        // The method reference turns this listener into the callback type the older manager
        // expects, so the listener is called with the channel type and the loaded list.
        data.loadData(type, checkLoad, up, autoData, listener::onLoadFinish);
    }

    /** Loads the top news of channel type. */
    public void loadTopData(String type, OnDataLoadListener listener) {
        data.loadTopData(type, listener::onLoadFinish);
    }

    /**
     * Collecting maps to the older manager's praise request, and cancelling maps to its
     * remove-praise request.
     */
    public void collect(NewsBean newsBean, BaseV2Api.INetCallback<String> callback) {
        data.requestNewsPraise(newsBean, callback);
    }

    public void cancelCollect(NewsBean newsBean, BaseV2Api.INetCallback<String> callback) {
        data.requestRemovePraise(newsBean, callback);
    }

    public interface OnDataLoadListener {
        void onLoadFinish(String type, ApiNewsUtils.NewsList data);
    }
}
