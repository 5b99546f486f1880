/*
 * Shows a list of Bluetooth devices as cards in a RecyclerView, each with the device name and a
 * connected or not-connected status, and passes taps to an optional listener. The caller supplies
 * the context and the device list at construction. The list is kept by reference, not copied, so
 * later changes to it appear only after the caller notifies the adapter. onCreateViewHolder
 * inflates the card and MyViewHolder finds its three views once. onBindViewHolder then fills those
 * views for one position.
 */
package com.lanratec.fiitii.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.utils.AppUtil;
import com.lanratec.fiitii.utils.ResUtils;

import java.util.List;

public class CardFallAdapter extends RecyclerView.Adapter {

    /**
     * Optional tap callback; while it is null, taps on cards do nothing.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private List<BluetoothDevice> mData;
    private Context mContext;

    public CardFallAdapter(Context context, List<BluetoothDevice> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout's XML width and height attributes are
        // not applied, so RecyclerView gives the card its default layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_card_item, null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        MyViewHolder holder = (MyViewHolder) viewholder;
        // A fresh listener is attached on every bind, replacing the old one. The position is read
        // at click time, so a card that has moved since binding still reports its current index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });

        BluetoothDevice bluetoothDevice = mData.get(position);
        holder.deviceName.setText(bluetoothDevice.getName());
        //HiFiFree 设备使用单独的大图标
        if(bluetoothDevice.getName().contains("HiFiFree")){
            ViewGroup.LayoutParams params = holder.deviceImageView.getLayoutParams();
            params.height = 178;
            params.width = 120;
            holder.deviceImageView.setLayoutParams(params);
            holder.deviceImageView.setBackground(ResUtils.getDrawable(R.drawable.ic_hifree_big));
        }


        String connected = ResUtils.getString(R.string.main_connected);
        String no_connect = ResUtils.getString(R.string.no_connected);
        // The name is made visible in both branches, so only the status string depends on
        // AppUtil.isConnectedDevice.
        if (AppUtil.isConnectedDevice(bluetoothDevice)) {
            holder.deviceName.setVisibility(View.VISIBLE);
            holder.connectStatus.setText(connected);
        } else {
            holder.deviceName.setVisibility(View.VISIBLE);
            holder.connectStatus.setText(no_connect);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are drawn.
        return mData != null ? mData.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public  ImageView deviceImageView;
        public TextView deviceName;
        public TextView connectStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            deviceImageView = itemView.findViewById(R.id.imv_device);
            deviceName = itemView.findViewById(R.id.tv_device_name);
            connectStatus = itemView.findViewById(R.id.tv_device_connect_state);
        }
    }

    /**
     * 监听 item 事件 回调
     */
    public interface OnItemClickListener {
        /**
         * The position is the holder's adapter position at the moment of the click.
         */
        void onItemClick(View view, int position);
    }
}
