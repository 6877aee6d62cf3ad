/*
 * Groups three parts: a RelevenceDataBean record, a list of attribute names that each carry their
 * own list of values, and a list of GoodsOnBean entries with price, image, name and string
 * attribute data. Every part is a plain mutable holder. Lists are stored and returned by
 * reference, so changing a list obtained from a getter changes the bean. Unset references,
 * including all lists, start as null, so callers check them before iterating.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class SkuInfoBean {
    /**
     * A single object, not a list, unlike the other two fields.
     */
    private RelevenceDataBean relevenceData;
    private List<AttrNameInfoBean> attrNameInfo;
    private List<GoodsOnBean> goodsOn;

    public RelevenceDataBean getRelevenceData() {
        return relevenceData;
    }

    public void setRelevenceData(RelevenceDataBean relevenceData) {
        this.relevenceData = relevenceData;
    }

    public List<AttrNameInfoBean> getAttrNameInfo() {
        return attrNameInfo;
    }

    public void setAttrNameInfo(List<AttrNameInfoBean> attrNameInfo) {
        this.attrNameInfo = attrNameInfo;
    }

    public List<GoodsOnBean> getGoodsOn() {
        return goodsOn;
    }

    public void setGoodsOn(List<GoodsOnBean> goodsOn) {
        this.goodsOn = goodsOn;
    }

    /**
     * Four fields, all Strings, including id and add_time.
     */
    public static class RelevenceDataBean {
        private String id;
        private String relevance_id;
        private String relevance_attr;
        private String add_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRelevance_id() {
            return relevance_id;
        }

        public void setRelevance_id(String relevance_id) {
            this.relevance_id = relevance_id;
        }

        public String getRelevance_attr() {
            return relevance_attr;
        }

        public void setRelevance_attr(String relevance_attr) {
            this.relevance_attr = relevance_attr;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }

    /**
     * Describes one attribute: an int id, an int category_id, two int fields prefixed is_, a name,
     * and the values it offers in attrValue.
     */
    public static class AttrNameInfoBean {
        private int id;
        private int is_filter;
        private int is_relation;
        private int category_id;
        private String attr_name;
        /**
         * Null until setAttrValue is called. Each element is an AttrValueBean.
         */
        private List<AttrValueBean> attrValue;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_filter() {
            return is_filter;
        }

        public void setIs_filter(int is_filter) {
            this.is_filter = is_filter;
        }

        public int getIs_relation() {
            return is_relation;
        }

        public void setIs_relation(int is_relation) {
            this.is_relation = is_relation;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public List<AttrValueBean> getAttrValue() {
            return attrValue;
        }

        public void setAttrValue(List<AttrValueBean> attrValue) {
            this.attrValue = attrValue;
        }

        /**
         * Nested inside AttrNameInfoBean as a static class, so outside code names it
         * SkuInfoBean.AttrNameInfoBean.AttrValueBean.
         */
        public static class AttrValueBean {
            /**
             * id is a String here, while attr_name_id is an int, the same type as
             * AttrNameInfoBean.id.
             */
            private String id;
            private int attr_name_id;
            private String attr_value;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getAttr_name_id() {
                return attr_name_id;
            }

            public void setAttr_name_id(int attr_name_id) {
                this.attr_name_id = attr_name_id;
            }

            public String getAttr_value() {
                return attr_value;
            }

            public void setAttr_value(String attr_value) {
                this.attr_value = attr_value;
            }
        }
    }

    /**
     * One entry with an int id, a double price, and String fields for number, image, name,
     * attr_list and skuid.
     */
    public static class GoodsOnBean {
        private int id;
        /**
         * goods_number is kept as a String, not a number, so any arithmetic on it needs parsing
         * first.
         */
        private String goods_number;
        /**
         * Price is a double, so sums of prices can pick up binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double goods_price;
        private String goods_image;
        private String goods_name;
        private String attr_list;
        private String skuid;

        /**
         * skuArr holds a list of Strings beside the single skuid string, and nothing here keeps
         * the two in step.
         */
        private List<String> skuArr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getAttr_list() {
            return attr_list;
        }

        public void setAttr_list(String attr_list) {
            this.attr_list = attr_list;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<String> getSkuArr() {
            return skuArr;
        }

        public void setSkuArr(List<String> skuArr) {
            this.skuArr = skuArr;
        }
    }
}
