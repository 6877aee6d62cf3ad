/*
 * Groups the data for one goods item into three parts: a list of image entries, a GoodsBaseBean
 * with id, name, price, image, sale_number, collect, category_id and relevence_id, and an
 * AgentBean with id, agent_name, headimgurl and agentCountGoods. The outer class only holds
 * references to these parts, each of which stays null until its setter is called, and callers read
 * them independently.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class GoodsDetailBean {
    /**
     * Each entry wraps one goods_middle_image String; the list comes back as stored, so callers
     * see the same instance and its order.
     */
    private List<GoodsImagesBean> goodsImages;
    private GoodsBaseBean goodsBase;
    private AgentBean agent;

    public List<GoodsImagesBean> getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(List<GoodsImagesBean> goodsImages) {
        this.goodsImages = goodsImages;
    }

    public GoodsBaseBean getGoodsBase() {
        return goodsBase;
    }

    public void setGoodsBase(GoodsBaseBean goodsBase) {
        this.goodsBase = goodsBase;
    }

    public AgentBean getAgent() {
        return agent;
    }

    public void setAgent(AgentBean agent) {
        this.agent = agent;
    }

    public static class GoodsImagesBean {
        private String goods_middle_image;

        public String getGoods_middle_image() {
            return goods_middle_image;
        }

        public void setGoods_middle_image(String goods_middle_image) {
            this.goods_middle_image = goods_middle_image;
        }
    }

    /**
     * Shares id, goods_name, goods_price, goods_image, category_id and relevence_id with
     * CartBean's ListBean under the same names and types, so these values copy across one getter
     * and setter at a time with no conversion.
     */
    public static class GoodsBaseBean {
        private int id;
        private String goods_name;
        private double goods_price;
        private String goods_image;
        /**
         * sale_number reads 0 when never set.
         */
        private int sale_number;
        /**
         * collect is an int, 0 when never set; this class does not restrict it to any range.
         */
        private int collect;
        private int category_id;
        private String relevence_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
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

        public int getSale_number() {
            return sale_number;
        }

        public void setSale_number(int sale_number) {
            this.sale_number = sale_number;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getRelevence_id() {
            return relevence_id;
        }

        public void setRelevence_id(String relevence_id) {
            this.relevence_id = relevence_id;
        }
    }

    /**
     * AgentBean has its own id, separate from GoodsBaseBean.id; the two ints are never compared
     * here.
     */
    public static class AgentBean {
        private int id;
        private String agent_name;
        private String headimgurl;
        /**
         * Stored as given rather than counted from any list in this bean, so it need not match
         * goodsImages or any other size.
         */
        private int agentCountGoods;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public int getAgentCountGoods() {
            return agentCountGoods;
        }

        public void setAgentCountGoods(int agentCountGoods) {
            this.agentCountGoods = agentCountGoods;
        }
    }
}
