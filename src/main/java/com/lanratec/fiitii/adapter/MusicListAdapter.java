/*
 * Shows MusicListModel entries as rows of song names and passes row taps to an optional listener.
 * Rows whose playing flag is set are drawn in an orange resource color and the rest in white. The
 * list is kept by reference. getCount and getItem read it directly, while getItemCount is the
 * count RecyclerView uses.
 */
package com.lanratec.fiitii.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.entity.model.MusicListModel;
import com.lanratec.fiitii.utils.ResUtils;

import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MusicListModel> mList;
    private LayoutInflater mLayoutInflater;
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public MusicListAdapter(Context context, List<MusicListModel> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mList = list;
    }

    /**
     * This assumes the list is not null. getItemCount is the variant that treats null as empty.
     */
    public int getCount() {
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the XML layout params, and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        ViewHolder holder = (ViewHolder) viewholder;
        // The listener is replaced on each bind. The adapter position is read at click time, so
        // moved rows report their current index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });

        MusicListModel model = mList.get(position);
        holder.mSongNameTv.setText(model.name);

        // The color is set in both branches because a recycled holder keeps the color from its
        // previous row, so a row that stopped playing would otherwise stay orange.
        if (model.playing) {
            holder.mSongNameTv.setTextColor(ResUtils.getColor(R.color.orange_2F));
        } else {
            holder.mSongNameTv.setTextColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field is package-private, and onBindViewHolder writes to it directly.
         */
        TextView mSongNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mSongNameTv = itemView.findViewById(R.id.tv_song_name);
        }
    }

    /**
     * 监听 item 事件 回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }
}
