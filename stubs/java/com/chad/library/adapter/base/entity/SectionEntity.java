// Stand-in for the BRVAH library (com.chad.library), not served by Maven Central: the row type of
// BaseSectionQuickAdapter.
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseSectionQuickAdapter: either a section header carrying a title, or an item
 * carrying a value in {@link #t}.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
