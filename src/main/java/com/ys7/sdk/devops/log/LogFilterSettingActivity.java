/*
 * Screen for editing log filters: a keyword plus checkbox grids for levels, types, tags and
 * process names, opened either for the floating-window log or for the aggregated log over a time
 * range. onCreate reads the current selections from FilePreference into the selected lists, wires
 * the two search fields and four adapters, then calls initData. initData snapshots the selections
 * into the temp lists and loads candidate process names, types and tags from LogDataManager on a
 * worker thread, then refreshes the grids on the main thread. Each checkbox click edits its
 * selected list in place; a process change reloads types and tags, and a type change reloads tags,
 * each clearing the narrower selections. On back, hasDataChanged compares the selections with the
 * snapshot and, only when something differs, saves them under the mode's preference keys and
 * finishes with result code 1.
 */
package com.ys7.sdk.devops.log;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogFilterSettingActivity extends AppCompatActivity {
    /**
     * Sentinel entry placed at the top of the type, tag and process lists and matched among the
     * level names; its box is shown checked exactly when the matching selected list is empty, so
     * an empty selection means that dimension is not filtered.
     */
    public static final String NO_FILTER = "--不过滤--";
    //selectedXXXX和tempXXXX的对比-->判断是否有更新数据(#hasDataChanged)
    public List<Integer> selectedLevels;
    public List<String> selectedTypes;
    public List<String> selectedTags;
    public List<String> selectedProcessNames;
    /**
     * Filled once in initData before the grids are shown; hasDataChanged compares against them, so
     * editing them afterwards would hide or fake a change.
     */
    public List<Integer> tempLevels = new ArrayList<>();
    public List<String> tempTypes = new ArrayList<>();
    public List<String> tempTags = new ArrayList<>();
    public List<String> tempProcessNames = new ArrayList<>();
    //关键字过滤
    public String originalKeyWords;
    /**
     * Besides holding the keyword, this view's post() carries initData's results back to the main
     * thread.
     */
    public EditText keyWordsEdit;
    //是否为悬浮窗日志
    public boolean isFloatingWindow;

    //以悬浮窗日志过滤设置的方式打开
    public static void floatingLogFilterSet(Context context) {
        Intent intent = new Intent(context, LogFilterSettingActivity.class);
        intent.putExtra("isFloatingWindow", true);
        // Needed when context is not an Activity, such as a service showing the floating window;
        // the caller receives no result because startActivity is used.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //以聚合日志过滤设置的方式打开，结果通过onActivityResult返回
    public static void logFilterSet(Activity activity, String keyWordsStr, long startTime, long endTime) {
        // Request code 1; the activity ends with result code 1 only when it saved changed filters,
        // otherwise with the default canceled result. startTime and endTime bound every
        // LogDataManager query made by this screen.
        Intent intent = new Intent(activity, LogFilterSettingActivity.class);
        intent.putExtra("isFloatingWindow", false);
        intent.putExtra("keyWordsStr", keyWordsStr);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivityForResult(intent, 1);
    }

    public final void initData() {
        // The dialog stays up until the posted runnable below has notified all three list
        // adapters. Must run after onCreate has assigned the selected lists and keyWordsEdit,
        // since the worker reads both.
        LoadingDialog.showWaitingDialog(this);
        new Thread() {
            @Override
            public void run() {
                super.run();

                //1、把当前选中的数据复制一份，用于返回时对比
                tempProcessNames.addAll(selectedProcessNames);
                tempTypes.addAll(selectedTypes);
                tempTags.addAll(selectedTags);
                tempLevels.addAll(selectedLevels);

                //2、初始化“进程名”
                processNameList.add(NO_FILTER);
                // Process names depend only on the time range, while types and tags below are
                // narrowed by the selections above them.
                processNameList.addAll(LogDataManager.getAllProcessNames(startTime, endTime));

                //“不过滤”置顶，已选中的进程靠前
                Collections.sort(processNameList, (o1, o2) -> {
                    // Returns 0 for two names in the same group, and Collections.sort is stable,
                    // so each group keeps LogDataManager's order; with selected [p2] and loaded
                    // [p1, p2, p3] the list becomes [NO_FILTER, p2, p1, p3].
                    if (o1.equals(NO_FILTER)) {
                        return -1;
                    } else if (o2.equals(NO_FILTER)) {
                        return 1;
                    } else if (selectedProcessNames.contains(o1) != selectedProcessNames.contains(o2)) {
                        return selectedProcessNames.contains(o1) ? -1 : 1;
                    }
                    return 0;
                });

                //3、初始化“类型”
                typeList.add(NO_FILTER);
                // Types are limited to the selected processes, and tags below to the selected
                // processes and types, so each grid only offers values present under its parents.
                typeList.addAll(LogDataManager.getAllTypes(selectedProcessNames, startTime, endTime));
                sortTypes();
                //保存类型原始数据，在搜索过滤类型时在此基础上搜索效率高
                typeBackup.addAll(typeList);

                //4、初始化“标签”
                tagList.add(NO_FILTER);
                tagList.addAll(LogDataManager.getAllTags(selectedProcessNames, selectedTypes, startTime, endTime));
                sortTags();
                //保存“标签”原始数据
                tagBackup.addAll(tagList);

                //5、主线程刷新ui
                keyWordsEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        // The lists were filled on the worker thread; the adapters see the new
                        // contents only once notified here on the main thread.
                        typeAdapter.notifyDataSetChanged();
                        tagAdapter.notifyDataSetChanged();
                        processAdapter.notifyDataSetChanged();
                        LoadingDialog.dismissWaitingDialog(LogFilterSettingActivity.this);
                    }
                });
            }
        }.start();
    }

    //对比selected和temp数据是否有改变
    public final boolean hasDataChanged() {
        //关键字有修改的需要保存到缓存中
        if (!keyWordsEdit.getText().toString().trim().equals(originalKeyWords)) {
            // The text is trimmed for this check but saved untrimmed in onBackPressed, so adding
            // or removing only surrounding spaces does not trigger a save.
            return true;
        }

        //进程Process有修改保存到缓存中
        if (tempProcessNames.size() != selectedProcessNames.size()) {
            return true;
        }

        //类型有修改的需要保存到缓存中
        if (tempTypes.size() != selectedTypes.size()) {
            return true;
        }

        //标签有修改的需要保存到缓存中
        if (tempTags.size() != selectedTags.size()) {
            return true;
        }

        //级别有修改的需要保存到缓存中
        if (tempLevels.size() != selectedLevels.size()) {
            return true;
        }

        // Example: temp [A, B] and selected [A, C] pass the size check, but C is not in temp, so
        // the result is true; a pure reordering returns false.
        for (String processName : selectedProcessNames) {
            if (!tempProcessNames.contains(processName)) {
                return true;
            }
        }
        for (String type : selectedTypes) {
            if (!tempTypes.contains(type)) {
                return true;
            }
        }
        for (String tag : selectedTags) {
            if (!tempTags.contains(tag)) {
                return true;
            }
        }
        for (Integer level : selectedLevels) {
            if (!tempLevels.contains(level)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // Only a detected change is saved and reported with result code 1; otherwise default back
        // handling finishes without touching the preferences.
        if (hasDataChanged()){
            if (isFloatingWindow) {
                // Floating mode keeps its own preference keys and has no process filter, so
                // process names are not saved in this branch.
                FilePreference.getInstance().setFloatingFilterKeyWords(keyWordsEdit.getText().toString());
                FilePreference.getInstance().saveFloatingFilterLevels(selectedLevels);
                FilePreference.getInstance().saveFloatingFilterTypes(selectedTypes);
                FilePreference.getInstance().saveFloatingFilterTags(selectedTags);
            } else {
                FilePreference.getInstance().setFilterKeyWords(keyWordsEdit.getText().toString());
                FilePreference.getInstance().saveFilterLevels(selectedLevels);
                FilePreference.getInstance().saveFilterTypes(selectedTypes);
                FilePreference.getInstance().saveFilterTags(selectedTags);
                FilePreference.getInstance().saveFilterProcessNames(selectedProcessNames);
            }
            // Result code 1 marks that new filters were saved.
            setResult(1);
            finish();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_log_filter);

        keyWordsEdit = findViewById(R.id.etKeyWords);
        TextView titleName = findViewById(R.id.tv_setting_name);
        // Defaults to false, so an intent without the extra opens in aggregated mode.
        isFloatingWindow = getIntent().getBooleanExtra("isFloatingWindow", false);
        tagSearchEdit = findViewById(R.id.etSearch);
        typeSearchEdit = findViewById(R.id.etTypeSearch);
        if (isFloatingWindow) {
            //selectedProcessNames 用于对比本次是否有更新，悬浮窗没有进程进程条件
            selectedProcessNames = Collections.emptyList();
            // Floating-mode keys are separate from the aggregated ones, so the two screens keep
            // independent filters.
            selectedTypes = FilePreference.getInstance().getFloatingFilterTypes();
            selectedTags = FilePreference.getInstance().getFloatingFilterTags();
            selectedLevels = FilePreference.getInstance().getFloatingFilterLevels();
            originalKeyWords = FilePreference.getInstance().getFloatingFilterKeyWords();
            titleName.setText("悬浮窗日志过滤设置");
            keyWordsEdit.setText(originalKeyWords);
            findViewById(R.id.process_layout).setVisibility(View.GONE);
        } else {
            selectedProcessNames = FilePreference.getInstance().getFilterProcessNames();
            selectedTypes = FilePreference.getInstance().getFilterTypes();
            selectedTags = FilePreference.getInstance().getFilterTags();
            selectedLevels = FilePreference.getInstance().getFilterLevels();
            titleName.setText("聚合日志过滤设置");
            originalKeyWords = FilePreference.getInstance().getFilterKeyWords();

            //时间集合开始结束时间
            startTime = getIntent().getLongExtra("startTime", -1);
            // -1 is kept when an extra is absent, the same value the fields hold in floating mode.
            endTime = getIntent().getLongExtra("endTime", -1);
        }
        keyWordsEdit.setText(originalKeyWords);

        // On each edit, tagList is rebuilt from tagBackup. An empty keyword restores the full
        // backup and re-sorts it, so tags checked since the backup was taken move up. Otherwise
        // entries containing the keyword case-insensitively are kept in backup order and null
        // entries are skipped. NO_FILTER is matched like any other entry, so it drops out of a
        // filtered view.
        tagSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable et) {
                String keyword = et.toString();
                tagList.clear();
                if (TextUtils.isEmpty(keyword)) {
                    tagList.addAll(tagBackup);
                    sortTags();
                    tagAdapter.notifyDataSetChanged();
                    return;
                }

                for (String tagStr : tagBackup) {
                    if (tagStr != null) {
                        if (tagStr.toLowerCase().contains(keyword.toLowerCase())) {
                            tagList.add(tagStr);
                        }
                    }
                }
                tagAdapter.notifyDataSetChanged();
            }
        });

        // Same filtering as the tag search, except that an empty keyword restores typeBackup
        // without re-sorting, so the order stays as of the last load.
        typeSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable et) {
                String keyword = et.toString();
                typeList.clear();
                if (TextUtils.isEmpty(keyword)) {
                    typeList.addAll(typeBackup);
                    typeAdapter.notifyDataSetChanged();
                    return;
                }

                for (String typeStr : typeBackup) {
                    if (typeStr != null) {
                        if (typeStr.toLowerCase().contains(keyword.toLowerCase())) {
                            typeList.add(typeStr);
                        }
                    }
                }
                typeAdapter.notifyDataSetChanged();
            }
        });

        RecyclerView rvTypes = findViewById(R.id.log_type_recycler);
        rvTypes.setLayoutManager(new GridLayoutManager(this, 2));
        rvTypes.setAdapter(typeAdapter);

        RecyclerView rvTags = findViewById(R.id.log_tag_recycler);
        rvTags.setLayoutManager(new GridLayoutManager(this, 1));
        rvTags.setAdapter(tagAdapter);

        RecyclerView rvLevels = findViewById(R.id.log_level_recycler);
        rvLevels.setLayoutManager(new GridLayoutManager(this, 3));
        rvLevels.setAdapter(levelAdapter);

        RecyclerView rvProcess = findViewById(R.id.process_recycler);
        rvProcess.setLayoutManager(new GridLayoutManager(this, 3));
        rvProcess.setAdapter(processAdapter);

        // Called last so all adapters are attached before initData's posted refresh notifies them.
        initData();
    }

    /**
     * Order: NO_FILTER first, then selected types by case-sensitive compareTo, then the rest
     * case-insensitively. Example with selected [b]: [NO_FILTER, C, a, b] sorts to [NO_FILTER, b,
     * a, C], since a and C compare as a and c.
     */
    private int compareTypes(String lhs, String rhs) {
        if (lhs.equals(NO_FILTER)) {
            return -1;
        } else if (rhs.equals(NO_FILTER)) {
            return 1;
        } else if (selectedTypes.contains(lhs) && selectedTypes.contains(rhs)) {
            return lhs.compareTo(rhs);
        } else if (selectedTypes.contains(lhs)) {
            return -1;
        } else if (selectedTypes.contains(rhs)) {
            return 1;
        }
        return lhs.toLowerCase().compareTo(rhs.toLowerCase());
    }

    /**
     * Same ordering rules as compareTypes, checked against selectedTags instead.
     */
    private int compareTags(String lhs, String rhs) {
        if (lhs.equals(NO_FILTER)) {
            return -1;
        } else if (rhs.equals(NO_FILTER)) {
            return 1;
        } else if (selectedTags.contains(lhs) && selectedTags.contains(rhs)) {
            return lhs.compareTo(rhs);
        } else if (selectedTags.contains(lhs)) {
            return -1;
        } else if (selectedTags.contains(rhs)) {
            return 1;
        }
        return lhs.toLowerCase().compareTo(rhs.toLowerCase());
    }


    /**
     * The order depends on the selection at call time, so sorting again after selections change
     * moves the newly checked entries up.
     */
    public final void sortTags() {
        Collections.sort(tagList, (o1, o2) -> compareTags(o1, o2));
    }

    public final void sortTypes() {
        Collections.sort(typeList, (o1, o2) -> compareTypes(o1, o2));
    }

    //日志级别名称
    public List<String> levelNames = LogFilterWorker.FilterTypeFactory.getFilterLevelNames();
    /**
     * Level grid. Its items come from the fixed levelNames list, and clicks change only
     * selectedLevels without any reload. Each CheckBox carries its numeric level as an Integer
     * tag.
     */
    public RecyclerView.Adapter levelAdapter = new RecyclerView.Adapter() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckBox view = new CheckBox(LogFilterSettingActivity.this);
            return new RecyclerView.ViewHolder(view) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckBox checkBox = (CheckBox) holder.itemView;
            String levelName = levelNames.get(position);
            checkBox.setText(levelName);
            int filterLevel = LogFilterWorker.FilterTypeFactory.getFilterLevelByName(levelName);
            checkBox.setTag(filterLevel);
            if (NO_FILTER.equals(levelName)) {
                // Every notify rebinds this box, so it unchecks as soon as a specific level is
                // chosen and rechecks when the last one is removed.
                checkBox.setChecked(selectedLevels.isEmpty());
            } else {
                if (selectedLevels.contains(filterLevel)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before its click listener runs, so isChecked below
                    // is already the new state.
                    int tagFilterLevel = (int) checkBox.getTag();
                    if (NO_FILTER.equals(checkBox.getText().toString())) {
                        if (checkBox.isChecked()) {
                            selectedLevels.clear();
                            levelAdapter.notifyDataSetChanged();
                        } else {
                            // Unchecking NO_FILTER directly is undone; it can only be cleared by
                            // checking a specific entry.
                            checkBox.setChecked(true);
                        }
                    } else {
                        if (checkBox.isChecked()) {
                            if (!selectedLevels.contains(tagFilterLevel)) {
                                selectedLevels.add(tagFilterLevel);
                            }
                            // Rebinding all rows is what updates the NO_FILTER box to match the
                            // new selection.
                            levelAdapter.notifyDataSetChanged();
                        } else {
                            // Boxing selects List.remove(Object); passing the bare int would call
                            // remove(int) and drop by index, so level 3 would remove the fourth
                            // element instead.
                            selectedLevels.remove(new Integer(tagFilterLevel));
                            levelAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return levelNames == null ? 0 : levelNames.size();
        }


    };

    //搜索Type
    public EditText typeSearchEdit;
    //类型列表
    public List<String> typeList = new ArrayList<>();
    //聚合日志的“类型”原始数据集合
    public List<String> typeBackup = new ArrayList<>();
    /**
     * Time range passed to every LogDataManager query; -1 when not supplied.
     */
    public long startTime = -1;
    public long endTime = -1;
    /**
     * Type grid; any change to selectedTypes reloads the offered tags, which also clears the
     * selected tags.
     */
    public RecyclerView.Adapter typeAdapter = new RecyclerView.Adapter() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckBox view = new CheckBox(LogFilterSettingActivity.this);
            return new RecyclerView.ViewHolder(view) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckBox checkBox = (CheckBox) holder.itemView;
            String typeName = typeList.get(position);
            checkBox.setText(typeName);
            checkBox.setTag(typeName);
            if (NO_FILTER.equals(typeName)) {
                checkBox.setChecked(selectedTypes.isEmpty());
            } else {
                if (selectedTypes.contains(typeName)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String typeName = (String) checkBox.getTag();
                    if (NO_FILTER.equals(typeName)) {
                        if (checkBox.isChecked()) {
                            selectedTypes.clear();
                            // After clearing all types, the tags are reloaded for the current
                            // processes with the now-empty type selection.
                            reloadTags(false);
                        } else {
                            checkBox.setChecked(true);
                        }
                    } else {
                        if (checkBox.isChecked()) {
                            if (!selectedTypes.contains(typeName)) {
                                selectedTypes.add(typeName);
                            }
                            reloadTags(false);
                        } else {
                            selectedTypes.remove(typeName);
                            reloadTags(true);
                        }
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return typeList == null ? 0 : typeList.size();
        }
    };
    /**
     * Process grid; any change reloads both types and tags, clearing both narrower selections.
     */
    public RecyclerView.Adapter processAdapter = new RecyclerView.Adapter() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckBox view = new CheckBox(LogFilterSettingActivity.this);
            return new RecyclerView.ViewHolder(view) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckBox checkBox = (CheckBox) holder.itemView;
            String processName = processNameList.get(position);
            checkBox.setText(processName);

            checkBox.setTag(processName);
            if (NO_FILTER.equals(processName)) {
                checkBox.setChecked(selectedProcessNames.isEmpty());
            } else {
                if (selectedProcessNames.contains(processName)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String processName = (String) checkBox.getTag();
                    if (NO_FILTER.equals(processName)) {
                        if (checkBox.isChecked()) {
                            selectedProcessNames.clear();
                            reloadTypesAndTagsOf(false);
                        } else {
                            checkBox.setChecked(true);
                        }
                    } else {
                        if (checkBox.isChecked()) {
                            if (!selectedProcessNames.contains(processName)) {
                                selectedProcessNames.add(processName);
                            }
                            reloadTypesAndTagsOf(false);
                        } else {
                            selectedProcessNames.remove(processName);
                            reloadTypesAndTagsOf(true);
                        }
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return processNameList == null ? 0 : processNameList.size();
        }
    };
    /**
     * Filled once by initData; neither reload method rebuilds it.
     */
    public List<String> processNameList = new ArrayList<>();

    //进程选择改变后重新加载类型和标签
    public final void reloadTypesAndTagsOf(boolean isFromTag) {
        // Queries run on a worker thread and every result is applied in one main-thread runnable.
        // Tags are fetched with an empty type list because the selected types are cleared when the
        // results are applied.
        LoadingDialog.showWaitingDialog(this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                final List<String> types = new ArrayList<>(LogDataManager.getAllTypes(selectedProcessNames, startTime, endTime));
                final List<String> tags = new ArrayList<>(LogDataManager.getAllTags(selectedProcessNames, new ArrayList<>(), startTime, endTime));

                typeSearchEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        // With both narrower selections cleared, sorting leaves NO_FILTER first
                        // and every other entry in case-insensitive order.
                        selectedTypes.clear();
                        selectedTags.clear();

                        typeList.clear();
                        typeBackup.clear();
                        typeList.add(NO_FILTER);
                        typeList.addAll(types);
                        sortTypes();
                        typeBackup.addAll(typeList);

                        tagList.clear();
                        tagList.add(NO_FILTER);
                        tagList.addAll(tags);
                        sortTags();
                        tagBackup.clear();
                        tagBackup.addAll(tagList);

                        // Refreshes the process grid so its NO_FILTER box follows the selection
                        // change that triggered this reload.
                        processAdapter.notifyDataSetChanged();
                        // Clearing a search field fires its watcher, which rebuilds the visible
                        // list from the backup. The backups are filled above, before the fields
                        // are cleared.
                        typeSearchEdit.setText("");
                        typeAdapter.notifyDataSetChanged();
                        tagSearchEdit.setText("");
                        tagAdapter.notifyDataSetChanged();
                        LoadingDialog.dismissWaitingDialog(LogFilterSettingActivity.this);
                    }
                });
            }
        }.start();
    }

    //类型选择改变后重新加载标签
    public final void reloadTags(boolean isFromTag) {
        // Same pattern as reloadTypesAndTagsOf, for tags only, using the current processes and
        // types; selectedTags is cleared when the results arrive, so tag choices do not survive a
        // type change.
        LoadingDialog.showWaitingDialog(this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                final List<String> tags = new ArrayList<>(LogDataManager.getAllTags(selectedProcessNames, selectedTypes, startTime, endTime));

                tagSearchEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        selectedTags.clear();
                        tagList.clear();
                        tagList.add(NO_FILTER);
                        tagList.addAll(tags);
                        sortTags();
                        tagBackup.clear();
                        tagBackup.addAll(tagList);
                        // Refreshes the type grid so its NO_FILTER box follows the type change
                        // that triggered this reload.
                        typeAdapter.notifyDataSetChanged();
                        tagSearchEdit.setText("");
                        tagAdapter.notifyDataSetChanged();
                        LoadingDialog.dismissWaitingDialog(LogFilterSettingActivity.this);
                    }
                });
            }
        }.start();
    }

    //搜索标签
    public EditText tagSearchEdit;
    /**
     * Tags currently shown, possibly narrowed by the search field; tagBackup holds the full sorted
     * list from the last load.
     */
    public List<String> tagList = new ArrayList<>();
    //标签原始数据
    public List<String> tagBackup = new ArrayList<>();
    /**
     * Tag grid; tag clicks only edit selectedTags and trigger no reload, since no other list
     * depends on tags.
     */
    public RecyclerView.Adapter tagAdapter = new RecyclerView.Adapter() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckBox view = new CheckBox(LogFilterSettingActivity.this);
            return new RecyclerView.ViewHolder(view) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckBox checkBox = (CheckBox) holder.itemView;
            checkBox.setText(tagList.get(position));
            String typeName = tagList.get(position);
            checkBox.setTag(typeName);
            if (NO_FILTER.equals(typeName)) {
                checkBox.setChecked(selectedTags.isEmpty());
            } else {
                if (selectedTags.contains(typeName)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String typeName = (String) checkBox.getTag();
                    if (NO_FILTER.equals(typeName)) {
                        if (checkBox.isChecked()) {
                            selectedTags.clear();
                            // Rebinding updates the NO_FILTER box, but the list is not re-sorted,
                            // so a newly checked tag stays in place until the next sortTags.
                            tagAdapter.notifyDataSetChanged();
                        } else {
                            checkBox.setChecked(true);
                        }
                    } else {
                        if (checkBox.isChecked()) {
                            if (!selectedTags.contains(typeName)) {
                                selectedTags.add(typeName);
                            }
                            tagAdapter.notifyDataSetChanged();
                        } else {
                            selectedTags.remove(typeName);
                            tagAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return tagList == null ? 0 : tagList.size();
        }

    };
}
