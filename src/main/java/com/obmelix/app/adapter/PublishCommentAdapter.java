/*
 * Shows picked image files as square tiles followed by one add-picture tile, and reports taps on
 * any tile to a listener set through setOnItemClick. getItemCount decides how many tiles there
 * are. onBindViewHolder treats the last tile as the add tile and loads files into the others with
 * Glide.
 */
package com.obmelix.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.obmelix.app.R;

import java.io.File;
import java.util.List;

public class PublishCommentAdapter extends RecyclerView.Adapter<PublishCommentAdapter.ViewHolder> {
    private List<File> data;
    private Context context;


    public PublishCommentAdapter(Context context, List<File> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public PublishCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_publish_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Posted so it runs after layout, when getWidth returns the measured width. The height is
        // then set to that width, which makes the tile square.
        holder.iv_add_pic.post(new Runnable() {
            @Override
            public void run() {
                holder.iv_add_pic.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.iv_add_pic.getWidth()));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until a listener is set. The position passed on is the one
                // captured when this row was bound.
                if (itemClick != null) {
                    itemClick.onItemClick(view, position);
                }
            }
        });
        LogUtils.e("晒单 = " + position);
        // The last row is always the add tile, even when the list already holds five or more
        // files.
        if (position == getItemCount() - 1) {
            holder.iv_add_pic.setImageResource(R.mipmap.icon_add_pic);
            holder.iv_add_pic.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            holder.iv_add_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(data.get(position))
                    .into(holder.iv_add_pic);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the add tile, capped at six. For example, 0 files give 1 row, 3 files
        // give 4, and 5 or more give 6, so at most five files appear as images.
        return data.size() < 5 ? data.size() + 1 : 6;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_add_pic)
        ImageView iv_add_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private PublishCommentItemClick itemClick;

    public void setOnItemClick(PublishCommentItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface PublishCommentItemClick {
        void onItemClick(View v, int position);
    }
}
