/*
 * getView rebuilds each row's text from the message at that position, while setNewData swaps in a
 * whole new list and jumps to its end. The adapter keeps whichever list it was last given, not a
 * copy. The text size and the click handler are read at bind or click time, so a change to
 * PROGRESS shows on the next redraw and a listener set later still gets taps.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fendara.heartoflistening.bean.TCChatEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat of a live room: one row per message, "sender: content" with the sender coloured. The
 * rows are built in code. A tap on a row reports its message. New data scrolls the list to the
 * newest message.
 */
public class TCChatMsgListAdapter extends BaseAdapter {

    /** Text size step chosen by the user (0..10, from a 0..100 slider); the text is 12 + PROGRESS sp. */
    public int PROGRESS = 2;

    private final Context context;
    private final ListView listView;
    private List<TCChatEntity> data;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void click(TCChatEntity entity);
    }

    public TCChatMsgListAdapter(Context context, ListView listView, ArrayList<TCChatEntity> data) {
        this.context = context;
        this.listView = listView;
        // A null list becomes empty so getCount and getView need no null checks.
        this.data = data == null ? new ArrayList<TCChatEntity>() : data;
    }

    /** Shows {@code list} instead of the current messages. */
    public void setNewData(List<TCChatEntity> list) {
        data = list == null ? new ArrayList<TCChatEntity>() : list;
        notifyDataSetChanged();
        if (listView != null && !data.isEmpty()) {
            // Runs after notifyDataSetChanged so the new last row exists; 5 messages select
            // position 4. An empty list is skipped, as it has no last row.
            listView.setSelection(data.size() - 1);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TCChatEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are plain TextViews, so any other recycled view is replaced.
        TextView row = convertView instanceof TextView ? (TextView) convertView : newRow();
        final TCChatEntity entity = data.get(position);
        // Set on every bind: with PROGRESS 2 the text is 14 sp.
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 + PROGRESS);
        SpannableStringBuilder text = new SpannableStringBuilder();
        String sender = entity.getSenderName();
        if (!TextUtils.isEmpty(sender)) {
            text.append(sender).append(": ");
            // The span ends at the current length, so only "sender: " is coloured; for "Ann" that
            // is 5 characters, and the content appended next stays white.
            text.setSpan(new ForegroundColorSpan(Color.rgb(0xFF, 0xD7, 0x66)), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (entity.getContent() != null) {
            text.append(entity.getContent());
        }
        row.setText(text);
        // Replaced on every bind because rows are recycled; each listener captures this row's
        // message.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.click(entity);
                }
            }
        });
        return row;
    }

    private TextView newRow() {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        TextView row = new TextView(context);
        row.setTextColor(Color.WHITE);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }
}
