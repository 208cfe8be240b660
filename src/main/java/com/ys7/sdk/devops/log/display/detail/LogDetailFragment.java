/*
 * Shows one log source as a scrolling list of text lines, with keyword search, per-line transforms
 * and optional wrapping. The launching Intent is read back from the fragment arguments, a
 * LogDetailDataSource is built on a background thread from whichever extra is present, and then,
 * on the UI thread, the source loads its data and the adapter is attached. The adapter, the search
 * helpers and the scroll callbacks all share the dataSource, keyword, caseSensitive and
 * wrapEnabled fields, so dataSource must be set before any of them runs. Encrypted xlog files go
 * through a private-key dialog and a BouncyCastle setup step, which reloads the data when it
 * succeeds.
 */
package com.ys7.sdk.devops.log.display.detail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.DependencyDownloadActivity;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.files.browser.source.MmkvSource;
import com.ys7.sdk.devops.hot.DownloadInfoEnum;
import com.ys7.sdk.devops.log.DbTableLogItem;
import com.ys7.sdk.devops.log.LogItemFactory;
import com.ys7.sdk.devops.log.MmkvLogItem;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.log.display.detail.datasource.LargeDbFileLog;
import com.ys7.sdk.devops.log.display.detail.datasource.LogDetailDataSource;
import com.ys7.sdk.devops.log.display.detail.datasource.LogDetailDataSourceFactory;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.util.DexUtil;
import com.ys7.sdk.devops.util.StringTransferUtil;
import com.ys7.sdk.devops.util.xlog.DecryptException;
import com.ys7.sdk.devops.util.xlog.ECDHUtils;
import com.ys7.sdk.devops.widget.DynamicHorizontalScrollView;

import java.io.File;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class LogDetailFragment extends Fragment {

    /**
     * Shown while the data source is being built, and hidden only once the worker thread posts a
     * non-null source back.
     */
    public View progressBar;
    public RecyclerView recyclerView;
    /**
     * Null until createDataSource finds a matching extra; it stays null when no extra matches, and
     * every public search entry point checks for that.
     */
    public LogDetailDataSource dataSource;
    //是否区分大小写
    public boolean caseSensitive = false;
    /**
     * Horizontal scrolling is turned on only while wrapping is off.
     */
    public DynamicHorizontalScrollView scrollView;

    //是否换行
    public boolean wrapEnabled;

    /**
     * Built lazily on first use and then reused, so repeated decrypt failures bring up the same
     * dialog instead of stacking new ones.
     */
    public Dialog keyDialog;

    /**
     * Last text passed to searchKeyword; findNextMatch does nothing while it is null or empty.
     */
    public String keyword;

    /**
     * Used both to jump to matches and to read the visible positions that searches start from.
     */
    public LinearLayoutManager layoutManager;

    /**
     * The Intent goes into the arguments under "intent", where loadLogData reads it back on its
     * worker thread.
     */
    public static LogDetailFragment newInstance(Intent intent) {
        LogDetailFragment fragment = new LogDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent", intent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each row's text and icon view carry their bind position as a tag, which the click handlers
     * read back to address the data source.
     */
    public RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        
        // Opens the select-tools dialog on the raw form of the tapped line, titled with its index;
        // once a tool is picked, the search params are applied again and the list is redrawn so
        // the displayed data is restored.
        private void handleLineClick(TextView textView, View view) {
            textView.requestFocus();
            int line = (int) view.getTag();
            String raw = dataSource.getRawLine(line);
            StringTransferUtil.showSelectToolsDialog(getContext(), raw, "Line:" + line,
                    new StringTransferUtil.SelectToolsListener() {
                        @Override
                        public void onClick(String selectedText) {
                            //复原data数据
                            dataSource.setSearchParams(caseSensitive, keyword);
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }

                    });
        }

        // The tag is the position from the last bind; after the source transforms that line the
        // whole list is redrawn, not just one row.
        private void handleIconClick(View view) {
            int position = (int) view.getTag();
            dataSource.transformLine(position);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = holder.itemView.findViewById(R.id.text);
            ImageView iconView = holder.itemView.findViewById(R.id.icon);
            textView.setTag(position);
            textView.setText(dataSource.getLine(position));
            iconView.setTag(position);
            // Order matters: if the source has no left icons at all the icon is GONE; extend is
            // checked before collapse; a row that allows neither is INVISIBLE, which keeps its
            // space so the text stays aligned with other rows.
            if (!dataSource.hasLeftOptionIcon()) {
                iconView.setVisibility(View.GONE);
            } else if (dataSource.extendAble(position)) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.mdp_extend);
            } else if (dataSource.collapseAble(position)) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.mdp_collapse);
            } else {
                iconView.setVisibility(View.INVISIBLE);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the RecyclerView attaches rows itself.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.mdp_log_detial_list_item, parent, false);
            // The minimum width set below is the fragment's width, so short lines still fill the
            // row and can be tapped anywhere.
            TextView textView = view.findViewById(R.id.text);
            //设置文本框最小宽度等于fragment宽度。
            textView.setMinWidth(getView().getWidth());
            textView.setOnClickListener(v -> handleLineClick(textView, v));

            ImageView iconView = view.findViewById(R.id.icon);
            iconView.setOnClickListener(v -> handleIconClick(v));
            // RecyclerView.ViewHolder is abstract, so an anonymous subclass is needed even though
            // it adds no behaviour.
            return new RecyclerView.ViewHolder(view) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }

        @Override
        public int getItemCount() {
            // Safe to call on dataSource here because the adapter is attached only after the
            // source has loaded.
            return dataSource.size();
        }
    };


    /**
     * Kept as a field so searchKeyword can remove a pending instance before posting it again.
     */
    public Runnable searchRunnable = () -> {
        runSearch();
    };

    /**
     * Applies the current params, redraws, then looks for the first match from the top; exceptions
     * are only printed, so a failed search leaves the list as it is.
     */
    private void runSearch() {
        try {
            dataSource.setSearchParams(caseSensitive, keyword);
            adapter.notifyDataSetChanged();
            //触发第一次查找
            findNextMatch(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An index of -2 returns with no feedback, and -1 means there is no further match; otherwise
     * the match is scrolled to sit 20 pixels below the top and the rows are redrawn.
     */
    private void scrollToNextMatch(Integer index) {
        if (index == -2) {
            return;
        }
        if (index == -1) {
            Toast.makeText(getContext(), "已经是最后一个了", Toast.LENGTH_SHORT).show();
            return;
        }
        layoutManager.scrollToPositionWithOffset(index, 20);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only -1 is handled here, with a toast saying this is already the first match.
     */
    private void scrollToPreviousMatch(Integer index) {
        if (index == -1) {
            Toast.makeText(getContext(), "已经是第一个了", Toast.LENGTH_SHORT).show();
            return;
        }
        layoutManager.scrollToPositionWithOffset(index, 20);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Debounces typing: each call removes the pending search and posts a new one 500 ms ahead, so
     * three keystrokes 200 ms apart start one search 500 ms after the last. With no view the
     * keyword is stored but no search is scheduled.
     */
    public void searchKeyword(String keyword) {
        if (dataSource == null) {
            return;
        }
        this.keyword = keyword;
        View view = getView();
        if (view != null) {
            view.removeCallbacks(searchRunnable);
            //500毫秒后执行
            view.postDelayed(searchRunnable, 500);
        }
    }

    /**
     * 弹出xlog解密私钥录入对话框
     */
    public final void showKeyDialog() {
        if (keyDialog == null) {
            final EditText input = new EditText(getContext());
            // Prefilled with the key saved under "xlog_priv_key", or an empty field if none has
            // been saved.
            input.setText(FilePreference.getInstance().getPreferences().getString("xlog_priv_key", ""));
            keyDialog = new AlertDialog.Builder(getContext())
                    .setTitle("输入xlog私钥")
                    .setView(input)
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // commit writes synchronously, so the key is already stored when
                            // ensureCryptoProvider starts the reload.
                            FilePreference.getInstance().getPreferences().edit().putString("xlog_priv_key",
                                    input.getText().toString()).commit();
                            //重载数据
                            ensureCryptoProvider();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Do nothing.
                        }
                    })
                    .create();
        }
        // Several failed loads can call this while the dialog is still open; only the first shows
        // it.
        if (keyDialog.isShowing()) {
            return;
        }
        keyDialog.show();
        Toast.makeText(DevOps.getContext(), "存在加密文件，需要输入私钥才能解析", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful BouncyCastle download from DependencyDownloadActivity retries provider
        // setup, which in turn reloads the data.
        if (requestCode == DependencyDownloadActivity.REQUEST_CODE && resultCode == DependencyDownloadActivity.RESULT_DOWNLOADED) {
            ensureCryptoProvider();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mdp_fragment_log_default_detail, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        progressBar = view.findViewById(R.id.progressBar);
        // When wrapping is off, visible rows are redrawn once scrolling comes to rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !wrapEnabled) {
                    //滚动停止，刷新显示
                    adapter.notifyDataSetChanged();
                }
            }
        });
        scrollView = view.findViewById(R.id.scrollView);
        //异步加载数据
        loadLogData();
        return view;
    }

    /**
     * Must be called on the UI thread, since it changes view visibility before starting the
     * worker.
     */
    public final void loadLogData() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Arguments exist only when the fragment was created through newInstance.
                Intent intent = getArguments().getParcelable("intent");
                //生成相应的数据
                createDataSource(intent);
                // With no source built (no matching extra, or a decrypt failure), the progress bar
                // stays up and the list stays hidden.
                if (dataSource == null) {
                    return;
                }
                // Posting to a view brings the rest of the work back onto the UI thread.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Over 10 lines turns wrapping off and horizontal scrolling on: 11 lines
                        // gives wrapEnabled false and setScroll(true), while 10 lines keeps
                        // wrapping with scrolling off.
                        dataSource.loadData(o -> {
                            if (dataSource.size() > 10) {
                                //内容过多，禁用换行功能
                                wrapEnabled = false;
                            } else {
                                wrapEnabled = true;
                            }
                            scrollView.setScroll(!wrapEnabled);
                            // Attaching the adapter only now means no bind runs before the data
                            // has loaded.
                            recyclerView.setAdapter(adapter);
                            //是否有HTTP编辑按钮
                            if (dataSource.getLogItem() instanceof HttpLogItem
                                    && ((HttpLogItem) dataSource.getLogItem()).getHttpInfo() != null) {
                                // The edit icon appears only for an HttpLogItem with non-null http
                                // info hosted in LogDetailActivity.
                                FragmentActivity activity = getActivity();
                                if (activity instanceof LogDetailActivity) {
                                    ((LogDetailActivity) activity).showEditIcon();
                                }
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * 保证XLog文件支持加解密
     */
    public final void ensureCryptoProvider() {
        // Three tiers: use BouncyCastle if it is already on the classpath, else load the
        // downloaded jar, else start a download. Any Throwable from resolving or setting up the
        // provider falls through to the next tier.
        try {
            //检查BouncyCastle类是否可用
            Class<BouncyCastleProvider> bouncyCastleProviderClass = BouncyCastleProvider.class;
            //配置BouncyCastle
            ECDHUtils.setupBouncyCastle();
            //重新走加载逻辑
            loadLogData();
        } catch (Throwable err) {
            //尝试加载依赖
            if (DownloadInfoEnum.BCPROV.fileExist()) {
                try {
                    // Loads the local BCPROV file into the class path at runtime, then repeats
                    // setup and reload.
                    DexUtil.loadDex(getContext(), DownloadInfoEnum.BCPROV.getLocalFile());
                    //配置BouncyCastle
                    ECDHUtils.setupBouncyCastle();
                    //重新走加载逻辑
                    loadLogData();
                } catch (Throwable throwable) {
                    //删除本地老的模块依赖，重新下载
                    DownloadInfoEnum.BCPROV.getLocalFile().delete();
                    DependencyDownloadActivity.download(this, DownloadInfoEnum.BCPROV);
                }
            } else {
                DependencyDownloadActivity.download(this, DownloadInfoEnum.BCPROV);
            }
        }
    }

    /**
     * 根据intent创建对应的数据源
     */
    public final void createDataSource(Intent intent) {
        // Extras are checked in a fixed order and the first match wins, so an Intent holding both
        // KEY_LOG_ID and KEY_TEXT_FILE shows the stored log; -1 stands for an absent id.
        long logId = intent.getLongExtra("KEY_LOG_ID", -1);
        if (logId != -1) {
            //根据ID解析
            DbLogItem dbLogItem = LogDataManager.getLog(logId);
            dataSource = LogDetailDataSourceFactory.fromLogItem(LogItemFactory.get(dbLogItem));
        } else if (intent.hasExtra("KEY_HTTP_ITEM")) {
            DbLogItem dbLogItem = intent.getParcelableExtra("KEY_HTTP_ITEM");
            dataSource = LogDetailDataSourceFactory.fromLogItem(LogItemFactory.get(dbLogItem));
        } else if (intent.hasExtra("KEY_TEXT_FILE")) {
            File textFile = (File) intent.getSerializableExtra("KEY_TEXT_FILE");
            dataSource = LogDetailDataSourceFactory.fromTextFile(textFile);
        } else if (intent.hasExtra("KEY_XLOG_FILE")) {
            File xlogFile = (File) intent.getSerializableExtra("KEY_XLOG_FILE");
            // On DecryptException dataSource is not assigned; the dialog is posted because this
            // runs on the worker thread.
            try {
                dataSource = LogDetailDataSourceFactory.fromXlogFile(xlogFile);
            } catch (DecryptException e) {
                //需要解密
                progressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        //提示输入
                        showKeyDialog();
                    }
                });
            }
        } else if (intent.hasExtra("KEY_REALM_TABLE")) {
            //查看Realm
            String table = intent.getStringExtra("KEY_REALM_TABLE");
            // The table's formatted content is shown as plain text rather than through a
            // table-specific source.
            DbTableLogItem dbTableLog = new DbTableLogItem(table, true);
            dataSource = LogDetailDataSourceFactory.fromText(dbTableLog.getFormatContent());
        } else if (intent.hasExtra("KEY_SQLITE_TABLE")) {
            String tableName = intent.getStringExtra("KEY_SQLITE_TABLE");
            dataSource = new LargeDbFileLog(tableName);
        } else if (intent.hasExtra("KEY_MMKV_FILE")) {
            File mmkvFile = (File) intent.getSerializableExtra("KEY_MMKV_FILE");
            //初始化mmkv配置
            MmkvSource.getInstance().setupFile(mmkvFile, true);
            MmkvLogItem logItem = new MmkvLogItem();
            dataSource = LogDetailDataSourceFactory.fromText(logItem.getFormatContent());
        }
    }

    /**
     * The toast describes the new state before the flag flips: with wrapping on it says it is
     * turning off. The redraw is posted so it runs after the scroll view change.
     */
    public void wrapText() {
        Toast.makeText(getContext(), (wrapEnabled ? "关闭" : "开启") + "自动换行", Toast.LENGTH_SHORT).show();
        wrapEnabled = !wrapEnabled;
        scrollView.setScroll(!wrapEnabled);
        scrollView.post(() -> refreshAdapter());
    }

    /**
     * Applies the params at once, then posts the search with no 500 ms delay, jumping back to the
     * first match.
     */
    public void setCaseSensitive(boolean b) {
        if (dataSource == null) {
            return;
        }
        caseSensitive = b;
        String message = "大小写敏感" + (caseSensitive ? "开启" : "关闭");
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        dataSource.setSearchParams(b, keyword);
        getView().post(searchRunnable);
    }

    /**
     * With doInit the list scrolls to the top and the search starts at 0; otherwise it starts at
     * the first visible row, so a view showing row 42 first searches from 42. The result arrives
     * through scrollToNextMatch.
     */
    public void findNextMatch(boolean doInit) {
        if (dataSource == null) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (doInit) {
            //从头开始查找
            layoutManager.scrollToPosition(0);
        }
        dataSource.findNextLineWithKeyword(index -> scrollToNextMatch(index),
                doInit ? 0 : layoutManager.findFirstVisibleItemPosition());
    }

    /**
     * Searches backward from the last visible row; unlike findNextMatch, it does not check the
     * keyword first.
     */
    public void findPreviousMatch() {
        if (dataSource == null) {
            return;
        }
        dataSource.findPreLineWithKeyword(index -> scrollToPreviousMatch(index),
                layoutManager.findLastVisibleItemPosition());
    }

    public LogDetailDataSource getLogDetailDataSource() {
        return this.dataSource;
    }
}
