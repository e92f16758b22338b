// Stand-in for EasyDB (com.easydblib), not served by Maven Central:
// the row filter of a query or delete (conditions joined with AND; values go in as parameters).
package com.easydblib.info;

import java.util.ArrayList;
import java.util.List;

public class WhereInfo {

    private final StringBuilder selection = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public static WhereInfo get() {
        return new WhereInfo();
    }

    /** Keeps rows whose {@code column} equals {@code value}. */
    public WhereInfo equal(String column, Object value) {
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        selection.append(quote(column));
        if (value == null) {
            selection.append(" IS NULL");
        } else {
            selection.append(" = ?");
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
        return this;
    }

    /** The SQL condition, with ? for each value (used by DBDao). */
    public String getSelection() {
        return selection.toString();
    }

    /** The values of the condition, in order (used by DBDao). */
    public String[] getSelectionArgs() {
        return args.toArray(new String[0]);
    }

    /** A column name as an SQL identifier. */
    public static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }
}
