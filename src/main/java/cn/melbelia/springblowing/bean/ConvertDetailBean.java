/*
 * Holds the details of one order under a single orderDetail object: goods image and name, a total,
 * add_time, express and express_sn, and a consignee with telephone, province, city, county and
 * address. Values are only stored and returned; nothing combines the address parts or checks any
 * of them.
 */
package cn.melbelia.springblowing.bean;

public class ConvertDetailBean {
    private OrderDetailBean orderDetail;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public static class OrderDetailBean {
        private String goods_image;
        private String goods_name;
        /**
         * total is an int that reads 0 when never set; fractional amounts cannot be held in it.
         */
        private int total;
        private String add_time;
        private String express;
        /**
         * express_sn is a String, so leading zeros and letters survive exactly as given.
         */
        private String express_sn;
        private String consignee;
        /**
         * Named telephone here, while the address beans spell the field telphone, so accessors
         * differ between the two.
         */
        private String telephone;
        /**
         * The address is split over four Strings; joining them, e.g. province + city + county +
         * address, is up to callers, and a part whose setter never ran is null, which string
         * concatenation prints as "null".
         */
        private String province;
        private String city;
        private String county;
        private String address;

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

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public String getExpress_sn() {
            return express_sn;
        }

        public void setExpress_sn(String express_sn) {
            this.express_sn = express_sn;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
