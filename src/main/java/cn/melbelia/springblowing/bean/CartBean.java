/*
 * Models a cart in nested levels: a result wrapper holds a list of ShoppingCartBean groups, each
 * group holds an agent_name, its own check flag and a list of ListBean items, and each item holds
 * goods fields, a check flag and a list of name/value attribute pairs. Every class only stores
 * what its setters receive and returns it unchanged, with no checks or copying. Callers reach an
 * item through getResult().getShoppingCart().get(i).getList().get(j) and must allow for null at
 * each step until those setters have run.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class CartBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ShoppingCartBean> shoppingCart;

        public List<ShoppingCartBean> getShoppingCart() {
            return shoppingCart;
        }

        public void setShoppingCart(List<ShoppingCartBean> shoppingCart) {
            this.shoppingCart = shoppingCart;
        }

        public static class ShoppingCartBean {
            private String agent_name;
            /**
             * Group-level flag, false until setCheck(true); nothing in this class updates it when
             * the check flags of the items in list change, or the reverse.
             */
            private boolean check;
            private List<ListBean> list;

            public String getAgent_name() {
                return agent_name;
            }

            public void setAgent_name(String agent_name) {
                this.agent_name = agent_name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * Returns the stored list itself, so adding or removing entries through it changes
             * this group directly.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private int id;
                private String goods_name;
                private String goods_image;
                /**
                 * Held as a double, so sums such as 0.1 + 0.2 give 0.30000000000000004 rather than
                 * exactly 0.3; round before showing any total built from these prices.
                 */
                private double goods_price;
                /**
                 * Reads 0 when never set; this class does not keep it above zero.
                 */
                private int goods_number;
                private String relevence_id;
                private int category_id;
                private List<AttrListBean> attrList;
                /**
                 * Item-level flag, independent of the group's check field; false until set, and
                 * setting it here changes nothing else.
                 */
                private boolean check;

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

                public String getGoods_image() {
                    return goods_image;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public double getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(double goods_price) {
                    this.goods_price = goods_price;
                }

                public int getGoods_number() {
                    return goods_number;
                }

                public void setGoods_number(int goods_number) {
                    this.goods_number = goods_number;
                }

                public String getRelevence_id() {
                    return relevence_id;
                }

                public void setRelevence_id(String relevence_id) {
                    this.relevence_id = relevence_id;
                }

                public int getCategory_id() {
                    return category_id;
                }

                public void setCategory_id(int category_id) {
                    this.category_id = category_id;
                }

                public List<AttrListBean> getAttrList() {
                    return attrList;
                }

                public void setAttrList(List<AttrListBean> attrList) {
                    this.attrList = attrList;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                /**
                 * One attribute of an item as a name and a value String; an item whose setAttrList
                 * never ran has attrList null rather than empty, since nothing here creates the
                 * list.
                 */
                public static class AttrListBean {
                    private String attr_name;
                    private String attr_value;

                    public String getAttr_name() {
                        return attr_name;
                    }

                    public void setAttr_name(String attr_name) {
                        this.attr_name = attr_name;
                    }

                    public String getAttr_value() {
                        return attr_value;
                    }

                    public void setAttr_value(String attr_value) {
                        this.attr_value = attr_value;
                    }
                }
            }
        }
    }
}
