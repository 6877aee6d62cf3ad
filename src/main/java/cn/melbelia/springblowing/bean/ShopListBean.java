/*
 * Holds a list of shop entries, each with an int id, a String category_id, an image string and a
 * name, behind plain accessors.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class ShopListBean {
    /**
     * Null until setAgentInfo runs; the getter returns the stored list itself.
     */
    private List<AgentInfoBean> agentInfo;

    public List<AgentInfoBean> getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(List<AgentInfoBean> agentInfo) {
        this.agentInfo = agentInfo;
    }

    public static class AgentInfoBean {
        /**
         * id is an int and defaults to 0, while category_id is a String and defaults to null;
         * neither setter checks its input.
         */
        private int id;
        private String category_id;
        private String headimgurl;
        private String agent_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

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
    }
}
