/*
 * Maps each supported XML attribute name to the code that re-applies it when the skin changes.
 * Each constant stores its attribute name and implements apply. apply asks the current
 * ResourceManager for the resource by entry and type name and sets it on the view, leaving the
 * view untouched when nothing is found. The string-based constants share checkStringValid to
 * decide whether a looked-up string may be used.
 */
package com.oblatix.changeskin.attr;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblatix.changeskin.ResourceManager;
import com.oblatix.changeskin.SkinManager;

/**
 * @description: 支持和维护可匹配的Skin属性类型【一个属性对应一个渲染器】
 **/

public enum SkinAttrType {

    BACKGROUND("background") {
        @Override
        public void apply(View view, String entryName, String typeName) {
            // A drawable is tried first. Only when none is found is the same name read as a color,
            // where -1 counts as absent and a missing resource is printed rather than thrown.
            Drawable bg = getResourceManager(). getDrawableByName(entryName,typeName);
            if (bg != null) {
                view.setBackgroundDrawable(bg);
            } else {
                try {
                    int color = getResourceManager(). getColor(entryName,typeName);
                    if (color != -1) {
                        view.setBackgroundColor(color);
                    }
                }catch (Resources.NotFoundException e){
                    e.printStackTrace();
                }
            }
        }
    },

    COLOR("textColor") {
        @Override
        public void apply(View view, String entryName, String typeName) {
            // Sets the whole ColorStateList, so state-dependent colors such as pressed or disabled
            // come from the skin too.
            ColorStateList colorList = getResourceManager(). getColorStateList(entryName,typeName);
            if(colorList == null){
                return;
            }
            ((TextView) view).setTextColor(colorList);
        }
    },

    SRC("src") {
        @Override
        public void apply(View view, String entryName, String typeName) {
            // Views of any other type are ignored, so src on a non-ImageView does nothing.
            if (view instanceof ImageView) {
                Drawable src = getResourceManager(). getDrawableByName(entryName,typeName);
                if (src == null) {
                    return;
                }
                ((ImageView) view).setImageDrawable(src);
            }
        }
    },

    DIVIDER("divider") {
        @Override
        public void apply(View view, String entryName, String typeName) {
            if (view instanceof ListView) {
                Drawable src = getResourceManager(). getDrawableByName(entryName,typeName);
                if (src == null) {
                    return;
                }
                ((ListView) view).setDivider(src);
            }
        }
    },

    LISTSELECTOR("listSelector") {
        @Override
        public void apply(View view, String entryName, String typeName) {
            // AbsListView covers GridView as well as ListView, whereas DIVIDER needs a ListView.
            if (view instanceof AbsListView) {
                Drawable src = getResourceManager(). getDrawableByName(entryName,typeName);
                if (src == null) {
                    return;
                }
                ((AbsListView) view).setSelector(src);
            }
        }
    },

    TEXT("text") {
        @Override
        public void apply(View view, String entryName, String typeName) {
            if (view instanceof TextView) {
                String value = getResourceManager().getStringByName(entryName, typeName);
                if (!checkStringValid(entryName, value)) {
                    return;
                }
                ((TextView) view).setText(value);
            }
        }
    },

    HINT("hint") {
        @Override
        public void apply(View view, String entryName, String typeName) {
            if (view instanceof TextView) {
                String value = getResourceManager().getStringByName(entryName, typeName);
                if (!checkStringValid(entryName, value)) {
                    return;
                }
                ((TextView) view).setHint(value);
            }
        }
    },

    AUTOFILLHINTS("autofillHints") {
        // setAutofillHints exists from API 26; the looked-up string is passed as a single hint.
        @TargetApi(Build.VERSION_CODES.O)
        @Override
        public void apply(View view, String entryName, String typeName) {
            if (view instanceof TextView) {
                String value = getResourceManager().getStringByName(entryName, typeName);
                if (!checkStringValid(entryName, value)) {
                    return;
                }
                ((TextView) view).setAutofillHints(value);
            }
        }
    },

    CONTENTDESCRIPTION("contentDescription") {
        @Override
        public void apply(View view, String entryName, String typeName) {
            String value = getResourceManager().getStringByName(entryName, typeName);
            if (!checkStringValid(entryName, value)) {
                return;
            }
            view.setContentDescription(value);
        }
    },

    IMEACTIONLABEL("imeActionLabel") {
        @Override
        public void apply(View view, String entryName, String typeName) {
            String value = getResourceManager().getStringByName(entryName, typeName);
            if (!checkStringValid(entryName, value)) {
                return;
            }
            TextView txView = (TextView) view;
            // Passes the view's current IME action id back in, so only the label changes.
            txView.setImeActionLabel(value,txView.getImeActionId());
        }
    },

    TRANSITIONNAME("transitionName") {
        // setTransitionName exists from API 21.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void apply(View view, String entryName, String typeName) {
            String value = getResourceManager().getStringByName(entryName, typeName);
            if (!checkStringValid(entryName, value)) {
                return;
            }
            view.setTransitionName(value);
        }
    },
    ;

    /**
     * Returns false for a null value and for any value containing "%", so a format string such as
     * "%d items" is never set raw. It also returns false for entry names listed in resNames,
     * compared ignoring case, so "Unknown_Device" is rejected; otherwise it returns true.
     */
    public static boolean checkStringValid(String entryName, String value) {
        if (value == null || value.contains("%")) {//skin invalid
            return false;
        }
        for (String resName : resNames) {
            if (resName.equalsIgnoreCase(entryName)) {//forbid replacing for values skin's strings.xml
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the entry and type names recorded by SkinAttrSupport, so lookups go by name rather
     * than by numeric id.
     */
    public abstract void apply(View view, String entryName, String typeName);

    public String getAttrType() {
        return attrType;
    }

    /**
     * Fetched from the SkinManager singleton on every call instead of being cached, so apply uses
     * whichever manager is current at that moment.
     */
    public ResourceManager getResourceManager() {
        return SkinManager.getInstance().getResourceManager();
    }

    /**
     * The attribute name this constant answers to, compared exactly by
     * SkinAttrSupport.getSupportAttrType.
     */
    public String attrType;

    SkinAttrType(String attrType) {
        this.attrType = attrType;
    }

    /**
     * Entry names rejected by checkStringValid, so strings under these names keep the app's value.
     */
    public final static String[] resNames = new String[]{//string resource names that are never replaced by the skin
            "unknown_device",
    };
}
