/*
 * Shows the table names of a Realm or SQLite database file in a searchable list, and hands a
 * tapped name to LogDetailActivity. Callers start it through openRealm or openSqlite, which put
 * the File in an extra; the extra's key selects the source. onCreate points the matching singleton
 * source at a temp copy of the file, reads its table names and binds them to the list. tableNames
 * holds the full list and filteredNames holds the keyword-filtered view that the adapter reads, so
 * every change to filteredNames is followed by notifyDataSetChanged. Any failure while loading
 * replaces the list with a scrollable stack trace.
 */
package com.ys7.sdk.devops.files.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.files.browser.source.BaseSource;
import com.ys7.sdk.devops.files.browser.source.RealmSource;
import com.ys7.sdk.devops.files.browser.source.SqliteSource;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DbViewActivity extends Activity {
    public static final String TAG = "DbViewActivity";
    public static final String KEY_REALM_FILE = "KEY_REALM_FILE";
    public static final String KEY_SQLITE_FILE = "KEY_SQLITE_FILE";

    /**
     * Full name list from the source; filteredNames is rebuilt from it on each keyword change, and
     * isRealm picks which LogDetailActivity opener a tap uses.
     */
    public List<String> tableNames;
    public List<String> filteredNames;
    public boolean isRealm = false;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen; the File
     * travels as a Serializable extra that onCreate reads back.
     */
    public static void openRealm(Context context, File file) {
        Intent intent = new Intent(context, DbViewActivity.class);
        intent.putExtra(KEY_REALM_FILE, file);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openSqlite(Context context, File file) {
        Intent intent = new Intent(context, DbViewActivity.class);
        intent.putExtra(KEY_SQLITE_FILE, file);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_db_view);
        EditText etKeyword = findViewById(R.id.etKeyword);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Everything that touches the file runs inside this try, so a corrupt file or a failed
        // library call shows in the error view instead of crashing the screen.
        try {

            if (getIntent().hasExtra(KEY_REALM_FILE)) {
                setTitle("Realm数据库查看");
                isRealm = true;
                File realmFile = (File) getIntent().getSerializableExtra(KEY_REALM_FILE);
                // setupFile deletes the temp directory before copying into it, so a source that
                // already lives under that path would be cleared first; such files are refused.
                if (realmFile.getPath().startsWith(BaseSource.getTempPath())) {
                    Toast.makeText(this, "当前文件为临时文件，不支持打开", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }

                // hasRealmLib always returns true here, so this branch always sets up RealmSource.
                if (hasRealmLib()) {
                    RealmSource.getInstance().setupFile(realmFile, true);
                    tableNames = RealmSource.getInstance().getTableNames();
                } else {
                    Toast.makeText(this, "项目未依赖realm，无法打开文件", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }

            } else if (getIntent().hasExtra(KEY_SQLITE_FILE)) {
                setTitle("Sqlite数据库查看");
                isRealm = false;
                File sqliteFile = (File) getIntent().getSerializableExtra(KEY_SQLITE_FILE);
                if (sqliteFile.getPath().startsWith(BaseSource.getTempPath())) {
                    Toast.makeText(this, "当前文件为临时文件，不支持打开", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                // Passing true makes the source read a copy under the temp path rather than the
                // original file.
                SqliteSource.getInstance().setupFile(sqliteFile, true);
                tableNames = SqliteSource.getInstance().getTableNames();
            }

            // With neither extra present, tableNames stays null, addAll throws, and the catch
            // below shows that error.
            filteredNames = new ArrayList<>();
            filteredNames.addAll(tableNames);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            // The keyword box is made visible only once the list has loaded.
            etKeyword.setVisibility(View.VISIBLE);

        } catch (Throwable t) {
            TextView tvError = findViewById(R.id.error_text);
            ScrollView scrollView = findViewById(R.id.error_view);
            recyclerView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            tvError.setText("文件读取错误：\n" + Log.getStackTraceString(t));
            YLog.w("CODE", TAG, t);
        }

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is a case-insensitive substring match with both sides trimmed: the
                // keyword " Log " keeps "app_log" and "LogEntry" and drops "user". Null names are
                // skipped, an empty keyword restores the full list, and a keyword of only spaces
                // trims to empty and so keeps every non-null name.
                String keyword = s.toString();
                filteredNames.clear();
                if (TextUtils.isEmpty(keyword)) {
                    filteredNames.addAll(tableNames);
                    adapter.notifyDataSetChanged();
                    return;
                }
                for (String name : tableNames) {
                    if (name != null
                            && name.trim().toLowerCase().contains(keyword.trim().toLowerCase())) {
                        filteredNames.add(name);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    public boolean hasRealmLib() {
        return true;
    }

    public RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.mdp_table_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ((TextView) holder.itemView.findViewById(R.id.table_name)).setText(filteredNames.get(position));
            // A tap passes the row's table name to the Realm or SQLite opener chosen by isRealm.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRealm) {
                        LogDetailActivity.openRealmTable(filteredNames.get(position));
                    } else {
                        LogDetailActivity.openSqliteTable(filteredNames.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return filteredNames.size();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
