package com.fendara.heartoflistening.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendara.heartoflistening.mvpactivity.adapter.ExpandableItemAdapter;

import java.io.Serializable;

/**
 * A question (title) and its answer (HTML content): a child row of {@link Level0Item}, also
 * handed to QestionActivity2 in an Intent.
 */
public class Level1Item implements MultiItemEntity, Serializable {
    public String title;
    private String content;

    public Level1Item(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_1;
    }
}
