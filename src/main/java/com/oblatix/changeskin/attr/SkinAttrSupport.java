/*
 * Turns a view's XML attributes into a list of SkinAttr entries that the skin system can replay
 * later. getSkinAttrs walks every attribute and asks getSupportAttrType whether the name is one
 * the SkinAttrType enum handles. For each "@" reference it resolves the entry and type names
 * through the context's resources and keeps only those the skin may replace.
 */
package com.oblatix.changeskin.attr;

import android.content.Context;
import android.util.AttributeSet;

import com.oblatix.changeskin.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 解析并分类收集Skin属性
 **/

public class SkinAttrSupport {

    /**
     * Returns an empty list, never null, when nothing qualifies.
     */
    public static List<SkinAttr> getSkinAttrs(AttributeSet attrs,Context context) {
        List<SkinAttr> skinAttrs = new ArrayList<>();
        SkinAttrType attrType;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            String attrValue = attrs.getAttributeValue(i);
            attrType = getSupportAttrType(attrName);
            if (attrType != null) {//是一个可识别的Skin属性
                if (attrValue.startsWith("@")) {
                    try {
                        // The text after "@" is parsed as a decimal id. A non-numeric value
                        // throws, is printed by the catch below, and only that attribute is
                        // skipped.
                        int id = Integer.parseInt(attrValue.substring(1));
                        id = Utils.checkResourceId(id);
                        if (id != 0) {
                            String entryName = context.getResources().getResourceEntryName(id);
                            String typeName = context.getResources().getResourceTypeName(id);
                            // Entry names must start with "skin" (skin_bg passes, bg does not),
                            // except for text, hint and contentDescription, which are kept
                            // whatever their name.
                            if (entryName.startsWith("skin")
                                    ||attrType==SkinAttrType.TEXT
                                    ||attrType==SkinAttrType.HINT
                                    ||attrType==SkinAttrType.CONTENTDESCRIPTION) {//resources whose entry name starts with "skin", and all text attributes, are skinnable
                                skinAttrs.add(new SkinAttr(attrType, entryName,typeName));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return skinAttrs;
    }

    /**
     * Exact, case-sensitive match in declaration order; an unsupported name such as "padding"
     * yields null.
     */
    public static SkinAttrType getSupportAttrType(String attrName) {
        for (SkinAttrType attr : SkinAttrType.values()) {
            if (attr.getAttrType().equals(attrName)) {
                return attr;
            }
        }
        return null;
    }
}
