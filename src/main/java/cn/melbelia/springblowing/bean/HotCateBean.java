/*
 * Holds a list of CategoryListBean entries, each with id, category_name, app_icon and
 * category_path as Strings, and does nothing beyond storing and returning them.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class HotCateBean {
    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public static class CategoryListBean {
        /**
         * id is a String here, not an int as in the goods beans, so comparing it with an int
         * category_id needs Integer.parseInt or String.valueOf first; parseInt throws on null or
         * non-numeric text.
         */
        private String id;
        private String category_name;
        private String app_icon;
        private String category_path;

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

        public String getCategory_path() {
            return category_path;
        }

        public void setCategory_path(String category_path) {
            this.category_path = category_path;
        }
    }
}
