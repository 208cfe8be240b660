/*
 * Holds the user's chosen tags together with the tag catalog, and turns them into readable text.
 * completedUserTagId pairs each tag key id with the value ids the user picked; tagkeys describes
 * every key and its possible values. getUserScene joins the two lists by id and outputs the names
 * of the chosen values. The nested beans are plain holders with public fields plus getters and
 * setters.
 */
package com.videogo.personalinfo.http.bean;

import java.util.List;

public class UserTagInfo {


    /**
     * Each entry names a key by id and lists the value ids selected under it.
     */
    public List<CompletedUserTagIdBean> completedUserTagId;
    /**
     * Catalog of keys; getUserScene reads only each key's id and tagValues.
     */
    public List<TagkeysBean> tagkeys;

    public List<CompletedUserTagIdBean> getCompletedUserTagId() {
        return completedUserTagId;
    }

    public List<TagkeysBean> getTagkeys() {
        return tagkeys;
    }

    /**
     * Output follows the order of completedUserTagId, then each tagValue list, and each name gets
     * a trailing space. For example, with a selection {tagKey 3, tagValue [7, 9]} and catalog key
     * 3 whose values are 7 "A" and 9 "B", the result is "A B ". Ids without a catalog match are
     * skipped, and empty lists give "". If a catalog key id repeats, its names are appended once
     * per match. If either top-level list is null, the loop throws.
     */
    public String getUserScene() {
        StringBuilder result = new StringBuilder();
        for (CompletedUserTagIdBean completedUserTagIdBean : completedUserTagId) {
            int tagKey = completedUserTagIdBean.getTagKey();
            for (TagkeysBean tagkeysBean : tagkeys) {
                if (tagKey == tagkeysBean.getId()) {
                    // Each Integer is unboxed here, so a null element throws.
                    for (int tagValue : completedUserTagIdBean.getTagValue()) {
                        List<TagkeysBean.TagValuesBean> tagValues = tagkeysBean.getTagValues();
                        for (TagkeysBean.TagValuesBean tagValuesBean : tagValues) {
                            if (tagValue == tagValuesBean.getId()) {
                                result.append(tagValuesBean.getTagName()).append(" ");
                            }
                        }
                    }
                }
            }
        }
        // The trailing space is left in place; callers receive it as is.
        return result.toString();
    }

    public void setCompletedUserTagId(List<CompletedUserTagIdBean> completedUserTagId) {
        this.completedUserTagId = completedUserTagId;
    }

    public void setTagkeys(List<TagkeysBean> tagkeys) {
        this.tagkeys = tagkeys;
    }

    /**
     * A user's selection: tagKey is matched against TagkeysBean.id, and each tagValue entry
     * against TagValuesBean.id.
     */
    public static class CompletedUserTagIdBean {
        public int tagKey;
        public List<Integer> tagValue;

        public int getTagKey() {
            return tagKey;
        }

        public List<Integer> getTagValue() {
            return tagValue;
        }

        public void setTagKey(int tagKey) {
            this.tagKey = tagKey;
        }

        public void setTagValue(List<Integer> tagValue) {
            this.tagValue = tagValue;
        }
    }

    /**
     * A catalog key; its isLeaf field is typed Object, unlike the int field of the same name in
     * TagValuesBean.
     */
    public static class TagkeysBean {
        public int id;
        public int isCheckbox;
        public Object isLeaf;
        public int lowLimit;
        public int parentId;
        public int showOrder;
        public String tagName;
        public List<TagValuesBean> tagValues;

        public int getId() {
            return id;
        }

        public int getIsCheckbox() {
            return isCheckbox;
        }

        public Object getIsLeaf() {
            return isLeaf;
        }

        public int getLowLimit() {
            return lowLimit;
        }

        public int getParentId() {
            return parentId;
        }

        public int getShowOrder() {
            return showOrder;
        }

        public String getTagName() {
            return tagName;
        }

        public List<TagValuesBean> getTagValues() {
            return tagValues;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCheckbox(int isCheckbox) {
            this.isCheckbox = isCheckbox;
        }

        public void setIsLeaf(Object isLeaf) {
            this.isLeaf = isLeaf;
        }

        public void setLowLimit(int lowLimit) {
            this.lowLimit = lowLimit;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setShowOrder(int showOrder) {
            this.showOrder = showOrder;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setTagValues(List<TagValuesBean> tagValues) {
            this.tagValues = tagValues;
        }

        /**
         * A selectable value under a key; getUserScene uses only its id and tagName.
         */
        public static class TagValuesBean {
            public int id;
            public int isCheckbox;
            public int isLeaf;
            public int lowLimit;
            public int parentId;
            public int showOrder;
            public String tagName;
            public Object tagValues;

            public int getId() {
                return id;
            }

            public int getIsCheckbox() {
                return isCheckbox;
            }

            public int getIsLeaf() {
                return isLeaf;
            }

            public int getLowLimit() {
                return lowLimit;
            }

            public int getParentId() {
                return parentId;
            }

            public int getShowOrder() {
                return showOrder;
            }

            public String getTagName() {
                return tagName;
            }

            public Object getTagValues() {
                return tagValues;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsCheckbox(int isCheckbox) {
                this.isCheckbox = isCheckbox;
            }

            public void setIsLeaf(int isLeaf) {
                this.isLeaf = isLeaf;
            }

            public void setLowLimit(int lowLimit) {
                this.lowLimit = lowLimit;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setShowOrder(int showOrder) {
                this.showOrder = showOrder;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public void setTagValues(Object tagValues) {
                this.tagValues = tagValues;
            }
        }
    }
}
