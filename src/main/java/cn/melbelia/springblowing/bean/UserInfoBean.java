/*
 * Serializable data holder for a user's profile, wrapped one level deep. The outer object holds a
 * single UserInfoBeanX, which holds profile strings, an int sex and an OrderBean of order
 * counters. Every field is a String, an int or another of these Serializable nested classes, so
 * the whole graph can go through Java serialization or be put in a Bundle as one Serializable.
 */
package cn.melbelia.springblowing.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    /**
     * Null until set, so callers reading profile fields must check it first.
     */
    private UserInfoBeanX userInfo;

    public UserInfoBeanX getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBeanX userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Profile fields are kept as plain strings with no parsing or format checks, so birthday and
     * point hold whatever text was set.
     */
    public static class UserInfoBeanX implements Serializable {
        private String headimgurl;
        private String nickname;
        private String phone;
        private String birthday;
        private String province;
        private String city;
        /**
         * Stored separately from province; the class keeps no link between the two values.
         */
        private String province_name;
        private String city_name;
        /**
         * An int, so it is 0 when never set; the class gives its values no meaning.
         */
        private int sex;
        private String point;
        /**
         * Null until set, so a profile without order data has no counters to read.
         */
        private OrderBean order;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Four order counters, each an int that is 0 when not set; nothing ties them together or
         * keeps them non-negative.
         */
        public static class OrderBean implements Serializable {
            private int not_pay;
            private int not_express;
            private int not_received;
            private int finished;

            public int getNot_pay() {
                return not_pay;
            }

            public void setNot_pay(int not_pay) {
                this.not_pay = not_pay;
            }

            public int getNot_express() {
                return not_express;
            }

            public void setNot_express(int not_express) {
                this.not_express = not_express;
            }

            public int getNot_received() {
                return not_received;
            }

            public void setNot_received(int not_received) {
                this.not_received = not_received;
            }

            public int getFinished() {
                return finished;
            }

            public void setFinished(int finished) {
                this.finished = finished;
            }
        }
    }
}
