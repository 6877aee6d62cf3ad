// Part of the stand-in for the shop's backend server, which can't be had (see ShopServer).
package stubs.server;

import static stubs.server.ShopServer.Fail;
import static stubs.server.ShopServer.Request;
import static stubs.server.ShopServer.money;
import static stubs.server.ShopServer.now;
import static stubs.server.ShopServer.obj;
import static stubs.server.ShopServer.page;
import static stubs.server.ShopServer.user;
import static stubs.server.ShopServer.userOrNull;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stubs.server.ShopState.Address;
import stubs.server.ShopState.Agent;
import stubs.server.ShopState.Attr;
import stubs.server.ShopState.AttrName;
import stubs.server.ShopState.AttrValue;
import stubs.server.ShopState.CartRow;
import stubs.server.ShopState.Category;
import stubs.server.ShopState.Comment;
import stubs.server.ShopState.Freight;
import stubs.server.ShopState.Goods;
import stubs.server.ShopState.Message;
import stubs.server.ShopState.Order;
import stubs.server.ShopState.OrderLine;
import stubs.server.ShopState.PointLog;
import stubs.server.ShopState.SpecGroup;
import stubs.server.ShopState.User;

/**
 * The calls of MallApi (home page, categories, shops, goods, reviews, daily sign-in, order
 * confirmation) and CartApi (cart, collecting, specs, order submission, payment parameters).
 */
final class MallEndpoints {

    private MallEndpoints() {
    }

    static void register(Map<String, ShopServer.Endpoint> routes) {
        routes.put("Public/getAdData", MallEndpoints::adData);
        routes.put("Category/getCategoryList", MallEndpoints::categoryList);
        routes.put("Agent/getAgentCategory", MallEndpoints::agentCategory);
        routes.put("Agent/agentList", MallEndpoints::agentList);
        routes.put("Agent/agentDetail", MallEndpoints::agentDetail);
        routes.put("Agent/goodsList", MallEndpoints::agentGoods);
        routes.put("Agent/agentComment", MallEndpoints::agentComment);
        routes.put("Goods/goodsList", MallEndpoints::goodsList);
        routes.put("Goods/getUserLike", MallEndpoints::userLike);
        routes.put("Goods/goodsDetail", MallEndpoints::goodsDetail);
        routes.put("Goods/goodsExtension", MallEndpoints::goodsExtension);
        routes.put("Goods/goodsComments", MallEndpoints::goodsComments);
        routes.put("Goods/getSkuAttr", MallEndpoints::skuAttr);
        routes.put("Index/shopNumber", MallEndpoints::shopNumber);
        routes.put("Index/getSignIn", MallEndpoints::signIn);
        routes.put("Shop/shoppingCart", MallEndpoints::cart);
        routes.put("Shop/addToCart", MallEndpoints::addToCart);
        routes.put("Shop/editShoppingCart", MallEndpoints::editCart);
        routes.put("Shop/delShoppingCart", MallEndpoints::deleteCart);
        routes.put("Collect/addCollect", MallEndpoints::addCollect);
        routes.put("Shop/orderInfo", MallEndpoints::orderInfo);
        routes.put("Shop/commitOrderInfo", MallEndpoints::commitOrder);
        routes.put("pay/wechatAppPay", MallEndpoints::wechatPay);
        routes.put("pay/aliAppPay", MallEndpoints::aliPay);
    }

    // Home page and categories

    private static Object adData(ShopState s, Request r) {
        List<Object> ads = new ArrayList<>();
        String sign = r.text("sign");
        if (sign.equals("index_banner_group")) {
            for (ShopState.Ad ad : s.banners) {
                ads.add(obj("id", ad.id, "image", ad.image));
            }
        } else if (sign.equals("index_recommand_goods")) {
            for (ShopState.Ad ad : s.recommends) {
                List<Goods> goods = new ArrayList<>();
                for (int id : ad.goods) {
                    goods.add(s.goods(id));
                }
                ads.add(obj("id", ad.id, "name", ad.name, "image", ad.image,
                        "goodsList", goodsRows(sorted(goods, r.integer("salesSort"), r.integer("priceSort")))));
            }
        }
        return obj("adData", ads);
    }

    /** With hot=1 the hot categories; without it (the call may have no body) the whole tree. */
    private static Object categoryList(ShopState s, Request r) {
        List<Object> list = new ArrayList<>();
        if (r.integer("hot", 0) == 1) {
            for (Category c : s.categories) {
                if (c.hot == 1) {
                    list.add(obj("id", c.id, "pid", c.pid, "category_name", c.category_name,
                            "category_path", s.categoryPath(c), "app_icon", c.icon));
                }
            }
            return obj("categoryList", list);
        }
        for (Category first : children(s, "0")) {
            List<Object> seconds = new ArrayList<>();
            for (Category second : children(s, first.id)) {
                List<Object> thirds = new ArrayList<>();
                for (Category third : children(s, second.id)) {
                    thirds.add(obj("id", third.id, "pid", third.pid, "category_name", third.category_name,
                            "iocn", third.icon, "category_path", s.categoryPath(third)));
                }
                seconds.add(obj("id", second.id, "pid", second.pid, "category_name", second.category_name,
                        "app_icon", second.icon, "childCategory", thirds));
            }
            list.add(obj("id", first.id, "category_name", first.category_name, "app_icon", first.icon,
                    "childCategory", seconds));
        }
        return obj("categoryList", list);
    }

    private static List<Category> children(ShopState s, String pid) {
        List<Category> list = new ArrayList<>();
        for (Category c : s.categories) {
            if (c.pid.equals(pid)) {
                list.add(c);
            }
        }
        return list;
    }

    // Shops

    private static Object agentCategory(ShopState s, Request r) {
        boolean hot = r.text("hot").equals("1");
        List<Object> list = new ArrayList<>();
        for (ShopState.AgentCategory c : s.agentCategories) {
            if (!hot || c.hot == 1) {
                list.add(obj("id", c.id, "category_name", c.category_name, "app_icon", c.app_icon));
            }
        }
        return obj("category", list);
    }

    /** By shop category (cid, not paged), or by name (search, paged). */
    private static Object agentList(ShopState s, Request r) {
        String search = r.str("search");
        String cid = r.text("cid");
        List<Object> list = new ArrayList<>();
        for (Agent a : s.agents) {
            boolean match = search != null ? a.agent_name.contains(search.trim())
                    : cid.isEmpty() || a.category_id.equals(cid);
            if (match) {
                list.add(obj("id", a.id, "agent_name", a.agent_name, "headimgurl", a.headimgurl,
                        "category_id", a.category_id));
            }
        }
        return obj("agentInfo", search != null ? page(list, r.page()) : list);
    }

    private static Object agentDetail(ShopState s, Request r) {
        Agent a = agent(s, r.integer("id"));
        double latitude = r.decimal("latitude");
        double longitude = r.decimal("longitude");
        long distance = latitude == 0 && longitude == 0 ? 0 : distance(latitude, longitude, a.latitude, a.longitude);
        return obj("agentBase", obj("id", a.id, "agent_name", a.agent_name, "headimgurl", a.headimgurl,
                "introduction", a.introduction, "countAgentComm", commentsOf(s, null, a.id).size(),
                "province", a.province, "city", a.city, "county", a.county, "distance", distance,
                "telephone", a.telephone, "license", a.license, "food_license", a.food_license,
                "latitude", a.latitude, "longitude", a.longitude));
    }

    /** Metres between two points on the earth. */
    private static long distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static Agent agent(ShopState s, Integer id) {
        Agent a = id == null ? null : s.agent(id);
        if (a == null) {
            throw new Fail("店铺不存在");
        }
        return a;
    }

    /** A shop's goods, not paged. catid is ignored: the app sends goods and shop category ids in it alike. */
    private static Object agentGoods(ShopState s, Request r) {
        Agent a = agent(s, r.integer("shopid"));
        List<Goods> goods = new ArrayList<>();
        for (Goods g : s.goods) {
            if (g.agent_id == a.id) {
                goods.add(g);
            }
        }
        return obj("goodsList", goodsRows(sorted(goods, r.integer("salesSort"), r.integer("priceSort"))));
    }

    private static Object agentComment(ShopState s, Request r) {
        Agent a = agent(s, r.integer("id"));
        return obj("agentAllComm", commentRows(s, page(commentsOf(s, null, a.id), r.page())));
    }

    // Goods

    /** By category and its descendants (catid; all goods without it), or by name (search); paged. */
    private static Object goodsList(ShopState s, Request r) {
        String search = r.str("search");
        String catid = r.text("catid");
        List<Goods> goods = new ArrayList<>();
        for (Goods g : s.goods) {
            boolean match = search != null ? g.goods_name.contains(search.trim())
                    : catid.isEmpty() || s.inCategory(g.category_id, catid);
            if (match) {
                goods.add(g);
            }
        }
        sorted(goods, r.integer("salesSort"), r.integer("priceSort"));
        return obj("goodsList", goodsRows(page(goods, r.page())));
    }

    /** The ten best sellers; no session needed. */
    private static Object userLike(ShopState s, Request r) {
        List<Goods> goods = sorted(new ArrayList<>(s.goods), 1, -1);
        return obj("goodsList", goodsRows(page(goods, 1)));
    }

    /** salesSort 1: best sellers first; priceSort 0: cheapest first, 1: dearest first; other values: as listed. */
    private static List<Goods> sorted(List<Goods> goods, Integer salesSort, Integer priceSort) {
        Comparator<Goods> order = null;
        if (salesSort != null && salesSort == 1) {
            order = Comparator.comparingInt((Goods g) -> g.sale_number).reversed();
        }
        if (priceSort != null && (priceSort == 0 || priceSort == 1)) {
            Comparator<Goods> byPrice = Comparator.comparingDouble((Goods g) -> g.goods_price);
            if (priceSort == 1) {
                byPrice = byPrice.reversed();
            }
            order = order == null ? byPrice : order.thenComparing(byPrice);
        }
        if (order != null) {
            goods.sort(order);
        }
        return goods;
    }

    private static List<Object> goodsRows(List<Goods> goods) {
        List<Object> rows = new ArrayList<>();
        for (Goods g : goods) {
            rows.add(obj("id", g.id, "goods_name", g.goods_name, "goods_image", g.goods_image,
                    "goods_price", g.goods_price, "cost_price", String.format(Locale.ROOT, "%.2f", g.goods_price),
                    "sale_number", g.sale_number));
        }
        return rows;
    }

    static Goods goods(ShopState s, Integer id) {
        Goods g = id == null ? null : s.goods(id);
        if (g == null) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    /** No session needed; collect is 1 only for a logged-in user who collected it. */
    private static Object goodsDetail(ShopState s, Request r) {
        Goods g = goods(s, r.integer("id"));
        User user = userOrNull(s, r);
        List<Object> images = new ArrayList<>();
        for (String image : g.images) {
            images.add(obj("goods_middle_image", image));
        }
        Agent a = s.agent(g.agent_id);
        int agentGoods = 0;
        for (Goods other : s.goods) {
            if (other.agent_id == a.id) {
                agentGoods++;
            }
        }
        return obj("goodsImages", images,
                "goodsBase", obj("id", g.id, "goods_name", g.goods_name, "goods_price", g.goods_price,
                        "goods_image", g.goods_image, "sale_number", g.sale_number, "stock", g.stock,
                        "collect", user != null && user.collect.contains(g.id) ? 1 : 0,
                        "category_id", g.category_id, "relevence_id", g.relevence_id),
                "agent", obj("id", a.id, "agent_name", a.agent_name, "headimgurl", a.headimgurl,
                        "agentCountGoods", agentGoods));
    }

    private static Object goodsExtension(ShopState s, Request r) {
        Goods g = goods(s, r.integer("id"));
        return obj("goodsDesc", obj("goods_desc", g.goods_desc, "body", g.body));
    }

    private static Object goodsComments(ShopState s, Request r) {
        Goods g = goods(s, r.integer("id"));
        List<Comment> comments = commentsOf(s, g.id, null);
        return obj("allCount", comments.size(), "commentList", commentRows(s, page(comments, r.page())));
    }

    /** The comments on a goods or a shop (whichever is not null), newest first. */
    static List<Comment> commentsOf(ShopState s, Integer goodsId, Integer agentId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : s.comments) {
            if ((goodsId == null || c.goods_id == goodsId) && (agentId == null || c.agent_id == agentId)) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingLong((Comment c) -> Long.parseLong(c.add_time))
                .thenComparingInt(c -> c.id).reversed());
        return list;
    }

    static List<Object> commentRows(ShopState s, List<Comment> comments) {
        List<Object> rows = new ArrayList<>();
        for (Comment c : comments) {
            User author = s.user(c.user_id);
            rows.add(obj("id", c.id, "goods_id", c.goods_id, "headimgurl", author.headimgurl,
                    "nickname", author.nickname, "star", c.star, "contain", c.contain, "attr_list", c.attr_list,
                    "add_time", c.add_time, "created_at", c.add_time, "message_reply", c.message_reply,
                    "serv_created_at", c.serv_created_at));
        }
        return rows;
    }

    /**
     * The variants of a spec group. Each variant's skuid joins its attribute value ids with "-" in
     * the iteration order of a HashMap keyed by attribute name, which is how the spec dialog builds
     * the key it looks for.
     */
    private static Object skuAttr(ShopState s, Request r) {
        user(s, r);
        SpecGroup group = s.specGroup(r.text("relevence_id"));
        if (group == null) {
            throw new Fail("规格不存在");
        }
        List<Object> names = new ArrayList<>();
        for (AttrName name : group.attrNames) {
            List<Object> values = new ArrayList<>();
            for (AttrValue value : name.values) {
                values.add(obj("id", value.id, "attr_name_id", name.id, "attr_value", value.attr_value));
            }
            names.add(obj("id", name.id, "attr_name", name.attr_name, "is_filter", 0, "is_relation", 1,
                    "category_id", name.category_id, "attrValue", values));
        }
        List<Object> variants = new ArrayList<>();
        for (Goods g : s.goods) {
            if (!g.relevence_id.equals(group.relevence_id)) {
                continue;
            }
            Map<String, String> valueIds = new HashMap<>();
            for (Attr attr : g.attrs) {
                valueIds.put(attr.attr_name, valueId(group, attr));
            }
            // The value ids join in the group's attribute order.
            List<String> skuArr = new ArrayList<>();
            for (AttrName name : group.attrNames) {
                skuArr.add(valueIds.get(name.attr_name));
            }
            variants.add(obj("id", g.id, "goods_name", g.goods_name, "goods_price", g.goods_price,
                    "goods_number", String.valueOf(g.stock), "goods_image", g.goods_image,
                    "attr_list", g.attrList(), "skuid", String.join("-", skuArr), "skuArr", skuArr));
        }
        return obj("relevenceData", obj("id", group.id, "relevance_id", group.relevence_id,
                "relevance_attr", group.relevance_attr, "add_time", group.add_time),
                "attrNameInfo", names, "goodsOn", variants);
    }

    private static String valueId(SpecGroup group, Attr attr) {
        for (AttrName name : group.attrNames) {
            if (name.attr_name.equals(attr.attr_name)) {
                for (AttrValue value : name.values) {
                    if (value.attr_value.equals(attr.attr_value)) {
                        return value.id;
                    }
                }
            }
        }
        return "";
    }

    private static Object shopNumber(ShopState s, Request r) {
        User user = userOrNull(s, r);
        int number = 0;
        if (user != null) {
            for (CartRow row : user.cart) {
                number += row.goods_number;
            }
        }
        return obj("shopNumber", number);
    }

    /** Once a calendar day: adds signInPoints points. */
    private static Object signIn(ShopState s, Request r) {
        User user = user(s, r);
        String today = LocalDate.now().toString();
        if (today.equals(user.lastSignIn)) {
            throw new Fail("今天已经签到过了");
        }
        user.lastSignIn = today;
        addPoints(user, "每日签到", s.signInPoints);
        return obj();
    }

    static void addPoints(User user, String event, int num) {
        user.point += num;
        PointLog log = new PointLog();
        log.event = event;
        log.num = num;
        log.add_time = now();
        user.pointLog.add(log);
    }

    static void addMessage(User user, int type, String title, String content) {
        Message message = new Message();
        message.message_type = type;
        message.title = title;
        message.content = content;
        message.add_time = now();
        user.messages.add(message);
    }

    // Cart

    private static Object cart(ShopState s, Request r) {
        User user = user(s, r);
        List<Object> shops = new ArrayList<>();
        for (Map.Entry<Integer, List<CartRow>> shop : byShop(s, user.cart).entrySet()) {
            shops.add(obj("agent_name", s.agent(shop.getKey()).agent_name,
                    "supplier_id", String.valueOf(shop.getKey()), "list", cartRows(s, shop.getValue())));
        }
        return obj("result", obj("shoppingCart", shops));
    }

    /** Cart rows grouped by the goods' shop, in cart order. */
    private static Map<Integer, List<CartRow>> byShop(ShopState s, List<CartRow> rows) {
        Map<Integer, List<CartRow>> shops = new LinkedHashMap<>();
        for (CartRow row : rows) {
            int agentId = s.goods(row.goods_id).agent_id;
            if (!shops.containsKey(agentId)) {
                shops.put(agentId, new ArrayList<>());
            }
            shops.get(agentId).add(row);
        }
        return shops;
    }

    private static List<Object> cartRows(ShopState s, List<CartRow> rows) {
        List<Object> list = new ArrayList<>();
        for (CartRow row : rows) {
            Goods g = s.goods(row.goods_id);
            List<Object> attrs = new ArrayList<>();
            for (Attr attr : g.attrs) {
                attrs.add(obj("attr_name", attr.attr_name, "attr_value", attr.attr_value));
            }
            list.add(obj("id", g.id, "goods_id", g.id, "goods_name", g.goods_name, "goods_image", g.goods_image,
                    "goods_price", g.goods_price, "goods_number", row.goods_number, "relevence_id", g.relevence_id,
                    "category_id", g.category_id, "attrList", attrs));
        }
        return list;
    }

    private static Object addToCart(ShopState s, Request r) {
        User user = user(s, r);
        Goods g = goods(s, r.integer("gid"));
        int number = r.integer("goodsNumber", 1);
        if (number < 1) {
            throw new Fail("请选择购买数量");
        }
        CartRow row = user.cartRow(g.id);
        if ((row == null ? 0 : row.goods_number) + number > g.stock) {
            throw new Fail("库存不足");
        }
        if (row == null) {
            row = new CartRow();
            row.goods_id = g.id;
            user.cart.add(row);
        }
        row.goods_number += number;
        return obj();
    }

    /** A new quantity for a line; with goods_id, also another variant of the same spec group. */
    private static Object editCart(ShopState s, Request r) {
        User user = user(s, r);
        CartRow row = cartRow(user, r.integer("id"));
        int number = r.integer("number", 0);
        if (number < 1) {
            throw new Fail("商品数量不可少于1");
        }
        Integer goodsId = r.integer("goods_id");
        if (goodsId == null || goodsId == row.goods_id) {
            if (number > s.goods(row.goods_id).stock) {
                throw new Fail("库存不足");
            }
            row.goods_number = number;
            return obj();
        }
        Goods current = s.goods(row.goods_id);
        Goods target = goods(s, goodsId);
        if (target.relevence_id.isEmpty() || !target.relevence_id.equals(current.relevence_id)) {
            throw new Fail("规格不存在");
        }
        CartRow existing = user.cartRow(target.id);
        int total = number + (existing == null ? 0 : existing.goods_number);
        if (total > target.stock) {
            throw new Fail("库存不足");
        }
        if (existing != null) {
            existing.goods_number = total;
            user.cart.remove(row);
        } else {
            row.goods_id = target.id;
            row.goods_number = number;
        }
        return obj();
    }

    private static CartRow cartRow(User user, Integer id) {
        CartRow row = id == null ? null : user.cartRow(id);
        if (row == null) {
            throw new Fail("购物车中没有该商品");
        }
        return row;
    }

    private static Object deleteCart(ShopState s, Request r) {
        User user = user(s, r);
        List<Integer> ids = r.ids("id");
        user.cart.removeIf(row -> ids.contains(row.goods_id));
        return obj();
    }

    /** gid: one goods id, or the cart's line ids (which are goods ids) joined with ",". */
    private static Object addCollect(ShopState s, Request r) {
        User user = user(s, r);
        List<Integer> ids = r.ids("gid");
        if (ids.isEmpty()) {
            throw new Fail("请选择收藏的商品");
        }
        for (int id : ids) {
            goods(s, id);
        }
        for (int id : ids) {
            if (!user.collect.contains(id)) {
                user.collect.add(id);
            }
        }
        return obj();
    }

    // Order confirmation and submission

    private static List<CartRow> selectedRows(User user, List<Integer> ids) {
        if (ids.isEmpty()) {
            throw new Fail("请选择购买的商品");
        }
        List<CartRow> rows = new ArrayList<>();
        for (int id : ids) {
            rows.add(cartRow(user, id));
        }
        return rows;
    }

    private static Object orderInfo(ShopState s, Request r) {
        User user = user(s, r);
        List<CartRow> rows = selectedRows(user, r.ids("ids"));
        List<Object> shops = new ArrayList<>();
        double total = 0;
        for (Map.Entry<Integer, List<CartRow>> shop : byShop(s, rows).entrySet()) {
            Agent a = s.agent(shop.getKey());
            double shopTotal = 0;
            for (CartRow row : shop.getValue()) {
                shopTotal += s.goods(row.goods_id).goods_price * row.goods_number;
            }
            List<Object> freight = new ArrayList<>();
            for (Freight f : a.freight) {
                freight.add(obj("id", f.id, "type", f.type, "original_price", f.original_price));
            }
            shops.add(obj("supplier_id", String.valueOf(a.id), "agent_name", a.agent_name,
                    "total", money(shopTotal), "list", cartRows(s, shop.getValue()), "freight", freight,
                    "originalPrice", 0));
            total += shopTotal;
        }
        return obj("shoppingCart", shops, "user", obj("point", String.valueOf(user.point)),
                "setPoint", s.setPoint, "total", money(total), "consigneeList", addressRows(s, user));
    }

    static List<Object> addressRows(ShopState s, User user) {
        List<Object> rows = new ArrayList<>();
        for (Address a : user.addresses) {
            rows.add(obj("id", a.id, "consignee", a.consignee, "telphone", a.telphone, "tel_zone", a.tel_zone,
                    "province", a.province, "city", a.city, "county", a.county,
                    "province_name", s.regionName(a.province), "city_name", s.regionName(a.city),
                    "county_name", s.regionName(a.county), "address", a.address, "default_addr", a.default_addr));
        }
        return rows;
    }

    static Address address(User user, Integer id) {
        Address a = id == null ? null : user.address(id);
        if (a == null) {
            throw new Fail("请选择收货地址");
        }
        return a;
    }

    /**
     * One order for the chosen cart lines, awaiting payment. text and freight are JSON objects
     * keyed by shop id (remark, freight option id); invoice is {"title_name", "content"}. With
     * needDeduct=1 the points' worth in whole yuan comes off the amount, leaving at least ￥0.01 to pay.
     */
    private static Object commitOrder(ShopState s, Request r) {
        User user = user(s, r);
        List<CartRow> rows = selectedRows(user, r.ids("id"));
        Address address = address(user, r.integer("consignee_id"));
        Map<?, ?> remarks = jsonObject(r, "text");
        Map<?, ?> freights = jsonObject(r, "freight");
        Map<?, ?> invoice = jsonObject(r, "invoice");
        Map<Integer, List<CartRow>> shops = byShop(s, rows);

        double carriage = 0;
        List<String> express = new ArrayList<>();
        List<String> remarkTexts = new ArrayList<>();
        for (int agentId : shops.keySet()) {
            Freight chosen = null;
            Object freightId = freights.get(String.valueOf(agentId));
            for (Freight f : s.agent(agentId).freight) {
                if (freightId != null && String.valueOf(f.id).equals(idText(freightId))) {
                    chosen = f;
                }
            }
            if (chosen == null) {
                throw new Fail("请选择配送方式");
            }
            carriage += chosen.original_price;
            express.add(chosen.type);
            Object remark = remarks.get(String.valueOf(agentId));
            if (remark != null && !remark.toString().trim().isEmpty()) {
                remarkTexts.add(remark.toString().trim());
            }
        }
        for (CartRow row : rows) {
            Goods g = s.goods(row.goods_id);
            if (row.goods_number > g.stock) {
                throw new Fail("库存不足: " + g.goods_name);
            }
        }

        Order order = new Order();
        order.id = s.nextOrderId();
        order.order_sn = newOrderSn(s, "SB", order.id);
        order.user_id = user.id;
        order.agent_id = s.goods(rows.get(0).goods_id).agent_id;
        order.status = 1;
        order.add_time = now();
        order.carriage = money(carriage);
        order.express = String.join("、", express);
        order.pay_remark = String.join("；", remarkTexts);
        Object title = invoice.get("title_name");
        Object content = invoice.get("content");
        order.invoice_info = (title == null ? "" : title.toString()) + (content == null ? "" : "-" + content);
        order.consignee = address.consignee;
        order.telephone = address.telphone;
        order.province = s.regionName(address.province);
        order.city = s.regionName(address.city);
        order.county = s.regionName(address.county);
        order.address = address.address;
        int lineId = s.nextLineId();
        double total = 0;
        for (CartRow row : rows) {
            Goods g = s.goods(row.goods_id);
            OrderLine line = new OrderLine();
            line.id = lineId++;
            line.goods_id = g.id;
            line.goods_name = g.goods_name;
            line.goods_image = g.goods_image;
            line.price = g.goods_price;
            line.goods_number = row.goods_number;
            line.attr_list = g.attrList();
            order.lines.add(line);
            total += g.goods_price * row.goods_number;
            g.stock -= row.goods_number;
        }
        order.total = money(total);

        if (r.integer("needDeduct", 0) == 1) {
            // As the app reckons it: the points are worth whole yuan, and at least ￥0.01 is left to pay.
            int setPoint = Integer.parseInt(s.setPoint);
            long dueCents = Math.round((order.total + order.carriage) * 100);
            long deductCents = Math.min(user.point / (setPoint * 100) * 100L, dueCents - 1);
            if (deductCents > 0) {
                order.points_used = (int) (deductCents * setPoint);
                order.integral_money = deductCents / 100.0;
                addPoints(user, "订单抵扣", -order.points_used);
            }
        }
        s.orders.add(order);
        user.cart.removeAll(rows);
        addMessage(user, 1, "订单消息", "您的订单" + order.order_sn + "已提交，请尽快付款");
        return obj("order_sn", order.order_sn);
    }

    /** A JSON object sent as a form field; empty when the field is absent. */
    private static Map<?, ?> jsonObject(Request r, String name) {
        String text = r.text(name);
        if (text.isEmpty()) {
            return new HashMap<>();
        }
        try {
            Map<?, ?> map = ShopServer.fromJson(text, Map.class);
            return map == null ? new HashMap<>() : map;
        } catch (RuntimeException e) {
            throw new Fail("参数错误: " + name);
        }
    }

    /** An id parsed from JSON, where Gson reads numbers as doubles: 12.0 gives "12". */
    private static String idText(Object id) {
        if (id instanceof Number) {
            return String.valueOf(((Number) id).longValue());
        }
        return id.toString().trim();
    }

    /** "SB" or "PT", today's date and a number: SB202406100008. */
    static String newOrderSn(ShopState s, String prefix, int number) {
        String date = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        String sn = prefix + date + String.format(Locale.ROOT, "%04d", number);
        while (s.order(sn) != null || pointOrderExists(s, sn)) {
            sn = prefix + date + String.format(Locale.ROOT, "%04d", ++number);
        }
        return sn;
    }

    private static boolean pointOrderExists(ShopState s, String sn) {
        for (ShopState.PointOrder order : s.pointOrders) {
            if (order.order_sn.equals(sn)) {
                return true;
            }
        }
        return false;
    }

    // Payment: parameters for the providers' apps, which are not rebuilt; nothing here marks an order paid.

    private static Order unpaidOrder(ShopState s, Request r) {
        Order order = AccountEndpoints.order(s, user(s, r), r.text("order_sn"));
        if (order.status != 1) {
            throw new Fail("当前订单状态不支持该操作");
        }
        return order;
    }

    private static Object wechatPay(ShopState s, Request r) {
        Order order = unpaidOrder(s, r);
        order.pay_channel = "wechat";
        Map<String, Object> params = new LinkedHashMap<>();
        // The app id and merchant id are fixed values in this stub. In real WeChat Pay they belong
        // to the merchant's account.
        params.put("appid", "wx0000000000000000");
        params.put("partnerid", "1900000001");
        // In this stub the prepay id is made up locally from the time and the order id. In WeChat
        // Pay it is issued by the provider's unified-order call.
        params.put("prepayid", "wx" + now() + order.id);
        params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        params.put("timestamp", now());
        // In this stub the sign is an upper-case MD5 of the key-sorted fields alone. WeChat Pay's
        // MD5 signing also appends the merchant's API key as "&key=..." before hashing, so no
        // provider would accept this sign.
        params.put("sign", md5("appid=" + params.get("appid") + "&noncestr=" + params.get("noncestr")
                + "&package=Sign=WXPay&partnerid=" + params.get("partnerid") + "&prepayid=" + params.get("prepayid")
                + "&timestamp=" + params.get("timestamp")).toUpperCase(Locale.ROOT));
        return obj("appApiParameters", ShopServer.toJson(params));
    }

    private static Object aliPay(ShopState s, Request r) {
        Order order = unpaidOrder(s, r);
        order.pay_channel = "alipay";
        String amount = String.format(Locale.ROOT, "%.2f", order.total + order.carriage - order.integral_money);
        String bizContent = ShopServer.toJson(obj("out_trade_no", order.order_sn, "total_amount", amount,
                "subject", "订单" + order.order_sn, "product_code", "QUICK_MSECURITY_PAY"));
        // The app id here is a fixed value. With sign_type=RSA2, Alipay expects an SHA256withRSA
        // signature made with the app's private key and encoded in Base64.
        String params = "app_id=2021000000000000&biz_content=" + encode(bizContent)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + encode(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT)))
                + "&version=1.0";
        // In this stub the sign is an MD5 hex digest of the encoded string, not the RSA2 signature
        // that sign_type announces.
        return obj("appApiParameters", params + "&sign=" + md5(params));
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.ROOT, "%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
