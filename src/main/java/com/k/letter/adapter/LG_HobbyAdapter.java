/*
 * Shows Hobby entries as toggle chips in a plain RecyclerView.Adapter. The caller owns the data
 * list and the click listener: a tap reports the row position, and each bind restyles the chip
 * from the hobby's checked flag, so after changing a flag the caller must notify the adapter for
 * the style to update. Only one view type exists, so every holder is an ItemHolder.
 */
package com.k.letter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dlhh.hh4.R;

import lib.data.model.entity.Hobby;

import java.util.ArrayList;

public class LG_HobbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, not copied; getItemCount reads its current size.
     */
    public ArrayList<Hobby> data;
    public OnClickListener listener;
    public LG_HobbyAdapter(ArrayList<Hobby> data, OnClickListener listener){
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only builds ItemHolder instances.
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tv_content.setText(data.get(position).getName());
        // Both branches set background and text color, so a recycled chip never keeps the other
        // state's look.
        if (data.get(position).isChecked()){
            itemHolder.tv_content.setBackgroundResource(R.drawable.bg_hobby_selected);
            itemHolder.tv_content.setTextColor(0xFF1EB4FF);
        } else {
            itemHolder.tv_content.setBackgroundResource(R.drawable.bg_hobby);
            itemHolder.tv_content.setTextColor(0xFF333333);
        }
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at this bind and is passed as-is to the listener.
                listener.onClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_hobby, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder{

        public TextView tv_content;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Callback receiving the bound index into data.
     */
    public interface OnClickListener{
        public void onClick(int position);
    }
}
