package com.ys7.sdk.devops.log.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the log console's preset filters into a SqlCondition on the log table. Each group is a
 * list of terms "column=value" (equal) or "column:value" (contains); the terms of a group are
 * OR-ed, the groups AND-ed. Only the columns type, tag, processName and content are accepted.
 */
public class SqlEngine {

    private static final List<String> COLUMNS = java.util.Arrays.asList("type", "tag", "processName", "content");

    public static SqlCondition parse(String[]... groups) {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (String[] group : groups) {
            if (group == null || group.length == 0) {
                continue;
            }
            StringBuilder clause = new StringBuilder();
            for (String term : group) {
                int eq = term.indexOf('=');
                int colon = term.indexOf(':');
                boolean equal = eq >= 0 && (colon < 0 || eq < colon);
                int split = equal ? eq : colon;
                if (split <= 0) {
                    continue;
                }
                String column = term.substring(0, split).trim();
                if (!COLUMNS.contains(column)) {
                    continue;
                }
                String value = term.substring(split + 1);
                if (clause.length() > 0) {
                    clause.append(" OR ");
                }
                if (equal) {
                    clause.append(column).append(" = ?");
                    args.add(value);
                } else {
                    clause.append(column).append(" LIKE ?");
                    args.add("%" + value + "%");
                }
            }
            if (clause.length() > 0) {
                if (where.length() > 0) {
                    where.append(" AND ");
                }
                where.append('(').append(clause).append(')');
            }
        }
        return new SqlCondition(where.toString(), args.toArray(new String[0]));
    }
}
