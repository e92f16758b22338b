/*
 * Cell counts and types come from the kept list and selectMax: positions below the shown media
 * count are media cells, and the one after them, if any, is the add cell. Both kinds of cell are
 * built by the same code in onCreateViewHolder, differing only in how the mark text is styled.
 * onBindViewHolder then fills in the picture or the "+" and the click action. Subclasses only
 * choose the video flag and the add action.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen images (or videos, shown by a frame and a play mark), at most selectMax of them,
 * followed by an "add" cell while fewer are chosen when an add action is given. The cells are
 * square and built in code. The list handed to setList is kept, not copied, so the caller's later
 * changes show after notifyDataSetChanged.
 */
public abstract class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.Holder> {

    /**
     * Media cells come first and the add cell, when present, is the single last one; the view type
     * also picks the mark's colour and size when the cell is created.
     */
    private static final int TYPE_MEDIA = 1;
    private static final int TYPE_ADD = 2;

    private final Context context;
    private final boolean video;
    private final Runnable onAdd;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap of 9; setSelectMax changes it but, like setList, does not notify, so the caller
     * must call notifyDataSetChanged.
     */
    private int selectMax = 9;

    /** @param onAdd run when the add cell is tapped; null shows no add cell */
    protected MediaGridAdapter(Context context, boolean video, Runnable onAdd) {
        this.context = context;
        this.video = video;
        this.onAdd = onAdd;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    private int shownMedia() {
        // Caps the media cells at selectMax even if the list holds more: 12 items with a max of 9
        // show 9.
        return Math.min(list.size(), selectMax);
    }

    @Override
    public int getItemCount() {
        // The add cell needs an add action and room left: 3 items of 9 give 4 cells, while 9 items
        // give 9 cells and no add cell.
        return shownMedia() + (onAdd != null && list.size() < selectMax ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < shownMedia() ? TYPE_MEDIA : TYPE_ADD;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = dp(4);
        SquareFrameLayout cell = new SquareFrameLayout(context);
        cell.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView mark = new TextView(context);
        mark.setGravity(Gravity.CENTER);
        // Styled here rather than in binding because a holder is only reused for the same view
        // type.
        mark.setTextColor(viewType == TYPE_ADD ? Color.GRAY : Color.WHITE);
        mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == TYPE_ADD ? 32 : 20);
        cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(cell, image, mark);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
            holder.mark.setText("+");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Never null here, since getItemCount only counts an add cell when onAdd is
                    // set.
                    onAdd.run();
                }
            });
        } else {
            holder.image.setBackgroundColor(Color.TRANSPARENT);
            Glide.with(holder.image).load(list.get(position).getPath()).into(holder.image);
            // Video cells carry a play mark over the frame Glide loads; image cells leave the mark
            // empty. The listener is cleared so media cells do nothing on tap.
            holder.mark.setText(video ? "\u25B6" : "");
            holder.itemView.setOnClickListener(null);
        }
    }

    private int dp(int value) {
        // Converts dp to whole pixels by truncation, e.g. 4 dp at density 2.0 gives 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public static class Holder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView mark;

        Holder(View itemView, ImageView image, TextView mark) {
            super(itemView);
            this.image = image;
            this.mark = mark;
        }
    }

    /** A cell as tall as it is wide. */
    private static class SquareFrameLayout extends FrameLayout {

        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The height spec is replaced by the width spec, so the parent's height limits are
            // ignored.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
