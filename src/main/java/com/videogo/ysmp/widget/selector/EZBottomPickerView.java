/*
 * Shows a bottom dialog with up to three scroll wheels and reports the chosen strings when the
 * confirm view is clicked. The constructor only stores its arguments; onCreate first parses the
 * JSON data into firstList, secondList and thirdList (plus dataMap in linkage mode), then builds
 * the wheel adapters and listeners. In linkage mode each column's items depend on the items chosen
 * to its left, so wheel listeners and setSelected swap the right-hand lists and adapters on each
 * change. In non-linkage mode the columns are fixed, independent lists.
 */
package com.videogo.ysmp.widget.selector;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.videogo.ysmp.R;
import com.videogo.ysmp.widget.selector.wheel.ArrayWheelAdapter;
import com.videogo.ysmp.widget.selector.wheel.OnWheelChangedListener;
import com.videogo.ysmp.widget.selector.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EZBottomPickerView extends BaseSelectDialog {

    public static final String TAG = EZBottomPickerView.class.getName();

    public static final String COLUMN_FIRST = "COLUMN_FIRST";
    public static final String COLUMN_SECOND = "COLUMN_SECOND";
    public static final String COLUMN_THIRD = "COLUMN_THIRD";

    /**
     * Compared against type; any value other than LINKAGE is parsed and handled as non-linkage.
     */
    public static final int LINKAGE = 0;
    public static final int NON_LINKAGE = 1;

    public List<String> firstList;
    public List<String> secondList;
    public List<String> thirdList;

    /**
     * Rebuilt whenever the matching list is replaced, since the adapters are built from array
     * copies of the lists.
     */
    public ArrayWheelAdapter<String> firstAdapter;
    public ArrayWheelAdapter<String> secondAdapter;
    public ArrayWheelAdapter<String> thirdAdapter;

    /**
     * Filled only in linkage mode. A first-column item maps to its second-column list; first item,
     * a line break and second item map to a third-column list.
     */
    public Map<String, List<String>> dataMap;

    public JSONArray data;
    public String[] selected;
    public int type;
    /**
     * Number of visible wheels; the confirm callback and the parsing both read this many columns.
     */
    public int column;
    public String title;

    public boolean cyclic;//是否循环

    public String subTitle;

    public OnItemSelectListener onItemSelectListener;

    /**
     * @param title                滚轮标题，为空时显示默认标题
     * @param type                 滚轮类型 0(LINKAGE):多滚轮联动，如日期 1(NON_LINKAGE):多滚轮非联动，如款式
     * @param column               滚轮列数
     * @param selected             默认选中项
     * @param data                 滚轮数据
     * @param onItemSelectListener 滚轮选择监听器
     */
    public EZBottomPickerView(@NonNull Context context, boolean cyclic, String title, String subTitle, int type, int column, String[] selected, JSONArray data, OnItemSelectListener onItemSelectListener) {
        // No parsing happens here, so the lists stay null until onCreate runs initData.
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
        this.column = column;
        this.selected = selected;
        this.data = data;
        this.onItemSelectListener = onItemSelectListener;
        this.cyclic = cyclic;
        // Created here so initMap can fill it during onCreate.
        this.dataMap = new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which builds the adapters from the lists this fills.
        initData();
        initView();
    }

    //初始化数据
    private void initData() {
        //初始化列表数据
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        thirdList = new ArrayList<>();
        // Empty or missing data leaves all three lists empty and skips setSelected, so the wheels
        // get empty adapters.
        if (data == null || data.length() < 1) {
            return;
        }
        if (type == LINKAGE) {
            parseLinkage(data);
        } else {
            parseNonlinkage(data);
        }
        // In linkage mode this resolves secondList and thirdList for the default first-column
        // item, so initView's adapters start with the matching children rather than empty lists.
        setSelected(selected);
    }

    /**
     * Walks the linkage tree. At each level but the last, every element is an object: its keys are
     * that column's items, and its values are the next level's array. The last level is a plain
     * string array. Each key's children are stored in dataMap under the key after its parents'
     * keys (prefix), each followed by a line break, so a name reused under two parents keeps both
     * lists. For example, with column 3, [{"A":[{"A1":["x","y"]}]}] gives [A], with A→[A1] and
     * "A\nA1"→[x,y].
     */
    private List<String> initMap(JSONArray jsonArray, int level, String prefix) {
        // Returns an empty list for a missing array, and also when the depth already equals the
        // column count, which stops recursion for a column value of 0.
        if (jsonArray == null || jsonArray.length() < 1 || level == column) {
            return new ArrayList<String>();
        }
        List<String> tatalList = new ArrayList<String>();
        // Leaf level: elements are read as strings, so numbers in the JSON become their text form.
        if (level == column - 1) {
            for (int i = 0; i < jsonArray.length(); i++) {
                tatalList.add(jsonArray.optString(i));
            }

            return tatalList;
        } else {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONArray array = jsonObject.optJSONArray(key);
                    List<String> list = initMap(array, level + 1, prefix + key + "\n");
                    // The stored key has no trailing line break, while the child prefix does, so
                    // lookups use just the first item, or first item plus line break plus second
                    // item.
                    dataMap.put(prefix + key, list);
                    tatalList.add(key);
                }
            }

            return tatalList;
        }
    }

    //初始化view
    private void initView() {
        // A blank title falls back to the default picker title resource.
        titleTv.setText(TextUtils.isEmpty(title) ? getContext().getText(R.string.ysmp_picker_time_title) : title);
        if (TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setText(subTitle);
        }
        firstAdapter = new ArrayWheelAdapter<>(firstList.toArray(new String[firstList.size()]));
        secondAdapter = new ArrayWheelAdapter<>(secondList.toArray(new String[secondList.size()]));
        thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
        wheel1.setAdapter(firstAdapter);
        wheel2.setAdapter(secondAdapter);
        wheel3.setAdapter(thirdAdapter);
        wheel1.setCyclic(cyclic);
        wheel2.setCyclic(cyclic);
        wheel3.setCyclic(cyclic);

        //初始化滚轮显示
        if (column == 2) {
            wheel3.setVisibility(View.GONE);
        } else if (column == 1) {
            wheel3.setVisibility(View.GONE);
            wheel2.setVisibility(View.GONE);
        }

        // Applies the default indices now that every wheel has an adapter.
        setSelected(selected);

        //添加onChange监听
        wheel1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Non-linkage wheels are independent, so only linkage mode rewires the columns to
                // the right.
                if (column > 1 && type == LINKAGE) {
                    secondList = dataMap.get(firstList.get(newValue));
                    secondAdapter = new ArrayWheelAdapter<>(secondList.toArray(new String[secondList.size()]));
                    wheel2.setAdapter(secondAdapter);
                    wheel2.setCurrentItem(0);
                }

                if (column > 2 && type == LINKAGE) {
                    // Uses index 0 of the new second list because wheel2 was reset to 0 just
                    // above.
                    thirdList = dataMap.get(firstList.get(newValue) + "\n" + secondList.get(0));
                    thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
                    wheel3.setAdapter(thirdAdapter);
                    wheel3.setCurrentItem(0);
                }
            }
        });

        wheel2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (column > 2 && type == LINKAGE) {
                    // Builds the key from wheel1's current item, e.g. first item "A" and new
                    // second item "A1" give "A\nA1".
                    thirdList = dataMap.get(firstList.get(wheel1.getCurrentItem()) + "\n" + secondList.get(newValue));
                    thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
                    wheel3.setAdapter(thirdAdapter);
                    wheel3.setCurrentItem(0);
                }
            }
        });

        //确定按钮监听
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    List<String> itemList = new ArrayList<>();
                    // Reads from the current lists, which the listeners keep in step with what
                    // each wheel shows; the result has one string per visible column.
                    itemList.add(firstList.get(wheel1.getCurrentItem()));
                    if (column > 1) {
                        itemList.add(secondList.get(wheel2.getCurrentItem()));
                    }
                    if (column > 2) {
                        itemList.add(thirdList.get(wheel3.getCurrentItem()));
                    }
                    onItemSelectListener.onSelect(EZBottomPickerView.this, itemList.toArray(new String[itemList.size()]));
                }
            }
        });
        initBaseListener(onItemSelectListener);
    }

    //解析联动数据
    private void parseLinkage(JSONArray data) {
        if (data == null || data.length() < 1) {
            return;
        }
        firstList = initMap(data, 0, "");
    }

    //解析非联动数据
    private void parseNonlinkage(JSONArray data) {
        if (data == null || data.length() < 1) {
            return;
        }
        // The wrapper holds the three field lists themselves, so adding to entry i fills the
        // matching column field.
        List<List<String>> listList = new ArrayList<>();
        listList.add(firstList);
        listList.add(secondList);
        listList.add(thirdList);
        int temp = column;
        for (int i = 0; i < temp; i++) {
            // Element i of data is column i; a missing or non-array element leaves that column
            // empty. For example [["S","M"],["red","blue"]] with column 2 gives [S,M] and
            // [red,blue].
            JSONArray jsonArray = data.optJSONArray(i);
            List<String> list = listList.get(i);
            if (jsonArray != null) {
                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                    list.add(jsonArray.optString(i1));
                }
            }
        }
    }


    /**
     * 设置各列滚轮的默认选中项
     */
    @Override
    public void setSelected(String[] items) {
        int firstIndex = 0;
        int secondIndex = 0;
        int thirdIndex = 0;

        // An item absent from its list leaves that column at index 0.
        if (items != null && items.length > 0 && firstList.contains(items[0])) {
            firstIndex = firstList.indexOf(items[0]);
        }

        // In linkage mode the right-hand lists depend on the chosen first item, so they are looked
        // up again from dataMap before their indices are searched.
        if (type == LINKAGE && !firstList.isEmpty()) {
            if (column > 1) {
                secondList = dataMap.get(firstList.get(firstIndex));
                secondAdapter = new ArrayWheelAdapter<>(secondList.toArray(new String[secondList.size()]));
                if (items != null && items.length > 1 && secondList.contains(items[1])) {
                    secondIndex = secondList.indexOf(items[1]);
                }
            }

            if (column > 2) {
                // The third list is keyed by the resolved first and second items, so an unmatched
                // second default falls back to the children of the first second-column entry.
                thirdList = dataMap.get(firstList.get(firstIndex) + "\n" + secondList.get(secondIndex));
                thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
                if (items != null && items.length > 2 && thirdList.contains(items[2])) {
                    thirdIndex = thirdList.indexOf(items[2]);
                }
            }
        } else {
            // Non-linkage lists never change, so only the indices need finding; e.g. items
            // ["M","blue"] against [S,M] and [red,blue] give indices 1 and 1.
            if (items != null && items.length > 1 && secondList.contains(items[1])) {
                secondIndex = secondList.indexOf(items[1]);
            }
            if (items != null && items.length > 2 && thirdList.contains(items[2])) {
                thirdIndex = thirdList.indexOf(items[2]);
            }
        }


        // All three wheels are set even when hidden; unused columns stay at 0.
        wheel1.setCurrentItem(firstIndex);
        wheel2.setCurrentItem(secondIndex);
        wheel3.setCurrentItem(thirdIndex);
    }

    /**
     * The items array is in wheel order and holds one entry per visible column.
     */
    public interface OnItemSelectListener extends BaseSelectDialog.OnSelectListener {
        void onSelect(EZBottomPickerView picker, String[] items);
    }

}
