/*
 * Fills a RecyclerView with square image items, one for each drawable id, in array order.
 */
package com.dravera.one.photo.editor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows one thumbnail an item, the drawable at that position of the given ids.
 */
public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ThumbHolder> {
    private final Context context;
    private final int[] thumbIds;

    public ThumbAdapter(Context context, int[] thumbIds) {
        this.context = context;
        this.thumbIds = thumbIds;
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Each item is a square whose side is the height in the RecyclerView's layout params, read
        // when the holder is made.
        int side = parent.getLayoutParams().height;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(side, side));
        // The padding is in raw pixels, 4 on each side, inside that square.
        imageView.setPadding(4, 4, 4, 4);
        return new ThumbHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(thumbIds[position]);
    }

    @Override
    public int getItemCount() {
        // The count is the array length, so an empty array shows no items.
        return thumbIds.length;
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        ThumbHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
