/*
 * Holds a flat list of categories, each with id, category_name and app_icon strings, stored and
 * returned by plain accessors.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class ShopCateBean {
    /**
     * Null until setCategory runs; the getter returns that same list.
     */
    private List<CategoryBean> category;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public static class CategoryBean {
        /**
         * A String id, so comparisons need equals rather than ==, and no numeric range is checked.
         */
        private String id;
        private String category_name;
        private String app_icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getApp_icon() {
            return app_icon;
        }

        public void setApp_icon(String app_icon) {
            this.app_icon = app_icon;
        }
    }
}
