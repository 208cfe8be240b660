/*
 * Serializable pair of a table name and optional arguments; toString renders them as "logs [1,
 * 2]", or as "logs " with a trailing space when args is null.
 */
package com.ys7.sdk.devops.log.data;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Arrays;

/**
 * sql查询条件数据封装
 */
public class SqlCondition implements Serializable {

    public String table;
    // 参数
    public String[] args;

    public SqlCondition(String table, String[] args) {
        this.table = table;
        this.args = args;
    }

    @NonNull
    @Override
    public String toString() {
        return table + " " + (args == null ? "" : Arrays.toString(args));
    }
}
