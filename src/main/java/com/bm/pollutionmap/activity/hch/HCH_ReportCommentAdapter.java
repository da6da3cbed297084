/*
 * Binds a list of report comments into list rows, each showing the commenter's avatar, name,
 * formatted reply time, a source label and the reply text. setList swaps in the data and triggers
 * a redraw. getView reuses rows through a ViewHolder kept as the row's tag and loads avatars
 * through the shared ImageLoader instance, with display options built on the first bind. The
 * isReport flag, fixed at construction, picks which of two source labels every row shows.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.bean.BlackReportComment;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class HCH_ReportCommentAdapter extends BaseAdapter {
	List<BlackReportComment> list;
	Context context;
	String userName;
	DisplayImageOptions displayOptions;
	boolean isReport;

	public HCH_ReportCommentAdapter(Context context,boolean isReport) {
		this.context = context;
		this.isReport = isReport;
		// The user name is read from preferences once here, so a later change to the stored name
		// is not seen by this adapter.
		userName = PreferenceUserUtils.getUserName(context);
	}

	public void setList(List<BlackReportComment> list) {
		// The caller's list reference is kept as is; notifyDataSetChanged makes the attached list
		// view query getCount and getView again.
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Before setList is called the list is null, so zero rows are reported and nothing is
		// drawn.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow row order and change when a different list
		// is set.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// child views are looked up once; a recycled row carries its holder in the tag, which
		// avoids repeating findViewById on each bind.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_user_report_with_comment, null);
			holder.replyUserImage = (ImageView) convertView.findViewById(R.id.reply_user_image);
			holder.replyUserName = (TextView) convertView.findViewById(R.id.reply_user_name);
			holder.replyTime = (TextView) convertView.findViewById(R.id.reply_time);
			holder.replyFrom = (TextView) convertView.findViewById(R.id.reply_from);
			holder.replyContent = (TextView) convertView.findViewById(R.id.reply_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BlackReportComment bean = list.get(position);
		// The options are built on the first bind and reused for every later row.
		if (displayOptions == null) {
			displayOptions = getOpts();
		}
		ImageLoader.getInstance().displayImage(bean.getUserImage(),
				holder.replyUserImage, displayOptions);
		holder.replyUserName.setText(bean.getUserName());
		holder.replyTime.setText(DateUtils.convertTimeToFormat(bean
				.getReplyTime()));

		// The reply_you string is used as a format pattern with the reply content as its argument.
		holder.replyContent.setText(String.format(context.getString(R.string.reply_you),
				bean.getReplyContent()));
		// setText with an int resolves a string resource: true gives data_from_hch and false gives
		// data_from_guancha.
		holder.replyFrom.setText(isReport ?R.string.data_from_hch:R.string.data_from_guancha);
		return convertView;
	}

	/**
	 * A 200 ms fade-in, one default image for the loading, empty-URI and failure cases, memory and
	 * disk caching, and RGB_565 at 2 bytes per pixel; the result is also stored in the field.
	 */
	private DisplayImageOptions getOpts() {
		displayOptions = new DisplayImageOptions.Builder()
				.displayer(new FadeInBitmapDisplayer(200))
				.showImageOnLoading(R.mipmap.icon_default_image)
				.showImageForEmptyUri(R.mipmap.icon_default_image)
				.showImageOnFail(R.mipmap.icon_default_image)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		return displayOptions;
	}

	class ViewHolder {
		ImageView replyUserImage;// 头像
		TextView replyUserName;// 名字
		TextView replyTime;// 回复时间
		TextView replyFrom;// 回复来源
		TextView replyContent;// 回复内容
	}

}
