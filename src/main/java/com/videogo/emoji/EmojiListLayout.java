/*
 * Shows emojis as pages of grids inside a ViewPager with a row of page dots, and feeds taps into a
 * target EditText. Entries come from the shared Emoji instance, and each page holds 20 emojis plus
 * a delete cell in its last slot. The target EditText is either set directly or found through the
 * root view by the id given in the editText attribute, and it gets a text watcher that turns typed
 * emoji tokens into image spans. Tapping an emoji inserts its key at the cursor, while the delete
 * cell removes the last emoji span or character. setLayoutHeight recomputes vertical spacing and
 * rebuilds the pages.
 */
package com.videogo.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.videogo.common.R;
import com.videogo.util.CommonUtils;
import com.videogo.widget.UnscrollableGridView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * container of emotions<br>
 * 展示表情的容器
 */
public class EmojiListLayout extends FrameLayout {
    public static final String TAG = "EmojiListLayout";

    public static final String DELETE_KEY = "DELETE_KEY";

    public ViewPager mViewPager;
    public EmojiPageAdapter mPageAdapter;

    public LinearLayout mPageDotsLayout;

    /**
     * Each page is a 7 by 3 grid, 21 cells, one of which is the delete cell.
     */
    public int mNumColumns = 7;
    public int mNumRows = 3;

    /**
     * Sizes in dp: mEmojiSize is the grid cell image, mEmojiOutputSize the size of the emoji spans
     * drawn inside the EditText.
     */
    public int mEmojiSize = 40;
    public int mEmojiHPaddingPixel;
    public int mEmojiVPaddingPixel;
    public int mEmojiOutputSize = 18;

    public Emoji mEmoji;
    public EmojiTextWatcher mTextWatcher;

    public int mEditTextResId;
    /**
     * -1 means no length limit is known; otherwise this holds the LengthFilter maximum read in
     * setEditText.
     */
    public int mEditTextMaxLength = -1;
    public EditText mEditText;

    public ImageView[] mPageDots = null;
    public List<GridView> mGridViews = null;

    public EmojiListLayout(Context context) {
        this(context, null);
    }

    public EmojiListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.emoji_list_layout, this);

        mPageDotsLayout = (LinearLayout) findViewById(R.id.page_dots);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmojiListLayout);
        mEditTextResId = a.getResourceId(R.styleable.EmojiListLayout_editText, 0);
        a.recycle();

        // Uses the shared instance, so the emoji bitmaps are loaded once for all layouts.
        mEmoji = Emoji.getInstence(context);
        mTextWatcher = new EmojiTextWatcher();
        mEmojiHPaddingPixel = CommonUtils.dip2px(getContext(), 7);
        mEmojiVPaddingPixel = getEmojiVPadding();

        initView();
    }

    /**
     * Splits four fifths of the layout height into four equal gaps around three rows of cells that
     * are mEmojiSize + 8 dp tall. When no layout params exist, as is usual while the constructor
     * runs, a 234 dp height is assumed. Example with pixels equal to dp: 234 * 4 / 5 = 187.2,
     * minus 48 * 3 = 144, leaves 43.2, and 43.2 / 4 rounds to 11.
     */
    private int getEmojiVPadding() {
        return Math.round((((getLayoutParams() != null ? getLayoutParams().height :
                CommonUtils.dip2px(getContext(), 234)) * 4 / 5f) -
                (CommonUtils.dip2px(getContext(), mEmojiSize + 8) * 3)) / 4f);
    }

    private void initView() {
        int count = mEmoji.getCount();
        int numPerPage = (mNumColumns * mNumRows) - 1; // 因为有一个删除
        // Ceiling division: 100 emojis at 20 per page give (100 + 19) / 20 = 5 pages, and no
        // emojis give no pages at all.
        int pages = (count + numPerPage - 1) / numPerPage;
        mPageDots = new ImageView[pages];
        int padding = CommonUtils.dip2px(getContext(), 5);
        for (int i = 0; i < pages; ++i) {
            mPageDots[i] = new ImageView(getContext());
            mPageDots[i].setPadding(padding, padding, padding, padding);
            mPageDots[i].setImageResource(i == 0 ? R.drawable.emoji_page_dot_sel : R.drawable.emoji_page_dot);
        }

        mGridViews = new ArrayList<GridView>(pages);
        for (int i = 0; i < pages; ++i) {
            GridView child = new UnscrollableGridView(getContext());
            child.setVerticalSpacing(mEmojiVPaddingPixel);
            child.setPadding(mEmojiHPaddingPixel, mEmojiVPaddingPixel, mEmojiHPaddingPixel,
                    mEmojiVPaddingPixel);

            child.setNumColumns(mNumColumns);
            child.setGravity(Gravity.CENTER);
            // Page i gets entries i*20 through i*20+19, and the adapter pads the remaining cells
            // of the 21 itself.
            child.setAdapter(new EmojiGridAdapter(getContext(),
                    mEmoji.list(i * numPerPage, numPerPage)));
            child.setSelector(android.R.color.transparent);
            mGridViews.add(child);
        }
        int emojiGap = CommonUtils.dip2px(getContext(), 10);
        // Clearing first lets a rebuild from setLayoutHeight replace the old dots instead of
        // adding a second row.
        mPageDotsLayout.removeAllViews();
        for (int i = 0; i < mPageDots.length; i++) {
            mPageDotsLayout.addView(mPageDots[i],mPageDots[i].getPaddingLeft()+emojiGap, mPageDots[i].getPaddingLeft()+ emojiGap);

        }
        mPageAdapter = new EmojiPageAdapter(mGridViews);
        mViewPager.setAdapter(mPageAdapter);
        // Keeps exactly one dot selected, matching the page that is showing.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mPageDots.length; i++) {
                    mPageDots[i].setImageResource(position == i ? R.drawable.emoji_page_dot_sel :
                            R.drawable.emoji_page_dot);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setCurrentItem(0);
    }

    /**
     * Resolves the attribute id lazily, since the EditText may sit elsewhere in the window and
     * need not exist while this view is constructed; once found it is cached and wired up through
     * setEditText.
     */
    public EditText getEditText() {
        if (mEditText == null && mEditTextResId != 0) {
            View v = getRootView().findViewById(mEditTextResId);
            if (v instanceof EditText) {
                setEditText((EditText) v);
            }
        }

        return mEditText;
    }

    /**
     * @param editText 需要加入表情的 EditText
     */
    public void setEditText(EditText editText) {
        // Moves the watcher from the old EditText to the new one so only one field is converted.
        // The maximum length comes from the private mMax field of a LengthFilter, read by
        // reflection; if that fails it stays -1 and insertions are not limited.
        if (mEditText != editText) {
            if (mEditText != null) {
                mEditText.removeTextChangedListener(mTextWatcher);
            }
            editText.addTextChangedListener(mTextWatcher);
            mEditText = editText;
            mEditTextMaxLength = -1;
            InputFilter[] filters = mEditText.getFilters();
            for (InputFilter filter : filters) {
                if (filter instanceof InputFilter.LengthFilter) {
                    try {
                        Field f = InputFilter.LengthFilter.class.getDeclaredField("mMax");
                        f.setAccessible(true);
                        mEditTextMaxLength = (Integer) f.get(filter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void inputText(CharSequence text) {
        EditText editText = getEditText();
        if (editText != null) {
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            Editable editable = editText.getText();
            // A selection made backwards has start after end, so the range is put in order before
            // replacing; with selection 5 to 2 and a 7-character key, characters 2 to 5 are
            // replaced and the cursor lands at 9.
            if (start > end) {
                editable.replace(end, start, text);
                editText.setSelection(end + text.length());
            } else {
                editable.replace(start, end, text);
                editText.setSelection(start + text.length());
            }
        }
    }

    /**
     * 控制空间高度调整时，Grid显示满一页<br>
     * 高度小于等于0将一直保持不变<br>
     */
    public void setLayoutHeight(int height) {
        // Acts only when layout params exist and the height actually changes. The new height is
        // stored before getEmojiVPadding reads it, and the pages are rebuilt only when the
        // resulting vertical padding differs.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;

            if (height > 0) {
                int vpadding = getEmojiVPadding();
                if (mEmojiVPaddingPixel != vpadding) {
                    mEmojiVPaddingPixel = vpadding;
                    initView();
                }
            }
        }
    }

    public class EmojiTextWatcher implements TextWatcher {

        private EmojiTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The result is discarded, so this only has an effect when s is itself a
            // SpannableStringBuilder that convert can change in place. Only the count changed
            // characters starting at start are scanned.
            int outputSize = CommonUtils.dip2px(getContext(), mEmojiOutputSize);
            mEmoji.convert(s, start, count, outputSize,outputSize);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * Serves prebuilt grids: each one is added to the pager when instantiated and removed when
     * destroyed, so the same GridView objects are reused.
     */
    public class EmojiPageAdapter extends PagerAdapter {
        public List<GridView> mGridViews;

        public EmojiPageAdapter(List<GridView> gridViews) {
            mGridViews = gridViews;
        }

        @Override
        public int getCount() {
            return mGridViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView gridView = mGridViews.get(position);
            container.addView(gridView, 0);

            return gridView;
        }
    }

    public class EmojiGridAdapter extends ArrayAdapter<EmojiMapBitmapDes> implements View.OnClickListener {
        public int mEmojiSizePixel;
        public int mEmojiSlop;

        public EmojiGridAdapter(Context context, List<EmojiMapBitmapDes> objects) {
            super(context, 0, objects);
            mEmojiSizePixel = CommonUtils.dip2px(context, mEmojiSize);
            mEmojiSlop = CommonUtils.dip2px(context, 8);
        }

        /**
         * Three view types keep recycled cells apart: 0 is a blank filler, 1 the delete cell and 2
         * an emoji. Padding and scale type are set only when a cell is created, so a view of one
         * type must never be reused for another.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            EmojiMapBitmapDes emoji = getItem(position);
            if (emoji == null) {
                return 0;
            } else if (TextUtils.isEmpty(emoji.getmEmojiKey())) {
                return 1;
            } else {
                return 2;
            }
        }

        /**
         * Every page always has 21 cells, including a partly filled last page.
         */
        @Override
        public int getCount() {
            return mNumColumns * mNumRows;
        }

        /**
         * Positions inside the page's list are real emojis; the last cell, 20, is a new keyless
         * entry with position -1, which becomes the delete cell; any gap between them returns null
         * and shows as a blank cell.
         */
        @Override
        public EmojiMapBitmapDes getItem(int position) {
            if (position < super.getCount()) {
                return super.getItem(position);
            }

            if (position == getCount() - 1) {
                EmojiMapBitmapDes emoji = new EmojiMapBitmapDes();
                emoji.setPosition(-1);

                return emoji;
            }

            return null;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            int viewType = getItemViewType(position);
            ImageView emojiView;
            if (view == null) {
                emojiView = new ImageView(getContext());
                emojiView.setLayoutParams(new AbsListView.LayoutParams(mEmojiSizePixel + mEmojiSlop,
                        mEmojiSizePixel + mEmojiSlop));
                if (viewType == 2) {
                    emojiView.setPadding(mEmojiSlop, mEmojiSlop, mEmojiSlop, mEmojiSlop);
                    emojiView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    emojiView.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else {
                emojiView = (ImageView) view;
            }

            EmojiMapBitmapDes emoji = getItem(position);
            emojiView.setTag(emoji);

            if (viewType == 2) {
                emojiView.setImageBitmap(mEmoji.getBitmap(emoji));
                emojiView.setOnClickListener(this);
            } else if (viewType == 1) {
                emojiView.setImageResource(R.drawable.expression_del_selector);
                emojiView.setOnClickListener(this);
            } else {
                emojiView.setOnClickListener(null);
            }

            return emojiView;
        }

        @Override
        public void onClick(View v) {
            EditText editText = getEditText();
            if (editText != null) {
                // The tag holds the cell's entry. Position -1 means delete; otherwise the key is
                // inserted only when it fits whole, so with a maximum of 50, a current length of
                // 45 and a 7-character key, 5 < 7 and nothing is added rather than a cut-off
                // token.
                EmojiMapBitmapDes emoji = (EmojiMapBitmapDes) v.getTag();
                // Delete works on the end of the text, not at the cursor. An ImageSpan is a
                // ReplacementSpan, so if one covers the last character the whole token goes at
                // once: in "ab[em_3]" with a span over 2 to 8, one tap leaves "ab".
                if (emoji != null && emoji.getPosition() == -1) {
                    Editable editable = editText.getText();
                    int end = editable.length();
                    if (end > 0) {
                        int start = end - 1;
                        ReplacementSpan[] replaces = editable.getSpans(start, end,
                                ReplacementSpan.class);
                        if (replaces.length > 0) {
                            ReplacementSpan replace = replaces[0];
                            int replaceStart = editable.getSpanStart(replace);
                            int replaceEnd = editable.getSpanEnd(replace);
                            editable.delete(replaceStart, replaceEnd);
                            editable.removeSpan(replace);
                        } else {
                            editable.delete(start, end);
                        }
                    }
                } else if (emoji != null && !TextUtils.isEmpty(emoji.getmEmojiKey()) &&
                        (mEditTextMaxLength == -1 ||
                                mEditTextMaxLength - editText.length() >= emoji.getmEmojiKey().length())) {
                    // 达到最大长度的时候，不会在增加后面的正则数字
                    inputText(emoji.getmEmojiKey());
                }
            }
        }
    }
}
