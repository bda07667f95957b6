/*
 * Shows a row of filter thumbnails loaded from the assets and keeps one of them chosen. A tap
 * clears every item's choice, marks the tapped one and redraws all rows. It then reports the
 * position to the caller, with a flag that is true only for the last item. The caller decides what
 * a position means; positions below the config count line up with OtherUntil.EFFECT_CONFIGS.
 */
package com.garreza.hdcamera.free.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garreza.hdcamera.free.R;
import com.garreza.hdcamera.free.item.ItemFilter;
import com.garreza.hdcamera.free.until.OtherUntil;

import java.util.ArrayList;
import java.util.List;

/**
 * One thumbnail for each of OtherUntil.EFFECT_CONFIGS, in order, then the none item, which opens
 * the intensity slider. The chosen item shows a frame.
 */
public class AdapterFilter extends RecyclerView.Adapter<AdapterFilter.ViewHolder> {

    public interface FilterOnClick {
        void onItemClick(int pos, boolean isNone);
    }

    private Context context;
    private FilterOnClick filterOnClick;
    private List<ItemFilter> lst = new ArrayList<>();

    public AdapterFilter(Context context, FilterOnClick filterOnClick) {
        this.context = context;
        this.filterOnClick = filterOnClick;
        // The loop runs one past the config count. With 6 configs it makes 7 items, filter_0.png
        // to filter_6.png, and index 6 is the none item.
        for (int i = 0; i <= OtherUntil.EFFECT_CONFIGS.length; i++)
            lst.add(new ItemFilter("filter_" + i + ".png"));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ItemFilter item = lst.get(position);
        // Assets are addressed through the android_asset file URI so that Glide can load them like
        // a file.
        Glide.with(context).load(Uri.parse("file:///android_asset/" + item.getImage())).into(holder.imFilter);
        // The white background shows around the image as the frame of the chosen item.
        holder.imFilter.setBackgroundColor(item.isChoose() ? Color.WHITE : Color.TRANSPARENT);
        holder.imFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's position is read at click time, since the position it was bound
                // with can go stale after the list changes.
                int pos = holder.getAdapterPosition();
                for (ItemFilter itemFilter : lst)
                    itemFilter.setChoose(false);
                lst.get(pos).setChoose(true);
                notifyDataSetChanged();
                // The flag compares against the config count, which is the index of the extra last
                // item.
                filterOnClick.onItemClick(pos, pos == OtherUntil.EFFECT_CONFIGS.length);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imFilter;

        ViewHolder(View itemView) {
            super(itemView);
            imFilter = (ImageView) itemView;
        }
    }
}
