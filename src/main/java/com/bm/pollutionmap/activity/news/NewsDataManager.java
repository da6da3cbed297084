/*
 * A single shared manager that keeps news lists per type in memory and in the "news_data"
 * preferences file, and grows them with pages fetched through ApiNewsUtils. loadData queues each
 * listener under its type in cacheListener. While loadingMap marks that type as loading, later
 * calls only add to the queue, so one request answers every waiting listener and then clears the
 * queue. loadData either refreshes page 1, when asked to or when the cache is an hour old, or goes
 * to loadNextPageData. That method appends the next page, or splits it around the existing items
 * on pull-up loads, widens the stored time bounds and writes the list back to disk. The type list
 * uses the same queue-while-loading scheme with its own callback list, while top lists are fetched
 * on every call and stored under separate keys.
 */
package com.bm.pollutionmap.activity.news;

import android.content.Context;
import android.content.SharedPreferences;

import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.http.ApiNewsUtils;
import com.bm.pollutionmap.http.ApiNewsUtils.NewsList;
import com.bm.pollutionmap.http.ApiNewsUtils.NewsType;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.base.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class NewsDataManager {
    /**
     * Page size sent with every list request; it also caps the random split used for pull-up
     * loads.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Last top list fetched for each type; cacheTopDisk persists it.
     */
    private final HashMap<String, ApiNewsUtils.NewsList> topData = new HashMap<>();
    /**
     * One list object per type, filled from disk on first use by getCacheData. Load callbacks
     * change this same object and hand it to listeners.
     */
    private final HashMap<String, ApiNewsUtils.NewsList> cacheData = new HashMap<>();
    /**
     * True while a request for the key is in flight. The key is "type_list" for the type list and
     * the news type otherwise; a missing entry counts as not loading.
     */
    private final HashMap<String, Boolean> loadingMap = new HashMap<>();
    /**
     * Listeners waiting for each type; the queue is emptied after every delivery.
     */
    private final HashMap<String, List<OnDataLoadListener>> cacheListener = new HashMap<>();
    /**
     * Cached type list; null or empty means it must be fetched.
     */
    private List<NewsType> newsTypes;
    private static NewsDataManager instance;
    private final List<BaseApi.INetCallback> typeListenerList = new ArrayList<>();
    /**
     * Created on first use by getRandomIndex.
     */
    Random random;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static NewsDataManager getInstance() {
        if (instance == null) {
            instance = new NewsDataManager();
        }
        return instance;
    }

    private NewsDataManager() {
    }

    /**
     * Every callback is queued first. If the type list is already loading, the call returns and
     * the pending request answers it. A non-empty cached list is delivered at once with an empty
     * tag. Otherwise one request is made, and success or failure both clear the flag and empty the
     * queue.
     */
    public void getTypeList(BaseApi.INetCallback<List<NewsType>> callback) {
        typeListenerList.add(callback);
        Boolean bo = loadingMap.get("type_list");
        if (bo != null && bo) {
            return;
        }

        if (newsTypes != null && newsTypes.size() != 0) {
            for (BaseApi.INetCallback<List<NewsType>> callback2 : typeListenerList) {
                callback2.onSuccess("", newsTypes);
            }
            typeListenerList.clear();
            return;
        }
        loadingMap.put("type_list", true);
        ApiNewsUtils.JK_NewsTypeList(new BaseApi.INetCallback<List<NewsType>>() {
            @Override
            public void onSuccess(String tag, List<NewsType> m) {
                newsTypes = m;
                loadingMap.put("type_list", false);
                for (BaseApi.INetCallback<List<NewsType>> callback : typeListenerList) {
                    callback.onSuccess(tag, newsTypes);
                }
                typeListenerList.clear();
            }

            @Override
            public void onFail(String tag, String message) {
                loadingMap.put("type_list", false);
                for (BaseApi.INetCallback<List<NewsType>> callback : typeListenerList) {
                    callback.onFail(tag, message);
                }
                typeListenerList.clear();
            }
        });
    }

    /**
     * Sends the bean's id, type, pageIndex and hc with the stored user id; the callback receives
     * the raw response.
     */
    public void requestNewsPraise(NewsBean newsBean, BaseV2Api.INetCallback<String> callback) {
        String userId = PreferenceUtil.getUserId(App.getInstance());
        ApiNewsUtils.JK_NewsPraise_V1(newsBean.id, userId, newsBean.type, newsBean.pageIndex, newsBean.hc, callback);
    }

    public void requestRemovePraise(NewsBean newsBean, BaseV2Api.INetCallback<String> callback) {
        String userId = PreferenceUtil.getUserId(App.getInstance());
        ApiNewsUtils.JK_NewsPraise_Remove_V1(newsBean.id, userId, newsBean.type, newsBean.pageIndex, newsBean.hc, callback);
    }

    /**
     * Equivalent to no forced refresh, no pull-up and no autoData.
     */
    public void loadData(String type, OnDataLoadListener listener) {
        loadData(type, false, false, false, listener);
    }

    /**
     * oldFlag is true when the cache's firstLoadTime is at least an hour old. Example with
     * checkLoad and autoData false: a cache of 20 items loaded 30 minutes ago goes to the next
     * page, the same cache loaded 2 hours ago refreshes page 1, and an empty cache always goes to
     * the next page. checkLoad true always refreshes page 1.
     */
    public void loadData(String type, boolean checkLoad, boolean up, boolean autoData, OnDataLoadListener listener) {
        List<OnDataLoadListener> cacheList = cacheListener.get(type);
        if (cacheList == null) {
            cacheList = new ArrayList<>();
            cacheListener.put(type, cacheList);
        }
        cacheList.add(listener);
        // This listener is already queued, so the request in flight will answer it.
        if (loadingMap.get(type) != null && loadingMap.get(type)) {
            return;
        }
        NewsList newslist = getCacheData(type);
        boolean oldFlag = System.currentTimeMillis() - newslist.firstLoadTime >= 60 * 60 * 1000;
        if (!checkLoad && (autoData || !oldFlag || newslist.list.size() <= 0)) {
            loadNextPageData(newslist, type, up);
        } else {
            loadingMap.put(type, true);
            ApiNewsUtils.JK_NewsList(PreferenceUtil.getUserId(App.getInstance()),
                    "0", type, 1, PAGE_SIZE, up, newslist.earlyPubTime, newslist.lastPubTime, newslist.earlyCrawTime, newslist.lastCrawTime,
                    new BaseApi.INetCallback<NewsList>() {
                        @Override
                        public void onSuccess(String tag, NewsList m) {
                            // The cache is replaced only when page 1 has items and its first id
                            // differs from firstNewsId, which must be non-null. Otherwise the call
                            // falls through to a next-page load.
                            if (m.list.size() > 0 && !newslist.firstNewsId.equals(m.list.get(0).id)) {
                                newslist.list.clear();
                                newslist.list.addAll(m.list);
                                // total only ever grows.
                                if (newslist.total < m.total) {
                                    newslist.total = m.total;
                                }
                                newslist.pageIndex = m.pageIndex;
                                newslist.pageSize = m.pageSize;
                                newslist.earlyCrawTime = m.earlyCrawTime;
                                newslist.lastCrawTime = m.lastCrawTime;
                                newslist.earlyPubTime = m.earlyPubTime;
                                newslist.lastPubTime = m.lastPubTime;
                                newslist.firstLoadTime = System.currentTimeMillis();
                                newslist.firstNewsId = m.list.size() > 0 ? m.list.get(0).id : "0";
                                loadingMap.put(type, false);
                                List<OnDataLoadListener> cacheList = cacheListener.get(type);
                                if (cacheList != null) {
                                    for (OnDataLoadListener listener : cacheList) {
                                        if (listener != null) {
                                            listener.onLoadFinish(type, m);
                                        }
                                    }
                                    cacheList.clear();
                                }
                                cacheDisk(type);
                            } else {
                                loadNextPageData(newslist, type, up);
                            }
                        }

                        @Override
                        public void onFail(String tag, String message) {
                            // A failed refresh still falls back to the next page, so queued
                            // listeners get an answer.
                            loadNextPageData(newslist, type, up);
                        }
                    });
        }
    }

    /**
     * Top lists are not queued: each call makes its own request. On failure the listener receives
     * null and nothing is stored.
     */
    public void loadTopData(final String type, OnDataLoadListener listener) {
        ApiNewsUtils.JK_NewsListTop(type, new BaseApi.INetCallback<NewsList>() {
            @Override
            public void onSuccess(String tag, NewsList m) {
                if (listener != null) {
                    listener.onLoadFinish(type, m);
                }
                topData.put(type, m);
                cacheTopDisk(type);
            }

            @Override
            public void onFail(String tag, String message) {
                if (listener != null) {
                    listener.onLoadFinish(type, null);
                }
            }
        });
    }

    /**
     * Puts the disk-cached top items of the type at the front of its in-memory list; an empty top
     * list leaves the list unchanged.
     */
    private synchronized void syncTopData(String type) {
        NewsList listData = getCacheData(type);
        NewsList topData = getCacheTopDisk(type);
        if (!topData.list.isEmpty()) {
            if (!listData.list.containsAll(topData.list)) {
                listData.list.removeAll(topData.list);
            }
            listData.list.addAll(0, topData.list);
        }
    }

    /**
     * When the server reports no more data and the list is non-empty, queued listeners get the
     * cached list without any request. Otherwise page pageIndex + 1 is requested, together with
     * the known time bounds.
     */
    private void loadNextPageData(NewsList newslist, String type, boolean up) {
        List<OnDataLoadListener> cacheList = cacheListener.get(type);
        List<NewsBean> newsBeans = newslist.list;
        if (!newslist.hasMoreData() && newsBeans != null && newsBeans.size() != 0) {
            for (OnDataLoadListener listener : cacheList) {
                if (listener != null) {
                    listener.onLoadFinish(type, newslist);
                }
            }
            cacheList.clear();
            return;
        } else {
            // For a cached pageIndex of 2, this asks for page 3.
            int nextPage = newslist.pageIndex + 1;
            ApiNewsUtils.JK_NewsList(PreferenceUtil.getUserId(App.getInstance()),
                    "0", type, nextPage, PAGE_SIZE, up,
                    newslist.earlyPubTime, newslist.lastPubTime,
                    newslist.earlyCrawTime, newslist.lastCrawTime,
                    new BaseApi.INetCallback<NewsList>() {
                        @Override
                        public void onSuccess(String tag, NewsList m) {
                            // Reads the list again from cacheData; when getCacheData supplied
                            // newslist, this is the same object.
                            NewsList list = cacheData.get(type);
                            // A first-page result sets firstLoadTime and firstNewsId again,
                            // because the one-hour age check relies on them.
                            if (nextPage == 1) {
                                list.firstLoadTime = System.currentTimeMillis();
                                list.firstNewsId = m.list.size() > 0 ? m.list.get(0).id : "0";
                                list.pageIndex = m.pageIndex;
                            } else {
                                // The server answered page 1 although a later page was requested.
                                // The page counts as used only when it is full: a cache at page 3
                                // that asks for page 4 and gets 10 items on page 1 moves to page
                                // 4.
                                if (m.pageIndex == 1) {
                                    list.firstLoadTime = System.currentTimeMillis();
                                    list.firstNewsId = m.list.size() > 0 ? m.list.get(0).id : "0";
                                    if (m.list.size() == PAGE_SIZE) {
                                        list.pageIndex++;
                                    }
                                    list.pageSize = m.pageSize;
                                } else if (m.list.size() != 0) {
                                    list.pageIndex = m.pageIndex;
                                    list.pageSize = m.pageSize;
                                }
                            }
                            if (m.list.size() != 0) {
                                // Pull-up splits the page. The first randIndex items, between 1
                                // and min(size, 10), go to the top and the rest to the bottom.
                                // Example: with 7 items and randIndex 3, items 0 to 2 are
                                // prepended and 3 to 6 appended.
                                if (up) {
                                    int randIndex = getRandomIndex(1, Math.min(m.list.size(), PAGE_SIZE));
                                    List<NewsBean> top = m.list.subList(0, randIndex);
                                    list.list.addAll(0, top);
                                    if (randIndex < m.list.size()) {
                                        list.list.addAll(m.list.subList(randIndex, m.list.size()));
                                    }
                                } else {
                                    list.list.addAll(m.list);
                                }

                                if (list.total < m.total) {
                                    list.total = m.total;
                                }
                                // A stored 0 means the bound is unset. The early bounds keep the
                                // minimum and the last bounds keep the maximum.
                                if (list.earlyCrawTime == 0 || list.earlyCrawTime > m.earlyCrawTime) {
                                    list.earlyCrawTime = m.earlyCrawTime;
                                }
                                if (list.lastCrawTime == 0 || list.lastCrawTime < m.lastCrawTime) {
                                    list.lastCrawTime = m.lastCrawTime;
                                }
                                if (list.earlyPubTime == 0 || list.earlyPubTime > m.earlyPubTime) {
                                    list.earlyPubTime = m.earlyPubTime;
                                }
                                if (list.lastPubTime == 0 || list.lastPubTime < m.lastPubTime) {
                                    list.lastPubTime = m.lastPubTime;
                                }
                            }

                            // Listeners get the whole cached list, not only the new page.
                            loadingMap.put(type, false);
                            List<OnDataLoadListener> cacheList = cacheListener.get(type);
                            if (cacheList != null) {
                                for (OnDataLoadListener listener : cacheList) {
                                    if (listener != null) {
                                        listener.onLoadFinish(type, list);
                                    }
                                }
                                cacheList.clear();
                            }
                            cacheDisk(type);
                        }

                        @Override
                        public void onFail(String tag, String message) {
                            // On failure, listeners still get the current cached list unchanged,
                            // and nothing is written to disk.
                            NewsList list = cacheData.get(type);
                            loadingMap.put(type, false);
                            List<OnDataLoadListener> cacheList = cacheListener.get(type);
                            if (cacheList != null) {
                                for (OnDataLoadListener listener : cacheList) {
                                    if (listener != null) {
                                        listener.onLoadFinish(type, list);
                                    }
                                }
                                cacheList.clear();
                            }
                        }
                    });
        }
        // Marks the type as loading, so further loadData calls only queue their listener until a
        // callback clears the flag.
        loadingMap.put(type, true);
    }

    /**
     * Returns a value in [start, end] by drawing from 0..end and discarding draws below start; if
     * end < start, it returns end. Example: start 1, end 7 draws 0 to 7 and retries on 0.
     */
    private int getRandomIndex(int start, int end) {
        if (end < start) {
            return end;
        }
        if (random == null) {
            random = new Random();
        }
        while (true) {
            int randomNum = random.nextInt(end + 1);
            if (randomNum >= start && randomNum <= end) {
                return randomNum;
            }
        }
    }

    /**
     * Rounds the page count up: 25 items with page size 10 give 2 full pages plus a remainder, so
     * 3. Null or empty gives 1.
     */
    private int getCurrentPageIndex(List<NewsBean> newsBeans, int pageSize) {
        if (newsBeans == null || newsBeans.size() == 0) {
            return 1;
        }
        int pageIndex = newsBeans.size() / pageSize;
        if (newsBeans.size() % pageSize != 0) {
            pageIndex++;
        }
        return pageIndex;
    }

    /**
     * Reads from disk only on the first call for a type; later calls return the same in-memory
     * object.
     */
    public NewsList getCacheData(String type) {
        NewsList list = cacheData.get(type);
        if (list == null) {
            list = getCacheDisk(type);
            cacheData.put(type, list);
        }
        return list;
    }

    /**
     * 缓存该类型的新闻列表及第一页数据的加载时间
     */
    private void cacheDisk(String type) {
        // The age is stored apart from the list because getCacheDisk overwrites firstLoadTime from
        // that key. A missing list stores 0.
        SharedPreferences sp = App.getInstance().getSharedPreferences("news_data", Context.MODE_PRIVATE);
        NewsList listData = cacheData.get(type);
        PreferenceUtil.putObject(sp, "type_" + type, listData);
        if (listData != null) {
            sp.edit().putLong("type_first_time_" + type, listData.firstLoadTime).apply();
        } else {
            sp.edit().putLong("type_first_time_" + type, 0L).apply();
        }
    }

    public NewsList getCacheDisk(String type) {
        SharedPreferences sp = App.getInstance().getSharedPreferences("news_data", Context.MODE_PRIVATE);
        // When nothing is stored, a new empty NewsList is returned.
        NewsList list = PreferenceUtil.getObject(sp, "type_" + type, new NewsList());
        // A missing time reads as 0, so loadData treats the list as more than an hour old.
        long firstTime = sp.getLong("type_first_time_" + type, 0L);
        list.firstLoadTime = firstTime;
        return list;
    }

    private void cacheTopDisk(String type) {
        SharedPreferences sp = App.getInstance().getSharedPreferences("news_data", Context.MODE_PRIVATE);
        NewsList listData = topData.get(type);
        // Top lists use the "type_top_" prefix, so they never overwrite the normal list of the
        // same type.
        PreferenceUtil.putObject(sp, "type_top_" + type, listData);
    }

    public NewsList getCacheTopDisk(String type) {
        SharedPreferences sp = App.getInstance().getSharedPreferences("news_data", Context.MODE_PRIVATE);
        NewsList list = PreferenceUtil.getObject(sp, "type_top_" + type, new NewsList());
        return list;
    }

    /**
     * data can be null when a top-list request fails.
     */
    public interface OnDataLoadListener {
        void onLoadFinish(String type, NewsList data);
    }
}
