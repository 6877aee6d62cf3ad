/*
 * Holds one shop's base details: a nested AgentBaseBean with image, name, introduction, comment
 * count, address parts, distance, phone, two license strings and coordinates. Both the outer and
 * the nested class implement Serializable, so the whole object can be written with Java
 * serialization. All accessors only store and return fields.
 */
package cn.melbelia.springblowing.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared in either class, so the JVM derives one from each class's shape,
 * and any field change makes earlier serialized data fail to deserialize.
 */
public class ShopDetailBean implements Serializable {
    /**
     * Null until setAgentBase runs; getAgentBase then returns that same object, so edits made
     * through it show up here.
     */
    private AgentBaseBean agentBase;

    public AgentBaseBean getAgentBase() {
        return agentBase;
    }

    public void setAgentBase(AgentBaseBean agentBase) {
        this.agentBase = agentBase;
    }

    public static class AgentBaseBean implements Serializable {
        private String headimgurl;
        private String agent_name;
        private String introduction;
        /**
         * An int defaulting to 0; any value, negative included, is stored as given.
         */
        private int countAgentComm;
        private String province;
        private String city;
        private String county;
        /**
         * Distance is a string, so sorting by it compares text, for example "10" sorts before "9";
         * parse it first for numeric order.
         */
        private String distance;
        private String telephone;
        private String license;
        private String food_license;
        /**
         * Latitude and longitude are strings; a map or distance calculation must parse them to
         * numbers first.
         */
        private String latitude;
        private String longitude;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getCountAgentComm() {
            return countAgentComm;
        }

        public void setCountAgentComm(int countAgentComm) {
            this.countAgentComm = countAgentComm;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getFood_license() {
            return food_license;
        }

        public void setFood_license(String food_license) {
            this.food_license = food_license;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
