// Part of the stand-in for the shop's backend server, which can't be had (see ShopServer).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * What the shop server knows: the catalogue and the users' data, loaded from shop-data.json on the
 * class path, the region names from region.json, and everything the calls change since (sessions,
 * verification codes, carts, orders, points...). The fields are public so tests can read them; the
 * server changes them only while it holds its lock.
 */
public class ShopState {
    /** 100 x setPoint points are worth ￥1. */
    public String setPoint;
    public int signInPoints;
    public List<Category> categories;
    public List<AgentCategory> agentCategories;
    public List<Agent> agents;
    public List<Goods> goods;
    public List<SpecGroup> specGroups;
    public List<Ad> banners;
    public List<Ad> recommends;
    public List<PointGoods> pointGoods;
    public List<User> users;
    public List<Order> orders;
    public List<Comment> comments;
    public List<PointOrder> pointOrders;
    public List<Feedback> feedback;

    public transient Map<String, Session> sessions = new HashMap<>();
    /** Verification codes by phone + "#" + type (0 register, 1 forgotten password, 2 phone change). */
    public transient Map<String, Code> codes = new HashMap<>();
    /** Region id to name, from region.json. */
    public transient Map<String, String> regionNames = new HashMap<>();

    static ShopState load() {
        ShopState state = new Gson().fromJson(read("stubs/server/shop-data.json"), ShopState.class);
        List<Region> regions = new Gson().fromJson(read("region.json"), new TypeToken<List<Region>>() {
        }.getType());
        state.addRegions(regions);
        return state;
    }

    private static String read(String resource) {
        InputStream in = ShopState.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException(resource + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buf = new char[8192];
            int n;
            while ((n = reader.read(buf)) != -1) {
                text.append(buf, 0, n);
            }
            return text.toString();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    private void addRegions(List<Region> regions) {
        if (regions == null) {
            return;
        }
        for (Region region : regions) {
            regionNames.put(region.id, region.region_name);
            addRegions(region.childCategory);
        }
    }

    /** The name of a region id; "" for none (the address picker sends "0" for a city without districts). */
    public String regionName(String id) {
        if (id == null || id.isEmpty() || id.equals("0")) {
            return "";
        }
        String name = regionNames.get(id);
        return name == null ? id : name;
    }

    private static <T> T first(List<T> list, Predicate<T> match) {
        for (T item : list) {
            if (match.test(item)) {
                return item;
            }
        }
        return null;
    }

    public User user(int id) {
        return first(users, user -> user.id == id);
    }

    public User userByPhone(String phone) {
        return first(users, user -> user.phone.equals(phone));
    }

    public Goods goods(int id) {
        return first(goods, g -> g.id == id);
    }

    public Agent agent(int id) {
        return first(agents, agent -> agent.id == id);
    }

    public Category category(String id) {
        return first(categories, category -> category.id.equals(id));
    }

    public SpecGroup specGroup(String relevenceId) {
        return first(specGroups, group -> group.relevence_id.equals(relevenceId));
    }

    public PointGoods pointGoods(int id) {
        return first(pointGoods, g -> g.id == id);
    }

    public Order order(String orderSn) {
        return first(orders, order -> order.order_sn.equals(orderSn));
    }

    public List<Order> ordersOf(User user) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.user_id == user.id) {
                list.add(order);
            }
        }
        return list;
    }

    /** "0-1-11-111" for category 111 under 11 under 1. */
    public String categoryPath(Category category) {
        String path = category.id;
        Category parent = category(category.pid);
        while (parent != null) {
            path = parent.id + "-" + path;
            parent = category(parent.pid);
        }
        return "0-" + path;
    }

    /** True when category id is the category itself or one of its ancestors. */
    public boolean inCategory(int categoryId, String id) {
        Category category = category(String.valueOf(categoryId));
        while (category != null) {
            if (category.id.equals(id)) {
                return true;
            }
            category = category(category.pid);
        }
        return false;
    }

    int nextUserId() {
        return users.stream().mapToInt(user -> user.id).max().orElse(0) + 1;
    }

    int nextAddressId() {
        return users.stream().flatMap(user -> user.addresses.stream()).mapToInt(address -> address.id).max().orElse(0) + 1;
    }

    int nextOrderId() {
        return orders.stream().mapToInt(order -> order.id).max().orElse(0) + 1;
    }

    int nextLineId() {
        return orders.stream().flatMap(order -> order.lines.stream()).mapToInt(line -> line.id).max().orElse(0) + 1;
    }

    int nextCommentId() {
        return comments.stream().mapToInt(comment -> comment.id).max().orElse(0) + 1;
    }

    public static class Region {
        public String id;
        public String region_name;
        public List<Region> childCategory;
    }

    /** Three levels: pid "0" at the top, then second and third level. */
    public static class Category {
        public String id;
        public String pid;
        public String category_name;
        public String icon;
        public int hot;
    }

    public static class AgentCategory {
        public String id;
        public String category_name;
        public String app_icon;
        public int hot;
    }

    /** A shop. Its region fields are names. */
    public static class Agent {
        public int id;
        public String agent_name;
        public String headimgurl;
        public String category_id;
        public String introduction;
        public String province;
        public String city;
        public String county;
        public String telephone;
        public String license;
        public String food_license;
        public double latitude;
        public double longitude;
        public List<Freight> freight = new ArrayList<>();
    }

    public static class Freight {
        public int id;
        public String type;
        public double original_price;
    }

    /** Goods with a relevence_id are the variants of one spec group, one attribute value each in attrs. */
    public static class Goods {
        public int id;
        public int agent_id;
        public int category_id;
        public String goods_name;
        public String goods_image;
        public List<String> images = new ArrayList<>();
        public double goods_price;
        public int sale_number;
        public int stock;
        public String goods_desc;
        public String body;
        public String relevence_id = "";
        public List<Attr> attrs = new ArrayList<>();

        /** "重量:3斤", several joined with "、". */
        public String attrList() {
            StringBuilder text = new StringBuilder();
            for (Attr attr : attrs) {
                if (text.length() > 0) {
                    text.append("、");
                }
                text.append(attr.attr_name).append(":").append(attr.attr_value);
            }
            return text.toString();
        }
    }

    public static class Attr {
        public String attr_name;
        public String attr_value;
    }

    public static class SpecGroup {
        public String id;
        public String relevence_id;
        public String relevance_attr;
        public String add_time;
        public List<AttrName> attrNames = new ArrayList<>();
    }

    public static class AttrName {
        public int id;
        public String attr_name;
        public int category_id;
        public List<AttrValue> values = new ArrayList<>();
    }

    public static class AttrValue {
        public String id;
        public String attr_value;
    }

    /** A home banner image, or a recommend block with its goods ids. */
    public static class Ad {
        public int id;
        public String name;
        public String image;
        public List<Integer> goods = new ArrayList<>();
    }

    public static class PointGoods {
        public int id;
        public String goods_name;
        public String goods_image;
        public double goods_price;
        public int cost_price;
        public String introduction;
        public int stock;
        public String add_time;
    }

    /** A user with the data that is only theirs. Region fields are ids. */
    public static class User {
        public int id;
        public String phone;
        public String password;
        public String nickname;
        public String headimgurl = "";
        public int sex;
        public String birthday = "";
        public String province = "";
        public String city = "";
        public int point;
        /** The date ("2024-06-10") of the last daily sign-in, "" for none. */
        public String lastSignIn = "";
        public List<CartRow> cart = new ArrayList<>();
        /** Collected goods ids, oldest first. */
        public List<Integer> collect = new ArrayList<>();
        public List<Address> addresses = new ArrayList<>();
        public List<PointLog> pointLog = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();

        public CartRow cartRow(int goodsId) {
            for (CartRow row : cart) {
                if (row.goods_id == goodsId) {
                    return row;
                }
            }
            return null;
        }

        public Address address(int id) {
            for (Address address : addresses) {
                if (address.id == id) {
                    return address;
                }
            }
            return null;
        }
    }

    /** One cart line per goods; the line's id is the goods id. */
    public static class CartRow {
        public int goods_id;
        public int goods_number;
    }

    /** Region fields are ids. */
    public static class Address {
        public int id;
        public String consignee;
        public String telphone;
        public String tel_zone;
        public String province;
        public String city;
        public String county;
        public String address;
        public int default_addr;
    }

    public static class PointLog {
        public String event;
        public int num;
        public String add_time;
    }

    /** message_type 0 system, 1 order. */
    public static class Message {
        public int message_type;
        public String title;
        public String content;
        public String add_time;
    }

    /**
     * Status 1 awaiting payment, 2 awaiting delivery, 3 awaiting receipt, 4 awaiting review,
     * 5 done, 6 cancelled. total is the goods total; the amount due is total + carriage -
     * integral_money. The address is a snapshot with region names.
     */
    public static class Order {
        public int id;
        public String order_sn;
        public int user_id;
        public int agent_id;
        public int status;
        public double total;
        public double carriage;
        public double integral_money;
        public int points_used;
        public String express = "";
        public String express_sn = "";
        public int pay_type;
        public String pay_sn = "";
        public String pay_time = "";
        public String add_time;
        public String pay_remark = "";
        public String invoice_info = "";
        public String consignee;
        public String telephone;
        public String province;
        public String city;
        public String county;
        public String address;
        /** When the user last asked for delivery, "" for never. */
        public String remind_time = "";
        /** The provider whose payment parameters were last handed out ("wechat", "alipay"), "" for none. */
        public String pay_channel = "";
        public List<OrderLine> lines = new ArrayList<>();

        public OrderLine line(int id) {
            for (OrderLine line : lines) {
                if (line.id == id) {
                    return line;
                }
            }
            return null;
        }
    }

    public static class OrderLine {
        public int id;
        public int goods_id;
        public String goods_name;
        public String goods_image;
        public double price;
        public int goods_number;
        public String attr_list = "";
        public int is_comment;
    }

    /** A review of one order line; message_reply and serv_created_at are the shop's reply, "" for none. */
    public static class Comment {
        public int id;
        public int line_id;
        public int goods_id;
        public int agent_id;
        public int user_id;
        public int star;
        public String contain;
        public String attr_list = "";
        public String add_time;
        public String message_reply = "";
        public String serv_created_at = "";
    }

    /** A redemption of points goods; total is the points spent. The address is a snapshot with region names. */
    public static class PointOrder {
        public String order_sn;
        public int user_id;
        public int goods_id;
        public String goods_name;
        public String goods_image;
        public int num;
        public int total;
        public String add_time;
        public String consignee;
        public String telephone;
        public String province;
        public String city;
        public String county;
        public String address;
        public String express = "";
        public String express_sn = "";
    }

    public static class Feedback {
        public int user_id;
        public String contents;
        public String add_time;
    }

    public static class Session {
        public String id;
        public int user_id;
        /** Set by safecenter/checkBindingPhone, needed by safecenter/bindingPhone. */
        public boolean phoneVerified;
    }

    public static class Code {
        public String code;
        public long expires;
    }
}
