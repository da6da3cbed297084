/*
 * Fetches and lists one company's online monitoring readings for a chosen averaging mode and time
 * span. Two checkboxes act as an either-or switch between day and hour averages, and a radio group
 * picks one of three spans. Any change re-runs calculateDate to set the startTime and endTime
 * strings, then loadData sends a request. Its callback swaps dataList and refreshes
 * OnlineDataAdapter, which reads dataList and type straight from the fragment.
 */
package com.bm.pollutionmap.activity.company;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.company.view.CompanyOnlineLayout;
import com.bm.pollutionmap.bean.CompanyOnlineDataBean;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.DateUtils;
import com.galbenia.activity.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompanyMonitorFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Bundle key that holds the company id; onCreate reads it back into mCompanyId.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Sent to the API as the type argument. It also picks the hour labels for the three span
     * buttons.
     */
    private static final int TYPE_HOUR = 1;
    private static final int TYPE_DAY = 2;

    private String mCompanyId;

    private CheckBox dayCheck;
    private CheckBox hourCheck;
    private RadioGroup timeGroup;
    private ListView listView;
    private OnlineDataAdapter dataAdater;
    private List<CompanyOnlineDataBean> dataList;
    /**
     * Starts as day mode, matching dayCheck being checked in onCreateView. The checkbox listener
     * keeps the two in step.
     */
    private int type = TYPE_DAY;
    /**
     * startTime and endTime are rewritten by calculateDate just before each request.
     */
    private String startTime;
    private String endTime;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private RadioButton radioButton3;

    public CompanyMonitorFragment() {
        // Required empty public constructor
    }

    public static CompanyMonitorFragment newInstance(String param1) {
        CompanyMonitorFragment fragment = new CompanyMonitorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCompanyId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_company_monitor, container, false);

        dayCheck = (CheckBox) view.findViewById(R.id.average_day);
        hourCheck = (CheckBox) view.findViewById(R.id.average_hour);
        timeGroup = (RadioGroup) view.findViewById(R.id.company_time_group);
        listView = (ListView) view.findViewById(R.id.list_view);
        dataAdater = new OnlineDataAdapter();
        listView.setAdapter(dataAdater);
        // Initial checks are made before any listener is attached, so they trigger no request. The
        // first load comes from onViewCreated.
        dayCheck.setChecked(true);
        timeGroup.check(R.id.company_feedback_time_1);
        radioButton1 = (RadioButton) view.findViewById(R.id.company_feedback_time_1);
        radioButton2 = (RadioButton) view.findViewById(R.id.company_feedback_time_3);
        radioButton3 = (RadioButton) view.findViewById(R.id.company_feedback_time_6);

        dayCheck.setOnCheckedChangeListener(this);
        hourCheck.setOnCheckedChangeListener(this);
        timeGroup.setOnCheckedChangeListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id of 0 is ignored. Any other newly checked span reloads with the current mode.
        if (checkedId == 0) {
            return;
        }
        loadData();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // If unchecking would leave neither mode on, the button is rechecked. That recheck fires
        // this listener again with isChecked true, so tapping the active mode reloads the same
        // mode.
        if (!isChecked) {
            if (!dayCheck.isChecked() && !hourCheck.isChecked()) {
                buttonView.setChecked(true);
            }
            return;
        }
        // Checking one mode unchecks the other. That second event arrives with isChecked false
        // while a box is still on, so it returns early. For example, tapping hour: dayCheck turns
        // off and returns, then type becomes TYPE_HOUR, labels change and one load runs.
        if (buttonView == dayCheck) {
            hourCheck.setChecked(false);
            type = TYPE_DAY;
        } else if (buttonView == hourCheck) {
            dayCheck.setChecked(false);
            type = TYPE_HOUR;
        }
        setTimeGroupText(type);
        loadData();
    }

    /**
     * Only the labels change. The checked button id stays, so a span of 1 month becomes 24 hours
     * after switching to hour mode.
     */
    private void setTimeGroupText(int type) {
        if (type == TYPE_HOUR) {
            radioButton1.setText(R.string.company_feedback_hour_24);
            radioButton2.setText(R.string.company_feedback_hour_48);
            radioButton3.setText(R.string.company_feedback_hour_72);
        } else if (type == TYPE_DAY) {
            radioButton1.setText(R.string.company_feedback_month_1);
            radioButton2.setText(R.string.company_feedback_month_3);
            radioButton3.setText(R.string.company_feedback_month_6);
        }
    }

    /**
     * End is now and start is now moved back by the chosen span, using Calendar's default lenient
     * normalisation. In March, MONTH 2 minus 3 gives -1, which rolls back to December of the
     * previous year.
     */
    private void calculateDate() {
        Calendar calendar = Calendar.getInstance();
        // getTime returns a new Date, so endDate keeps the current time while the calendar is
        // moved back below.
        Date endDate = calendar.getTime();
        Date startDate = new Date();

        // Uses the checkbox state rather than type. The listener keeps both in agreement.
        if (dayCheck.isChecked()) {
            switch (timeGroup.getCheckedRadioButtonId()) {
                case R.id.company_feedback_time_1:
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
                    break;
                case R.id.company_feedback_time_3:
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 3);
                    break;
                case R.id.company_feedback_time_6:
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 6);
                    break;
                // With no span checked, start stays equal to end.
                default:
                    break;
            }
        } else {
            switch (timeGroup.getCheckedRadioButtonId()) {
                case R.id.company_feedback_time_1:
                    // HOUR is the 12-hour field. Lenient setting of a negative value still moves
                    // the time back a full 24 hours, for example 3 PM with HOUR 3 set to -21 lands
                    // on 3 PM the day before.
                    calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) - 24);
                    break;
                case R.id.company_feedback_time_3:
                    calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) - 48);
                    break;
                case R.id.company_feedback_time_6:
                    calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) - 72);
                    break;
                default:
                    break;
            }
        }
        startDate.setTime(calendar.getTimeInMillis());
        startTime = DateUtils.formatSimpleDate.format(startDate);
        endTime = DateUtils.formatSimpleDate.format(endDate);
    }

    /**
     * Each call recomputes the range first, so the request always matches the widgets' current
     * state.
     */
    private void loadData() {
        calculateDate();
        ApiCompanyUtils.GetIndustryOnlineData(mCompanyId, type, startTime, endTime, new BaseApi.INetCallback<List<CompanyOnlineDataBean>>() {
            @Override
            public void onSuccess(String sign, List<CompanyOnlineDataBean> companyOnlineDataBeen) {
                // Replaces the whole list with what the server returned, then redraws the rows.
                dataList = companyOnlineDataBeen;
                dataAdater.notifyDataSetChanged();
            }

            @Override
            public void onFail(String sign, String msg) {
                if (!isAttached()) {
                    return;
                }
                // On failure the shown rows are cleared, so data from an earlier range is not left
                // on screen. A null list already shows nothing.
                if (dataList != null) {
                    dataList.clear();
                    dataAdater.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Binds one row per dataList entry. The inflater comes from the context at construction, which
     * happens in onCreateView.
     */
    class OnlineDataAdapter extends BaseAdapter {

        LayoutInflater inflater = LayoutInflater.from(getContext());

        @Override
        public int getCount() {
            // A null list, before the first success, shows zero rows.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and their child views cached in a ViewHolder through the tag,
            // then reused when the ListView recycles them.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_company_online_data, null);
                holder.pointName = (TextView) convertView.findViewById(R.id.point_name);
                holder.indexName = (TextView) convertView.findViewById(R.id.index_name);
                holder.unitText = (TextView) convertView.findViewById(R.id.index_unit);
                holder.layout = (CompanyOnlineLayout) convertView.findViewById(R.id.company_online_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CompanyOnlineDataBean bean = dataList.get(position);
            holder.pointName.setText(bean.pointName);
            holder.indexName.setText("(" + bean.indexName + ")");
            holder.unitText.setText(getString(R.string.data_unit) + bean.indexUnit);
            // Passes 2 in day mode and 1 in hour mode, the same numbers as TYPE_DAY and TYPE_HOUR.
            // It is read at bind time, so rows follow the current mode.
            holder.layout.setHistoryData(bean, type == TYPE_DAY ? 2 : 1);
            return convertView;
        }

    }

    /**
     * Caches one row's child views so getView skips findViewById when a row is reused.
     */
    class ViewHolder {
        TextView pointName;
        TextView indexName;
        TextView unitText;
        CompanyOnlineLayout layout;
    }
}
