/*
 * Holds a province, city and county tree in which each level implements AreaModelInterface and
 * answers getName with its region_name, so code written against that interface can show any level
 * the same way. Provinces hold cities and cities hold counties through their childCategory lists;
 * counties have no children.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class ProvinceBean implements AreaModelInterface {
    private String id;
    private String region_name;
    /**
     * Null until set; a province with no cities set returns null, not an empty list, so code
     * walking the tree has to check for it.
     */
    private List<CityBean> childCategory;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public List<CityBean> getChildCategory() {
        return childCategory;
    }

    public void setChildCategory(List<CityBean> childCategory) {
        this.childCategory = childCategory;
    }

    /**
     * Returns the same value as getRegion_name, so setting region_name changes what getName
     * reports.
     */
    @Override
    public String getName() {
        return region_name;
    }

    public static class CityBean implements AreaModelInterface {
        private String id;
        private String region_name;
        private List<CountyBean> childCategory;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public List<CountyBean> getChildCategory() {
            return childCategory;
        }

        public void setChildCategory(List<CountyBean> childCategory) {
            this.childCategory = childCategory;
        }

        @Override
        public String getName() {
            return region_name;
        }

        /**
         * The leaf level: it has no childCategory field, so walks through the tree stop here.
         */
        public static class CountyBean implements AreaModelInterface {
            private String id;
            private String region_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            @Override
            public String getName() {
                return region_name;
            }
        }
    }
}
