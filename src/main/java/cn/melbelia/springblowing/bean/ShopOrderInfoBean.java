/*
 * Holds a cart-style structure: a list of ShoppingCartBean groups, a user with a point string, a
 * setPoint string, an overall total string and a list of consignee addresses. Each cart group
 * holds its goods lines, each with an attribute list, and a list of freight options with a checked
 * flag, plus an express id, an original price and a remake string. Every accessor only stores or
 * returns its field, so nothing here sums prices, picks a freight option or chooses an address.
 */
package cn.melbelia.springblowing.bean;

import java.util.List;

public class ShopOrderInfoBean {
    private List<ShoppingCartBean> shoppingCart;
    private UserBean user;
    /**
     * Because the field itself is named setPoint, its accessors come out as getSetPoint and
     * setSetPoint; do not confuse setSetPoint with a setter for point on UserBean.
     */
    private String setPoint;
    /**
     * The top-level total is a String and is independent of each ShoppingCartBean total; no code
     * here keeps them consistent when cart contents change.
     */
    private String total;
    private List<ConsigneeListBean> consigneeList;

    public List<ShoppingCartBean> getShoppingCart() {
        return shoppingCart;
    }

    public void setShoppingCart(List<ShoppingCartBean> shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getSetPoint() {
        return setPoint;
    }

    public void setSetPoint(String setPoint) {
        this.setPoint = setPoint;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ConsigneeListBean> getConsigneeList() {
        return consigneeList;
    }

    public void setConsigneeList(List<ConsigneeListBean> consigneeList) {
        this.consigneeList = consigneeList;
    }

    /**
     * One group of goods in the cart, with agent_name and supplier_id strings; its total is a
     * String while originalPrice is a double, so combining them needs parsing.
     */
    public static class ShoppingCartBean {
        private String agent_name;
        private String supplier_id;
        private String total;
        private List<ListBean> list;
        /**
         * Null until set; each entry carries its own checked flag, and nothing here stops several
         * entries from being checked at once, or none at all.
         */
        private List<FreightBean> freight;
        /**
         * An int that defaults to 0 in a new group; the code here does not check it against the
         * ids in freight.
         */
        private int exPressId;
        /**
         * A double defaulting to 0.0; summing such values follows binary floating-point rounding,
         * for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double originalPrice;
        private String remake;

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<FreightBean> getFreight() {
            return freight;
        }

        public void setFreight(List<FreightBean> freight) {
            this.freight = freight;
        }

        public int getExPressId() {
            return exPressId;
        }

        public void setExPressId(int exPressId) {
            this.exPressId = exPressId;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public static class ListBean {
            private String goods_image;
            private String goods_name;
            /**
             * Price is a String but goods_number is an int, so a line amount such as "2.50" times
             * 3 needs parsing first, giving 7.5 as a double.
             */
            private String goods_price;
            private int goods_number;
            /**
             * Null until set; holds name and value string pairs, and duplicates of the same
             * attr_name are stored as given.
             */
            private List<AttrListBean> attrList;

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

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public int getGoods_number() {
                return goods_number;
            }

            public void setGoods_number(int goods_number) {
                this.goods_number = goods_number;
            }

            public List<AttrListBean> getAttrList() {
                return attrList;
            }

            public void setAttrList(List<AttrListBean> attrList) {
                this.attrList = attrList;
            }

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

        public static class FreightBean {
            private int id;
            private String type;
            /**
             * A double defaulting to 0.0 in a new option, unlike the String price fields elsewhere
             * in this file.
             */
            private double original_price;
            /**
             * Defaults to false, so a freshly built option is unchecked until setChecked(true) is
             * called.
             */
            private boolean checked;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public double getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(double original_price) {
                this.original_price = original_price;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }

    public static class UserBean {
        /**
         * Kept as a String, so comparing it with a numeric amount requires parsing.
         */
        private String point;

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }

    public static class ConsigneeListBean {
        private int id;
        /**
         * Stored as an int flag value; this class gives no meaning to particular numbers, and
         * several entries may hold the same value.
         */
        private int default_addr;
        private String consignee;
        /**
         * The field is spelled telphone, so its accessors are getTelphone and setTelphone, unlike
         * the telephone field in OrderDetailsBean.OrderListBean.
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
