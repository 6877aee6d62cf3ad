/*
 * Holds a list of ConsigneeListBean entries, each with an id, consignee, telphone, province_name,
 * city_name, county_name, address, default_addr and separate province, city and county Strings.
 * The outer list holder is a plain class, while the entries implement Serializable so a single
 * entry can be serialized by itself.
 */
package cn.melbelia.springblowing.bean;

import java.io.Serializable;
import java.util.List;

public class MyAddressBookBean {
    private List<ConsigneeListBean> consigneeList;

    public List<ConsigneeListBean> getConsigneeList() {
        return consigneeList;
    }

    public void setConsigneeList(List<ConsigneeListBean> consigneeList) {
        this.consigneeList = consigneeList;
    }

    /**
     * Serializable with no serialVersionUID, so Java computes one from the class shape, and adding
     * or removing a field makes earlier serialized forms fail to read into the changed class.
     */
    public static class ConsigneeListBean implements Serializable {
        private int id;
        private String consignee;
        private String telphone;
        private String province_name;
        private String city_name;
        private String county_name;
        private String address;
        /**
         * default_addr is an int that reads 0 when never set; no value is enforced here.
         */
        private int default_addr;
        /**
         * province, city and county are kept apart from the _name fields; no setter updates both,
         * so changing one of a pair leaves the other as it was.
         */
        private String province;
        private String city;
        private String county;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getDefault_addr() {
            return default_addr;
        }

        public void setDefault_addr(int default_addr) {
            this.default_addr = default_addr;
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
    }
}
