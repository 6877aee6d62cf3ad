/*
 * Holds a three-level category tree: top-level categories, each with child categories, each of
 * which holds leaf entries carrying id, pid, name, iocn and category_path strings. Both upper
 * levels use a field named childCategory, but its element type differs per level, so code walking
 * the tree must call getChildCategory on each level's own type. Only the leaf class implements
 * Serializable, so leaf entries can be serialized on their own while the upper levels cannot. Ids
 * are strings, not numbers.
 */
package cn.melbelia.springblowing.bean;

import java.io.Serializable;
import java.util.List;

public class ProductCateBean {
    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public static class CategoryListBean {
        private String category_name;
        /**
         * Null until set; the getter returns the stored list itself.
         */
        private List<ChildCategoryBean> childCategory;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public List<ChildCategoryBean> getChildCategory() {
            return childCategory;
        }

        public void setChildCategory(List<ChildCategoryBean> childCategory) {
            this.childCategory = childCategory;
        }

        public static class ChildCategoryBean {
            private String category_name;
            /**
             * Same field name as the level above but holds leaf entries, so
             * getCategoryList().get(0).getChildCategory().get(0).getChildCategory() yields a List
             * of ChildByChilcCategoryBean.
             */
            private List<ChildByChilcCategoryBean> childCategory;

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public List<ChildByChilcCategoryBean> getChildCategory() {
                return childCategory;
            }

            public void setChildCategory(List<ChildByChilcCategoryBean> childCategory) {
                this.childCategory = childCategory;
            }

            /**
             * No serialVersionUID is declared, so the JVM computes one from the class shape, and
             * changing its fields changes that value.
             */
            public static class ChildByChilcCategoryBean implements Serializable {
                private String id;
                /**
                 * Stored as a String; nothing in these classes links pid to any id in the tree.
                 */
                private String pid;
                private String category_name;
                private String iocn;
                private String category_path;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getCategory_name() {
                    return category_name;
                }

                public void setCategory_name(String category_name) {
                    this.category_name = category_name;
                }

                public String getIocn() {
                    return iocn;
                }

                public void setIocn(String iocn) {
                    this.iocn = iocn;
                }

                public String getCategory_path() {
                    return category_path;
                }

                public void setCategory_path(String category_path) {
                    this.category_path = category_path;
                }
            }
        }
    }
}
