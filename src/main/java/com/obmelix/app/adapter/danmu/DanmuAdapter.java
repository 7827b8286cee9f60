/*
 * Supplies the views for a scrolling danmu layer through XAdapter, with two view types: 0 is a
 * plain stroked text line, 1 a larger line with avatar, level icon and level background. getView
 * inflates a layout and caches its child views in a holder stored as the view tag when no
 * convertView is given, otherwise it reads that holder back, and then fills the content for the
 * entity's type. getSingleLineHeight measures both layouts and reports the larger line's height as
 * the line height.
 */
package com.obmelix.app.adapter.danmu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmelix.app.R;
import com.obmelix.app.bean.danmu.DanmuEntity;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.view.RoundImageView;
import com.obmelix.app.view.StrokeTextView;
import com.orzangleli.xdanmuku.XAdapter;

public class DanmuAdapter extends XAdapter<DanmuEntity> {

    private Context context;
/**
 * The context is kept for inflating layouts and loading avatars.
 */
public  DanmuAdapter(Context ctx){
    context = ctx;
}

    @Override
    public int[] getViewTypeArray() {
        // These values must match what DanmuEntity.getType returns; in getView any other type
        // skips every case and returns convertView unchanged, null when none was passed in.
        return new int[]{0, 1};
    }

    @Override
    public int getSingleLineHeight() {
        View danmuView = LayoutInflater.from(context).inflate(R.layout.item_danmu,null);
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, so each view reports its own
        // natural size rather than one bounded by a parent.
        danmuView.measure(0, 0);

        View superDanmuView = LayoutInflater.from(context).inflate(R.layout.item_super_danmu,null);
        superDanmuView.measure(0, 0);
        return superDanmuView.getMeasuredHeight();//最高的项作为参考
    }

    @Override
    public View getView(DanmuEntity danmuEntity, View convertView) {
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        if (convertView == null) {
            // A fresh view is inflated for its type, its children are looked up once, and the
            // holder is stored in the tag for later reuse.
            switch (danmuEntity.getType()) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_danmu, null);
                    holder1 = new ViewHolder1();
                    holder1.content= convertView.findViewById(R.id.content);
                    convertView.setTag(holder1);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_super_danmu, null);
                    holder2 = new ViewHolder2();
                    holder2.fl_danmu_bg= convertView.findViewById(R.id.fl_danmu_bg);
                    holder2.tv_content= convertView.findViewById(R.id.tv_content);
                    holder2.riv_img_vip= convertView.findViewById(R.id.riv_img_vip);
                    holder2.iv_img_vip1= convertView.findViewById(R.id.iv_img_vip1);
                    convertView.setTag(holder2);
                    break;
            }
        } else {
            switch (danmuEntity.getType()) {
                case 0:
                    // The cast assumes convertView was built for the same type as this entity; a
                    // view of the other type carries the other holder class.
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case 1:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
            }
        }
        switch (danmuEntity.getType()) {
            case 0:
                // A plain danmu shows only its text.
                holder1.content.setText(danmuEntity.getContent());
                break;
            case 1:
                holder2.tv_content.setText(danmuEntity.getContent());
                // The avatar goes into the round image view through the shared image loader.
                GlideImgLoader.showHead(context,holder2.riv_img_vip,danmuEntity.getUserAvatar());
                // Levels 0 to 5 each set a matching icon and background; any other level sets
                // neither, so a reused view keeps those from its previous danmu.
                switch (danmuEntity.getUserLevel()){
                    case 0:
                        holder2.iv_img_vip1.setImageResource(R.mipmap.bg_danmu_qingtong);
                        holder2.fl_danmu_bg.setBackgroundResource(R.drawable.danmu_qingtong_bg);
                        break;
                    case 1:
                        holder2.iv_img_vip1.setImageResource(R.mipmap.bg_danmu_baiyin);
                        holder2.fl_danmu_bg.setBackgroundResource(R.drawable.danmu_baiyin_bg);
                        break;
                    case 2:
                        holder2.iv_img_vip1.setImageResource(R.mipmap.bg_danmu_huangjin);
                        holder2.fl_danmu_bg.setBackgroundResource(R.drawable.danmu_huangjin_bg);
                        break;
                    case 3:
                        holder2.iv_img_vip1.setImageResource(R.mipmap.bg_danmu_bojin);
                        holder2.fl_danmu_bg.setBackgroundResource(R.drawable.danmu_bojin_bg);
                        break;
                    case 4:
                        holder2.iv_img_vip1.setImageResource(R.mipmap.bg_danmu_zuanshi);
                        holder2.fl_danmu_bg.setBackgroundResource(R.drawable.danmu_zuanshi_bg);
                        break;
                    case 5:
                        holder2.iv_img_vip1.setImageResource(R.mipmap.bg_danmu_zhizun);
                        holder2.fl_danmu_bg.setBackgroundResource(R.drawable.danmu_zhizun_bg);
                        break;
                }
                break;
        }
        return convertView;
    }
    /**
     * The holders cache child views so a reused convertView skips findViewById.
     */
    class ViewHolder1 {
        public StrokeTextView content;
    }
    class ViewHolder2 {
        public FrameLayout fl_danmu_bg;
        public ImageView iv_img_vip1;
        public RoundImageView riv_img_vip;
        public TextView tv_content;

    }
}
