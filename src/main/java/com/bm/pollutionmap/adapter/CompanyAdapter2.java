/*
 * Shows CompanyBean rows in a RecyclerView, each with a name, an unread badge and a focus button,
 * and lets the user toggle focus through ApiCompanyUtils. onBindViewHolder fills a row from
 * mCompanyList and stores the row position in the button's tag. The button's click handler reads
 * that tag and sends the focus or the cancel request, chosen by the row's current isFocused flag.
 * On success it flips the flag and redraws the whole list. Padding, minimum height and the item
 * click listener are read only when a holder is created, so they must be set before rows are first
 * laid out.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.CompanyBean;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class CompanyAdapter2 extends RecyclerView.Adapter<CompanyAdapter2.ViewHolder> {


    /**
     * Used for inflating rows, reading resources and looking up stored user and company ids.
     */
    private final Context context;
    /**
     * Replaced whole by setData; bound positions and the button tag both index into it, so it
     * should only change together with a notify call.
     */
    List<CompanyBean> mCompanyList;
    /**
     * Right padding applied in the ViewHolder constructor; changing it later does not affect
     * holders that already exist.
     */
    int padding;
    /**
     * Zero means no minimum height is applied to new rows.
     */
    int minHeight;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * The caller's list is stored as given, so later changes the caller makes show up once the
     * adapter is notified.
     */
    public CompanyAdapter2(Context context, List<CompanyBean> companies) {
        this.context = context;
        this.mCompanyList = companies;
    }

    public void setData(List<CompanyBean> companies) {
        this.mCompanyList = companies;
        notifyDataSetChanged();
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public CompanyAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_company_focus, null);
        ViewHolder viewHolder = new ViewHolder(v);
        // The listener is checked at creation time, so holders created before
        // setOnItemClickListener get no row click handler.
        if (mOnItemClickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the click happens instead of capturing it at
                    // creation, so the callback reports the row's current layout position.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CompanyAdapter2.ViewHolder holder, final int position) {
        final CompanyBean company = mCompanyList.get(position);
        // A count of zero hides the badge with INVISIBLE, which keeps its space so the row layout
        // does not shift.
        if (company.unreadCount == 0) {
            holder.unreadCount.setVisibility(View.INVISIBLE);
        } else {
            holder.unreadCount.setVisibility(View.VISIBLE);
            holder.unreadCount.setText(String.valueOf(company.unreadCount));
        }
        // Rows whose companyId matches the user's stored company id hide the button entirely.
        String thisCompanyId = PreferenceUserUtils.getUserCompanyId(context);
        // 自己的单位，没有取消关注还是关注按钮
        if (company.companyId.equals(thisCompanyId)) {
            holder.cancelBtn.setVisibility(View.GONE);
        } else {
            holder.cancelBtn.setVisibility(View.VISIBLE);
            // Focused rows show the cancel label in the light style; unfocused rows show the focus
            // label in the orange style with white text.
            if (company.isFocused) {
                holder.cancelBtn.setText(R.string.focus_cancel);
                holder.cancelBtn.setBackgroundResource(R.drawable.item_company_focus_shape);
                holder.cancelBtn.setTextColor(context.getResources().getColor(R.color.text_color_light));
            } else {
                holder.cancelBtn.setText(R.string.focus);
                holder.cancelBtn.setBackgroundResource(R.drawable.item_company_focus_orange_shape);
                holder.cancelBtn.setTextColor(context.getResources().getColor(R.color.color_white));
            }
        }
        holder.userName.setText(company.companyName);
        // A new listener is set on each bind; it finds its row through the view tag set below
        // instead of the bound position.
        holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                CompanyBean company = mCompanyList.get(position);
                BaseApi.INetCallback<BaseApi.Response> callback;
                // The flag is captured before the request, so the success handler flips the state
                // seen at click time; for example, true at click becomes false after success.
                final boolean isFocused = company.isFocused;
                callback = new BaseApi.INetCallback<BaseApi.Response>() {
                    @Override
                    public void onSuccess(String sign, BaseApi.Response data) {
                        // Indexes by the tag position read at click time, then
                        // notifyDataSetChanged rebinds every row, which refreshes the button label
                        // and colours.
                        mCompanyList.get(position).isFocused = !isFocused;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String sign, String errorMsg) {
                        // On failure the flag stays unchanged and only the error message is shown.
                        ToastUtils.show(errorMsg);
                    }
                };
                String mUserId;
                mUserId = PreferenceUtil.getUserId(context);
                // Focused rows send the cancel request and other rows send the focus request; both
                // use the same callback.
                if (isFocused) {
                    ApiCompanyUtils.GetIndustryFocusCancel(mUserId, company.companyId, callback);
                } else {
                    ApiCompanyUtils.GetIndustryFocus(mUserId, company.companyId, callback);
                }
            }
        });
        // The tag is reset on each bind, so a click always reads the position most recently bound
        // to this button.
        holder.cancelBtn.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mCompanyList.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Non-static inner class, so the constructor reads the adapter's current padding and
     * minHeight.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView userName;
        TextView unreadCount;
        TextView cancelBtn;

        public ViewHolder(View convertView) {
            super(convertView);
            userName = convertView.findViewById(R.id.focus_company_name);
            unreadCount = convertView.findViewById(R.id.unread_record);
            cancelBtn = convertView.findViewById(R.id.focus_cancel_btn);
            convertView.setPadding(0, 0, padding, 0);
            if (minHeight != 0) {
                convertView.setMinimumHeight(minHeight);
            }
        }
    }
}
