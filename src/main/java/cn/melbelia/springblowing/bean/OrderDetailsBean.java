/*
 * Holds one order's header in orderList together with its goods lines in detailList. The header
 * type is this file's own nested OrderListBean, which has many more fields than
 * OrderBean.OrderListBean and stores total, carriage and integral_money as double rather than
 * String. The lines reuse OrderBean.OrderListBean.OrderDetailBean, so detail lines built for
 * either bean have the same type. All accessors only store and return fields.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class OrderDetailsBean {
    /**
     * Inside this class the simple name OrderListBean means the nested class below, not
     * OrderBean.OrderListBean; the two are unrelated types and cannot be assigned to each other.
     */
    private OrderListBean orderList;
    /**
     * Written with the fully qualified nested name because the short name OrderListBean here would
     * resolve to this file's own class.
     */
    private List<OrderBean.OrderListBean.OrderDetailBean> detailList;

    public OrderListBean getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderListBean orderList) {
        this.orderList = orderList;
    }

    public List<OrderBean.OrderListBean.OrderDetailBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderBean.OrderListBean.OrderDetailBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Static, so it is built without an outer OrderDetailsBean; a new one has 0 in every int and
     * double field and null in every String field.
     */
    public static class OrderListBean {
        private int id;
        private String order_sn;
        private int agent_id;
        private int status;
        /**
         * The three money-named fields are double, so sums follow binary floating-point rounding,
         * for example 0.1 + 0.2 yields 0.30000000000000004; the code here does no rounding.
         */
        private double total;
        private double carriage;
        private double integral_money;
        private String express;
        private String pay_remark;
        /**
         * pay_time and add_time are plain strings, and the setters enforce no format.
         */
        private String pay_time;
        private String add_time;
        private String invoice_info;
        private String consignee;
        private String telephone;
        /**
         * province, city and county are strings here, unlike the ProvinceBean tree, and nothing in
         * this class ties them to its ids.
         */
        private String province;
        private String city;
        private String county;
        private String address;
        /**
         * Any int is accepted; a new instance reads 0 until set.
         */
        private int pay_type;
        private String pay_sn;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getCarriage() {
            return carriage;
        }

        public void setCarriage(double carriage) {
            this.carriage = carriage;
        }

        public double getIntegral_money() {
            return integral_money;
        }

        public void setIntegral_money(double integral_money) {
            this.integral_money = integral_money;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public String getPay_remark() {
            return pay_remark;
        }

        public void setPay_remark(String pay_remark) {
            this.pay_remark = pay_remark;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getInvoice_info() {
            return invoice_info;
        }

        public void setInvoice_info(String invoice_info) {
            this.invoice_info = invoice_info;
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

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }
    }
}
