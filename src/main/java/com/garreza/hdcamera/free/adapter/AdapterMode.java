/*
 * Shows the mode names from the modes string array, with the one at pos in yellow and the rest in
 * white. pos starts at 1, so the second name is highlighted until setPos is called, and setPos
 * redraws every row. A tap only reports its position to the callback. The highlight moves only
 * when the caller passes a position back through setPos.
 */
package com.garreza.hdcamera.free.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garreza.hdcamera.free.R;

/**
 * The camera modes in order Video, Photo, Square; the current one is drawn in yellow.
 */
public class AdapterMode extends RecyclerView.Adapter<AdapterMode.ViewHolder> {

    public interface OnClickCallBack {
        void onItemClick(int pos);
    }

    private String[] modes;
    private OnClickCallBack callBack;
    /**
     * Index of the highlighted mode. Its starting value of 1 matches the picker's starting item,
     * which MainActivityTest checks.
     */
    private int pos = 1;

    public AdapterMode(Context context, OnClickCallBack callBack) {
        this.modes = context.getResources().getStringArray(R.array.modes);
        this.callBack = callBack;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mode, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvMode.setText(modes[position]);
        holder.tvMode.setTextColor(position == pos ? Color.YELLOW : Color.WHITE);
        holder.tvMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it stays right after rows are
                // rebound.
                callBack.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return modes.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMode;

        ViewHolder(View itemView) {
            super(itemView);
            tvMode = (TextView) itemView;
        }
    }
}
