/*
 * Lists the user's saved devices, showing each one's name and last connection time. The list is
 * kept by reference. updateData swaps in a new list and redraws every row. formatTime turns a
 * millisecond timestamp into a minute-precision string in the device's current time zone.
 */
package com.lanratec.fiitii.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.entity.model.MyDeviceListBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MyDeviceListAdapter extends RecyclerView.Adapter<MyDeviceListAdapter.ViewHolder> {

    private List<MyDeviceListBean> mData;

    public MyDeviceListAdapter(List<MyDeviceListBean> data) {
        mData = data;
    }

    /**
     * notifyDataSetChanged rebinds all rows with no diffing, so this works for any change in size
     * or order.
     */
    public void updateData(List<MyDeviceListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_device_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // getLastConnDate is taken to be epoch milliseconds and is formatted through formatTime.
        MyDeviceListBean bean = mData.get(position);
        holder.mDeviceNameTv.setText(bean.getName());
        //格式化时间
        holder.mDeviceConnectTimeTv.setText(formatTime(bean.getLastConnDate()));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Dividing by 1000 and multiplying back drops the sub-second part, so 1500 ms becomes 1000 ms.
     * The pattern shows only minutes, so this truncation does not change the visible result for
     * such values.
     */
    public String formatTime(long time) {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        long timeInSec = time / 1000;

        /* date formatter in local timezone */
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd- HH:mm");
        // The zone comes from a Calendar built for the default locale, which is the device's
        // current zone.
        sdf.setTimeZone(tz);
        return sdf.format(new Date(timeInSec * 1000));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mDeviceNameTv;
        ImageView mDeviceImageV;
        TextView mDeviceConnectTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mDeviceImageV = itemView.findViewById(R.id.imv_device);
            mDeviceNameTv = itemView.findViewById(R.id.tv_device_name);
            mDeviceConnectTimeTv = itemView.findViewById(R.id.tv_device_connect_time);
        }
    }
}
