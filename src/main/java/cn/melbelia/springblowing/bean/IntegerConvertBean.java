/*
 * Pairs one goods record with a list of consignee entries: GoodsBaseBean carries goods_image,
 * goods_name, an int cost_price and add_time, and each ConsigneeListBean carries an id,
 * default_addr, consignee, telphone, province, city and county names and address. The two parts
 * are independent fields; nothing selects an entry from the list or links it to the goods record.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class IntegerConvertBean {
    /**
     * Null until setGoodsBase runs; getGoodsBase returns the same instance that was set.
     */
    private GoodsBaseBean goodsBase;
    private List<ConsigneeListBean> consigneeList;

    public GoodsBaseBean getGoodsBase() {
        return goodsBase;
    }

    public void setGoodsBase(GoodsBaseBean goodsBase) {
        this.goodsBase = goodsBase;
    }

    public List<ConsigneeListBean> getConsigneeList() {
        return consigneeList;
    }

    public void setConsigneeList(List<ConsigneeListBean> consigneeList) {
        this.consigneeList = consigneeList;
    }

    /**
     * A different type from GoodsDetailBean.GoodsBaseBean despite the same simple name: it has no
     * id and holds cost_price instead of goods_price, so imports must name the right enclosing
     * class.
     */
    public static class GoodsBaseBean {
        private String goods_image;
        private String goods_name;
        /**
         * cost_price is an int that reads 0 when never set.
         */
        private int cost_price;
        private String add_time;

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

        public int getCost_price() {
            return cost_price;
        }

        public void setCost_price(int cost_price) {
            this.cost_price = cost_price;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }

    /**
     * Same field names as MyAddressBookBean.ConsigneeListBean but without province, city and
     * county and without Serializable, so an instance of one type cannot be passed where the other
     * is expected.
     */
    public static class ConsigneeListBean {
        private int id;
        /**
         * Stored as given; this class neither checks its value nor compares it across entries in
         * the list.
         */
        private int default_addr;
        private String consignee;
        /**
         * Spelled telphone, matching the address book bean but not the telephone field of
         * ConvertDetailBean.
         */
        private String telphone;
        private String province_name;
        private String city_name;
        private String county_name;
        private String address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDefault_addr() {
            return default_addr;
        }

        public void setDefault_addr(int default_addr) {
            this.default_addr = default_addr;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCounty_name() {
            return county_name;
        }

        public void setCounty_name(String county_name) {
            this.county_name = county_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
