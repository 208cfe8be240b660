package com.oblatix.changeskin.attr;

import android.view.View;

/**
 * One skinnable attribute of a view: its type and the name of the resource it refers to.
 */
public class SkinAttr {
    public SkinAttrType attrType;
    public String entryName;
    public String typeName;

    public SkinAttr(SkinAttrType attrType, String entryName, String typeName) {
        this.attrType = attrType;
        this.entryName = entryName;
        this.typeName = typeName;
    }

    public void apply(View view) {
        attrType.apply(view, entryName, typeName);
    }
}
