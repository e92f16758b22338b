// Stand-in for EasyDB (com.easydblib), not served by Maven Central:
// the sort order of a query.
package com.easydblib.info;

public class OrderInfo {

    private final StringBuilder orderBy = new StringBuilder();

    public static OrderInfo get() {
        return new OrderInfo();
    }

    /** Sorts by {@code column}, ascending or descending; later calls sort ties. */
    public OrderInfo order(String column, boolean asc) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append(WhereInfo.quote(column)).append(asc ? " ASC" : " DESC");
        return this;
    }

    /** The SQL ORDER BY clause without the keywords (used by DBDao). */
    public String getOrderBy() {
        return orderBy.toString();
    }
}
