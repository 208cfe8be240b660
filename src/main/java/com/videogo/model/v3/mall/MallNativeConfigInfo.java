/*
 * Holds a mall footer configuration: top-level values plus a list of FooterTab entries. Each tab
 * carries image, tag and link settings and three lists of buttons for its right, middle and left
 * positions. Every class here stores data in public fields and offers getters and setters that
 * return or assign those fields directly, so the lists handed out are the stored ones, not copies.
 * Several same-named properties change type between the tab and its button classes, which matters
 * when moving values from one to another.
 */
package com.videogo.model.v3.mall;

import java.util.List;

public class MallNativeConfigInfo {

    /**
     * version defaults to 0 and the String and list fields to null until set, so readers must
     * handle a missing footer.
     */
    public int version;
    public String biz;
    /**
     * isNotUseFooter is a String, not a boolean; any check on it works on the text.
     */
    public String isNotUseFooter;
    public String entry;

    /**
     * The FooterTab list type is shared with MallConfigInfo.footer, so changes to FooterTab affect
     * both classes.
     */
    public List<FooterTab> footer;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getBiz() {
        return biz;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public String getIsNotUseFooter() {
        return isNotUseFooter;
    }

    public void setIsNotUseFooter(String isNotUseFooter) {
        this.isNotUseFooter = isNotUseFooter;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    /**
     * Returns the stored list itself; changes made through it alter this object.
     */
    public List<FooterTab> getFooter() {
        return footer;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show up here.
     */
    public void setFooter(List<FooterTab> footer) {
        this.footer = footer;
    }


    /**
     * One footer tab. Its fields use snake_case names while most accessors use camelCase;
     * getReact_native and getRn_url keep the field spelling.
     */
    public static class FooterTab {

        public String sort;
        /**
         * small_image_url, image_url and their selected_ counterparts are independent strings;
         * setting one does not touch the others.
         */
        public String small_image_url;
        public String image_url;
        public String selected_small_image_url;
        public String selected_image_url;
        /**
         * stats_id is a String on the tab but an int on every button class, so copying it between
         * them needs a conversion.
         */
        public String stats_id;
        public String tag_name;
        public String tag_url;
        /**
         * react_native is an int on the tab and on all three button kinds.
         */
        public int react_native;
        public String rn_url;
        /**
         * is_tip is an int here and in MiddleButton, but a String in RightButton and LeftButton.
         */
        public int is_tip;
        /**
         * The three button lists start null and no getter or setter creates them, so a tab with no
         * buttons on a side may hold null rather than an empty list.
         */
        public List<RightButton> right;
        public List<MiddleButton> middle;
        public List<LeftButton> left;

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * getSmallImageUrl reads small_image_url directly; renaming the field means editing the
         * accessor pair too.
         */
        public String getSmallImageUrl() {
            return small_image_url;
        }

        public void setSmallImageUrl(String small_image_url) {
            this.small_image_url = small_image_url;
        }

        public String getImageUrl() {
            return image_url;
        }

        public void setImageUrl(String image_url) {
            this.image_url = image_url;
        }

        public String getSelectedSmallImageUrl() {
            return selected_small_image_url;
        }

        public void setSelectedSmallImageUrl(String selected_small_image_url) {
            this.selected_small_image_url = selected_small_image_url;
        }

        public String getSelectedImageUrl() {
            return selected_image_url;
        }

        public void setSelectedImageUrl(String selected_image_url) {
            this.selected_image_url = selected_image_url;
        }

        public String getStatsId() {
            return stats_id;
        }

        public void setStatsId(String stats_id) {
            this.stats_id = stats_id;
        }

        public String getTagName() {
            return tag_name;
        }

        public void setTagName(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getTagUrl() {
            return tag_url;
        }

        public void setTagUrl(String tag_url) {
            this.tag_url = tag_url;
        }

        /**
         * This accessor name keeps the field's underscore, unlike getSmallImageUrl and the others.
         */
        public int getReact_native() {
            return react_native;
        }

        public void setReact_native(int react_native) {
            this.react_native = react_native;
        }

        public String getRn_url() {
            return rn_url;
        }

        public void setRn_url(String rn_url) {
            this.rn_url = rn_url;
        }

        public int getIsTip() {
            return is_tip;
        }

        public void setIsTip(int is_tip) {
            this.is_tip = is_tip;
        }

        public List<RightButton> getRight() {
            return right;
        }

        /**
         * The setter keeps the passed reference; a null argument clears the right-side buttons.
         */
        public void setRight(List<RightButton> right) {
            this.right = right;
        }

        public List<MiddleButton> getMiddle() {
            return middle;
        }

        public void setMiddle(List<MiddleButton> middle) {
            this.middle = middle;
        }

        public List<LeftButton> getLeft() {
            return left;
        }

        public void setLeft(List<LeftButton> left) {
            this.left = left;
        }

        /**
         * A right-side button; its field names and types match LeftButton exactly, with is_tip as
         * a String and stats_id as an int.
         */
        public static class RightButton {

            public String sort;
            public String small_image_url;
            public String image_url;
            public int stats_id;
            public String tag_name;
            public String tag_url;
            public int react_native;
            public String rn_url;
            public String is_tip;

            public String getSort() {
                return sort;
            }

            /**
             * These setters add no validation; any value, null included, is stored as given.
             */
            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getSmallImageUrl() {
                return small_image_url;
            }

            public void setSmallImageUrl(String small_image_url) {
                this.small_image_url = small_image_url;
            }

            public String getImageUrl() {
                return image_url;
            }

            public void setImageUrl(String image_url) {
                this.image_url = image_url;
            }

            public int getStatsId() {
                return stats_id;
            }

            public void setStatsId(int stats_id) {
                this.stats_id = stats_id;
            }

            public String getTagName() {
                return tag_name;
            }

            public void setTagName(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getTagUrl() {
                return tag_url;
            }

            public void setTagUrl(String tag_url) {
                this.tag_url = tag_url;
            }

            public int getReact_native() {
                return react_native;
            }

            public void setReact_native(int react_native) {
                this.react_native = react_native;
            }

            public String getRn_url() {
                return rn_url;
            }

            public void setRn_url(String rn_url) {
                this.rn_url = rn_url;
            }

            public String getIsTip() {
                return is_tip;
            }

            public void setIsTip(String is_tip) {
                this.is_tip = is_tip;
            }
        }

        /**
         * A middle button. It carries the same nine properties as the side buttons but stores
         * is_tip as an int, matching FooterTab rather than RightButton and LeftButton.
         */
        public static class MiddleButton {

            public int stats_id;
            public String small_image_url;
            public String image_url;
            /**
             * getIsTip therefore returns an int here, while the side buttons' getIsTip returns a
             * String.
             */
            public int is_tip;
            public String sort;
            public String tag_name;
            public String tag_url;
            public int react_native;
            public String rn_url;


            public int getStatsId() {
                return stats_id;
            }

            /**
             * Accepts any int; there is no range check.
             */
            public void setStatsId(int stats_id) {
                this.stats_id = stats_id;
            }

            public String getSmallImageUrl() {
                return small_image_url;
            }

            public void setSmallImageUrl(String small_image_url) {
                this.small_image_url = small_image_url;
            }

            public String getImageUrl() {
                return image_url;
            }

            public void setImageUrl(String image_url) {
                this.image_url = image_url;
            }

            public int getIsTip() {
                return is_tip;
            }

            public void setIsTip(int is_tip) {
                this.is_tip = is_tip;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getTagName() {
                return tag_name;
            }

            public void setTagName(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getTagUrl() {
                return tag_url;
            }

            public void setTagUrl(String tag_url) {
                this.tag_url = tag_url;
            }

            public int getReact_native() {
                return react_native;
            }

            public void setReact_native(int react_native) {
                this.react_native = react_native;
            }

            public String getRn_url() {
                return rn_url;
            }

            public void setRn_url(String rn_url) {
                this.rn_url = rn_url;
            }
        }

        /**
         * A left-side button with the same fields and types as RightButton, so either can be
         * filled from the same values without conversion.
         */
        public static class LeftButton {
            public String sort;
            public String small_image_url;
            public String image_url;
            public int stats_id;
            public String tag_name;
            public String tag_url;
            public int react_native;
            public String rn_url;
            public String is_tip;

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getSmallImageUrl() {
                return small_image_url;
            }

            public void setSmallImageUrl(String small_image_url) {
                this.small_image_url = small_image_url;
            }

            public String getImageUrl() {
                return image_url;
            }

            public void setImageUrl(String image_url) {
                this.image_url = image_url;
            }

            public int getStatsId() {
                return stats_id;
            }

            public void setStatsId(int stats_id) {
                this.stats_id = stats_id;
            }

            public String getTagName() {
                return tag_name;
            }

            public void setTagName(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getTagUrl() {
                return tag_url;
            }

            public void setTagUrl(String tag_url) {
                this.tag_url = tag_url;
            }

            public int getReact_native() {
                return react_native;
            }

            public void setReact_native(int react_native) {
                this.react_native = react_native;
            }

            public String getRn_url() {
                return rn_url;
            }

            public void setRn_url(String rn_url) {
                this.rn_url = rn_url;
            }

            public String getIsTip() {
                return is_tip;
            }

            public void setIsTip(String is_tip) {
                this.is_tip = is_tip;
            }
        }
    }

}
