/*
 * Read access to a database: list table names, then load one table's rows as JSON.
 */
package com.ys7.sdk.devops.files.browser.source;

import java.util.List;

import org.json.JSONObject;

public interface QueryInterface {

    List<String> getTableNames();

    List<JSONObject> queryAll(String tableName);

}
