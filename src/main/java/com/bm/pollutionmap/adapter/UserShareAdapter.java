/*
 * Shows a user's shared posts in a ListView, where each row is either a compact sample view or an
 * expanded detail view built by ShareDetailController. Two per-position maps record which rows are
 * expanded and which image a detail view opens on: setShowDetail writes them, getItemViewType
 * reads them, and tapping a detail view collapses it again. Sample rows bind the time, stats, a
 * description with an expand toggle, delete and edit buttons for the owner, and an image grid
 * backed by ImageAdapter. Delete, edit and image taps go to an IShareAdapterListener.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.share.ShareDetailController;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.SquareImageView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserShareAdapter extends BaseAdapter implements View.OnClickListener {
     Context context;
     List<ShareBean> list;
     /**
      * Index of the image each expanded position should start on; getDetailView uses -1 when a
      * position has no entry.
      */
     Map<Integer, Integer> showImageIndex;

     IShareAdapterListener listener;
     CityBean city;
     /**
      * Read once at construction, so a later login or logout is not reflected until a new adapter
      * is made.
      */
     String userId;
     /**
      * Optional. When set, collapsing a detail row scrolls back to it, offset by the header views.
      */
     ListView adapterView;

     /**
      * Both values must stay within 0 to getViewTypeCount()-1 so ListView can recycle each row
      * type separately.
      */
     final int TYPE_DETAIL = 0;
     final int TYPE_SAMPLE = 1;
     /**
      * Keyed by list position rather than by post, so the expanded state stays with a position if
      * the list contents change.
      */
     Map<Integer, Boolean> showDetail;

     public UserShareAdapter(Context context) {
          this.context = context;
          showDetail = new HashMap<Integer, Boolean>();
          showImageIndex = new HashMap<Integer, Integer>();
          this.city = PreferenceUtil.getLocalCity(context);
          this.userId = PreferenceUtil.getUserId(context);
     }

     @Override
     public int getViewTypeCount() {
          return 2;
     }

     @Override
     public int getItemViewType(int position) {
          // Positions with no entry or a false entry are sample rows; only an explicit true gives
          // a detail row.
          if (!showDetail.containsKey(position)) {
               return TYPE_SAMPLE;
          }
          Boolean isDetail = showDetail.get(position);
          if(!isDetail.booleanValue()){
               return TYPE_SAMPLE;
          }
          return TYPE_DETAIL;
     }

     @Override
     public int getCount() {
          if (list == null) {
               return 0;
          }
          return list.size();
     }

     @Override
     public Object getItem(int position) {
          return list.get(position);
     }

     @Override
     public long getItemId(int position) {
          return position;
     }

     /**
      * Reuses the holder stored on a recycled convertView. Because the two row types are recycled
      * separately, convertView here is a sample row.
      */
     public View getSampleView(final int position, View convertView, ViewGroup parent) {
          ViewHolder holder;
          if (convertView == null) {
               holder = new ViewHolder();
               convertView = LayoutInflater.from(context).inflate(R.layout.fragment_share_list_item, null);
               holder.publishTime = (TextView) convertView.findViewById(R.id.share_item_time);
               holder.deleteButton = (TextView) convertView.findViewById(R.id.share_item_delete);
               holder.editButton = (TextView) convertView.findViewById(R.id.share_item_modify);
               holder.expandButton = (TextView) convertView.findViewById(R.id.share_item_expand);
               holder.desc = (TextView) convertView.findViewById(R.id.share_item_desc);
               holder.imageGrid = (IndexGridLayout) convertView.findViewById(R.id.share_item_index_grid);
               holder.statsText = (TextView) convertView.findViewById(R.id.share_item_stats);
               holder.tagText = (TextView) convertView.findViewById(R.id.share_item_tag);
               holder.titleText = (TextView) convertView.findViewById(R.id.share_item_title);
               holder.detailLayout = (ViewGroup) convertView.findViewById(R.id.share_item_detatil_parent);

               holder.cityName = (TextView) convertView.findViewById(R.id.select_city_text);
               convertView.setTag(holder);
          } else {
               holder = (ViewHolder) convertView.getTag();
          }

          final ShareBean bean = list.get(position);

          // 时间
          if (!TextUtils.isEmpty(bean.publishTime)) {
               holder.publishTime.setText(DateUtils.formatPublishTime(bean.publishTime));
          } else {
               holder.publishTime.setText("");
          }

          // 信息
          String viewCountText = "" + bean.viewCount;
          String commentCountText = "" + bean.commentCount;
          String zanCountText = "" + bean.zanCount;
          // Counts fill the share_stats format string in the order views, comments, likes.
          holder.statsText.setText(String.format(context.getString(R.string.share_stats), viewCountText, commentCountText, zanCountText));

          // 描述内容
          if (TextUtils.isEmpty(bean.desc)) {
               holder.desc.setVisibility(View.GONE);
          } else {
               holder.desc.setVisibility(View.VISIBLE);
          }
          holder.desc.setText(bean.desc);
          // Resetting to three lines on every bind collapses a recycled row that was expanded for
          // another post; onClick raises the limit when the button is tapped.
          holder.desc.setMaxLines(3);
          if (holder.desc.getLineCount() > 3) {
               holder.expandButton.setVisibility(View.VISIBLE);
          } else {
               holder.expandButton.setVisibility(View.GONE);
          }

          // 注册内容展开按钮监听器
          holder.expandButton.setOnClickListener(this);
          // Position tags tell the shared onClick which post a button belongs to.
          holder.expandButton.setTag(position);

          // 删除按钮
          if (bean.uid.equals(userId)) {
               holder.deleteButton.setVisibility(View.VISIBLE);
               holder.deleteButton.setOnClickListener(this);
               holder.deleteButton.setTag(position);
               holder.editButton.setOnClickListener(this);
               holder.editButton.setTag(position);
          } else {
               holder.deleteButton.setVisibility(View.GONE);
          }

          // The grid keeps its ImageAdapter across recycling; only the image list is swapped,
          // which also makes the grid redraw.
          ImageAdapter imageAdapter = (ImageAdapter) holder.imageGrid.getAdapter();
          if (imageAdapter == null) {
               // 图像格子
               imageAdapter = new ImageAdapter(context);
               imageAdapter.setImageList(bean.imageList);
               holder.imageGrid.setAdapter(imageAdapter);
          } else {
               imageAdapter.setImageList(bean.imageList);
          }
          holder.imageGrid.setTag(position);
          holder.imageGrid.setOnItemClickListener((adapterView, view, pos, id) -> {
               if (listener != null) {
                    // pos is the tapped image's index in the grid, passed on with the row
                    // position.
                    listener.onImageClick(position, bean, pos);
               }
          });
          return convertView;
     }

     /**
      * Uses the image index recorded by setShowDetail, or -1 if none was recorded. The
      * ShareDetailController is kept as the view's tag, so a recycled detail view is rebound
      * through the same controller.
      */
     public View getDetailView(final int position, View convertView, ViewGroup parent) {
          int imageIndex = -1;
          if (showImageIndex.containsKey(position)) {
               imageIndex = showImageIndex.get(position);
          }
          if (convertView == null) {
               ShareDetailController controller = new ShareDetailController(context);
               convertView = controller.getView(list.get(position), imageIndex);
               convertView.setTag(controller);
          } else {
               ShareDetailController holder = (ShareDetailController) convertView.getTag();
               convertView = holder.getView(list.get(position), imageIndex);
          }
          // Tapping the expanded view collapses it, drops its image index, redraws the list and
          // scrolls to the row. ListView positions count header views, so with one header,
          // position 2 scrolls to 3.
          convertView.setOnClickListener(view -> {
               setShowDetail(position, false);
               showImageIndex.remove(position);
               notifyDataSetChanged();
               if (adapterView != null) {
                    adapterView.smoothScrollToPosition(position + adapterView.getHeaderViewsCount());
               }
          });
          return convertView;
     }

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
          if (getItemViewType(position) == TYPE_DETAIL) {
               return getDetailView(position, convertView, parent);
          }
          return getSampleView(position, convertView, parent);
     }

     /**
      * Does not call notifyDataSetChanged, and keeps both per-position maps; callers redraw after
      * replacing the list.
      */
     public void setList(List<ShareBean> list) {
          this.list = list;
     }

     @Override
     public void onClick(View view) {
          TextView descTextView;
          // Every view registered with this listener carries an Integer position tag set during
          // binding.
          int position = (Integer) view.getTag();
          switch (view.getId()) {
          case R.id.share_item_delete:
               if (listener != null) {
                    listener.onDeleteClick(position, list.get(position));
               }
               break;
          case R.id.share_item_expand:
               // Finds the description through the button's parent, so the two must share that
               // parent. It then raises the limit to 50 lines and hides the button.
               descTextView = (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.share_item_desc);
               descTextView.setMaxLines(50);
               view.setVisibility(View.GONE);
               break;
          case R.id.share_item_modify:
               if (listener != null) {
                    listener.onEditClick(position, list.get(position));
               }
               break;
          default:
               break;
          }
     }

     public void setOnDeleteListener(IShareAdapterListener listener) {
          this.listener = listener;
     }

     public void setShowDetail(Integer index, Boolean show) {
          setShowDetail(index, show, null);
     }

     /**
      * With no detailBean, any recorded image index is cleared. Otherwise, if the ids match, the
      * index of the image whose URL equals the cover URL is recorded; with ["a","b","c"] and cover
      * "b" it records 1. When the URL appears more than once the last match wins, and no match
      * leaves an earlier index in place. Nothing is redrawn here.
      */
     public void setShowDetail(Integer index, Boolean show, ShareBean detailBean) {
          showDetail.put(index, show);
          if (detailBean == null) {
               showImageIndex.remove(index);
          } else {
               ShareBean bean = list.get(index);
               if (bean.id == detailBean.id && bean.imageList != null) {
                    for (int i = 0; i < bean.imageList.size(); i++) {
                         if (detailBean.coverImageUrl.equals(bean.imageList.get(i))) {
                              showImageIndex.put(index, i);
                         }
                    }
               }
          }
     }

     /**
      * A missing entry and a false entry both count as not shown.
      */
     public boolean isShowDetail(Integer index) {
          Boolean b = showDetail.get(index);
          if (b != null && b.booleanValue()) {
               return true;
          }
          return false;
     }

     /**
      * Changes the description of the post at i in place and redraws the list.
      */
     public void upDataItem(int i, String desc) {
          list.get(i).desc = desc;
          notifyDataSetChanged();
     }

     public void setAdapterView(ListView listView) {
          this.adapterView = listView;
     }

     public static class ViewHolder {
          public TextView publishTime;
          public TextView deleteButton;
          public TextView editButton;
          public TextView expandButton;
          public TextView desc;
          public TextView statsText;
          public TextView tagText;
          public TextView cityName;
          public TextView titleText;
          public IndexGridLayout imageGrid;
          public ViewGroup detailLayout;
     }

     /**
      * Supplies image URLs to the grid. Each cell is a square image inside a frame with the px_30
      * margin on every side, and a recycled cell reuses the frame's first child.
      */
     public static class ImageAdapter extends BaseAdapter {
          public List imageList;
          public Context context;
          public int margin;

          public ImageAdapter(Context context) {
               this.context = context;
               margin = context.getResources().getDimensionPixelSize(R.dimen.px_30);
          }

          public void setImageList(List imageList) {
               this.imageList = imageList;
               notifyDataSetChanged();
          }

          @Override
          public int getCount() {
               if (imageList == null) {
                    return 0;
               }
               return imageList.size();
          }

          @Override
          public Object getItem(int position) {
               return imageList.get(position);
          }

          @Override
          public long getItemId(int position) {
               return position;
          }

          @Override
          public View getView(int position, View convertView, ViewGroup parent) {
               FrameLayout frameLayout;
               SquareImageView imageView;
               if (convertView == null) {
                    frameLayout = new FrameLayout(context);
                    imageView = new SquareImageView(context);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(margin, margin, margin, margin);
                    frameLayout.addView(imageView, layoutParams);
               } else {
                    frameLayout = (FrameLayout) convertView;
                    imageView = (SquareImageView) frameLayout.getChildAt(0);
               }
               imageView.setTag(position);
               imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
               // Elements must be Strings; UIUtils.getImageUrl turns each one into the URL that is
               // loaded.
               String url = (String) imageList.get(position);
               ImageLoadManager.getInstance().displayImage(context, UIUtils.getImageUrl(url), imageView);
               return frameLayout;
          }
     }

     /**
      * onImageClick receives the row position and the tapped image's index within that post's
      * images.
      */
     public interface IShareAdapterListener {
          void onDeleteClick(int position, ShareBean bean);

          void onEditClick(int position, ShareBean bean);

          void onImageClick(int position, ShareBean bean, int imageIndex);
     }
}
