// Part of the stand-in for the shop's backend server, which can't be had (see ShopServer).
package stubs.server;

import static stubs.server.MallEndpoints.addMessage;
import static stubs.server.MallEndpoints.addPoints;
import static stubs.server.MallEndpoints.address;
import static stubs.server.MallEndpoints.addressRows;
import static stubs.server.MallEndpoints.commentRows;
import static stubs.server.ShopServer.Fail;
import static stubs.server.ShopServer.Request;
import static stubs.server.ShopServer.money;
import static stubs.server.ShopServer.now;
import static stubs.server.ShopServer.obj;
import static stubs.server.ShopServer.page;
import static stubs.server.ShopServer.user;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import stubs.server.ShopState.Address;
import stubs.server.ShopState.Code;
import stubs.server.ShopState.Comment;
import stubs.server.ShopState.Feedback;
import stubs.server.ShopState.Goods;
import stubs.server.ShopState.Message;
import stubs.server.ShopState.Order;
import stubs.server.ShopState.OrderLine;
import stubs.server.ShopState.PointGoods;
import stubs.server.ShopState.PointLog;
import stubs.server.ShopState.PointOrder;
import stubs.server.ShopState.Session;
import stubs.server.ShopState.User;

/**
 * The calls of AuthApi and CommonApi (verification codes, register, log in, reset password),
 * MineApi (log out, profile, phone change, addresses, messages, collection, points, feedback) and
 * OrderApi (orders and their statuses, reviews, points orders).
 */
final class AccountEndpoints {
    private static final String PHONE = "1[3-9]\\d{9}";
    private static final String PASSWORD = "[A-Za-z0-9]{6,12}";
    private static final long CODE_LIFE_MILLIS = 10 * 60 * 1000;
    private static final Random RANDOM = new Random();

    private AccountEndpoints() {
    }

    static void register(Map<String, ShopServer.Endpoint> routes) {
        routes.put("Login/getPhoneOrEmailVerify", AccountEndpoints::sendCode);
        routes.put("Login/register", AccountEndpoints::register);
        routes.put("Login/login", AccountEndpoints::login);
        routes.put("Login/forgetPwd", AccountEndpoints::resetPassword);
        routes.put("Login/logout", AccountEndpoints::logout);
        routes.put("User/index", AccountEndpoints::userInfo);
        routes.put("User/editUserInfo", AccountEndpoints::editUserInfo);
        routes.put("User/ajaxChangeHeadimg", AccountEndpoints::changeHeadImage);
        routes.put("User/feedback", AccountEndpoints::feedback);
        routes.put("safecenter/checkBindingPhone", AccountEndpoints::checkPhone);
        routes.put("safecenter/bindingPhone", AccountEndpoints::bindPhone);
        routes.put("Consignee/consigneeList", AccountEndpoints::addressList);
        routes.put("Consignee/addConsignee", AccountEndpoints::addAddress);
        routes.put("Consignee/editConsignee", AccountEndpoints::editAddress);
        routes.put("Consignee/delConsignee", AccountEndpoints::deleteAddress);
        routes.put("Consignee/defaultConsignee", AccountEndpoints::defaultAddress);
        routes.put("News/getSystemMessage", AccountEndpoints::messages);
        routes.put("Collect/collectList", AccountEndpoints::collectList);
        routes.put("Collect/delCollect", AccountEndpoints::deleteCollect);
        routes.put("Point/pointLog", AccountEndpoints::pointLog);
        routes.put("Point/goodsList", AccountEndpoints::pointGoodsList);
        routes.put("Point/GoodsDetail", AccountEndpoints::pointGoodsDetail);
        routes.put("Point/orderInfo", AccountEndpoints::pointOrderInfo);
        routes.put("Point/commitOrder", AccountEndpoints::commitPointOrder);
        routes.put("Point/orderList", AccountEndpoints::pointOrderList);
        routes.put("Point/orderDetail", AccountEndpoints::pointOrderDetail);
        routes.put("Order/orderList", AccountEndpoints::orderList);
        routes.put("Order/orderDetail", AccountEndpoints::orderDetail);
        routes.put("Order/cancelTheOrder", AccountEndpoints::cancelOrder);
        routes.put("Order/remindDeliveryOrder", AccountEndpoints::remindDelivery);
        routes.put("Order/received", AccountEndpoints::received);
        routes.put("Comment/addComment", AccountEndpoints::addComment);
        routes.put("Comment/checkComment", AccountEndpoints::checkComment);
        routes.put("Comment/myComment", AccountEndpoints::myComments);
    }

    // Verification codes and logging in

    /**
     * A 6-digit code for (phone, type), valid 10 minutes and once. It goes to the phone alone (this
     * stand-in prints it, as an SMS would deliver it), never into the reply. Type 0
     * registers a new phone, 1 resets the password of a registered one, 2 changes the logged-in
     * user's phone: first their current phone, then a phone nobody uses.
     */
    private static Object sendCode(ShopState s, Request r) {
        String phone = r.text("phone_or_email");
        int type = r.integer("type", 0);
        if (!phone.matches(PHONE)) {
            throw new Fail("请输入正确的手机号码");
        }
        if (type == 0 && s.userByPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        } else if (type == 1 && s.userByPhone(phone) == null) {
            throw new Fail("该手机号未注册");
        } else if (type == 2) {
            User user = user(s, r);
            if (!phone.equals(user.phone) && s.userByPhone(phone) != null) {
                throw new Fail("该手机号已被绑定");
            }
        } else if (type < 0 || type > 2) {
            throw new Fail("参数错误: type");
        }
        Code code = new Code();
        code.code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        code.expires = Instant.now().toEpochMilli() + CODE_LIFE_MILLIS;
        s.codes.put(phone + "#" + type, code);
        System.out.println("SMS to " + phone + ": " + code.code);
        return obj();
    }

    private static void useCode(ShopState s, String phone, int type, String code) {
        Code sent = s.codes.get(phone + "#" + type);
        if (sent == null || !sent.code.equals(code) || sent.expires < Instant.now().toEpochMilli()) {
            throw new Fail("验证码错误或已过期");
        }
        s.codes.remove(phone + "#" + type);
    }

    private static void checkPassword(Request r) {
        String password = r.text("password");
        String again = r.str("repassword");
        if (again != null && !again.trim().equals(password)) {
            throw new Fail("两次输入密码不一致");
        }
        if (!password.matches(PASSWORD)) {
            throw new Fail("密码由6-12位英文数字组成");
        }
    }

    /** Registers; the user logs in afterwards. */
    private static Object register(ShopState s, Request r) {
        String phone = r.text("params");
        if (!phone.matches(PHONE)) {
            throw new Fail("请输入正确的手机号码");
        }
        if (s.userByPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        checkPassword(r);
        useCode(s, phone, 0, r.text("verify"));
        User user = new User();
        user.id = s.nextUserId();
        user.phone = phone;
        user.password = r.text("password");
        user.nickname = phone.substring(0, 3) + "****" + phone.substring(7);
        s.users.add(user);
        addMessage(user, 0, "欢迎", "欢迎来到商城");
        return obj();
    }

    private static Object login(ShopState s, Request r) {
        User user = s.userByPhone(r.text("params"));
        if (user == null) {
            throw new Fail("该手机号未注册");
        }
        if (!user.password.equals(r.text("password"))) {
            throw new Fail("密码错误");
        }
        return obj("session_id", ShopServer.newSession(s, user));
    }

    private static Object resetPassword(ShopState s, Request r) {
        String phone = r.text("params");
        User user = s.userByPhone(phone);
        if (user == null) {
            throw new Fail("该手机号未注册");
        }
        checkPassword(r);
        useCode(s, phone, 1, r.text("verify"));
        user.password = r.text("password");
        return obj();
    }

    /** Ends the session: a later call with it gets 400012. */
    private static Object logout(ShopState s, Request r) {
        user(s, r);
        s.sessions.remove(r.session());
        return obj();
    }

    // Profile

    private static Object userInfo(ShopState s, Request r) {
        User user = user(s, r);
        int[] counts = new int[5];
        for (Order order : s.ordersOf(user)) {
            if (order.status >= 1 && order.status <= 4) {
                counts[order.status]++;
            }
        }
        return obj("userInfo", obj("nickname", user.nickname, "headimgurl", user.headimgurl, "phone", user.phone,
                "sex", user.sex, "birthday", user.birthday, "province", user.province, "city", user.city,
                "province_name", s.regionName(user.province), "city_name", s.regionName(user.city),
                "point", String.valueOf(user.point),
                // finished is what the app shows on its 待评价 badge, so it counts the orders awaiting review
                "order", obj("not_pay", counts[1], "not_express", counts[2], "not_received", counts[3],
                        "finished", counts[4])));
    }

    /** Changes the fields sent; the birthday only when year, month and day are all sent. */
    private static Object editUserInfo(ShopState s, Request r) {
        User user = user(s, r);
        String nickname = r.str("nickname");
        if (nickname != null && nickname.trim().isEmpty()) {
            throw new Fail("昵称不能为空");
        }
        if (nickname != null) {
            user.nickname = nickname.trim();
        }
        Integer sex = r.integer("sex");
        if (sex != null) {
            user.sex = sex;
        }
        if (r.str("province") != null) {
            user.province = r.text("province");
        }
        if (r.str("city") != null) {
            user.city = r.text("city");
        }
        Integer year = r.integer("year");
        Integer month = r.integer("month");
        Integer day = r.integer("day");
        if (year != null && month != null && day != null) {
            user.birthday = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day);
        }
        return obj();
    }

    private static Object changeHeadImage(ShopState s, Request r) {
        User user = user(s, r);
        if (r.text("headimgurl").isEmpty()) {
            throw new Fail("请上传头像");
        }
        user.headimgurl = r.text("headimgurl");
        return obj();
    }

    private static Object feedback(ShopState s, Request r) {
        User user = user(s, r);
        if (r.text("contents").isEmpty()) {
            throw new Fail("请输入您的意见");
        }
        Feedback feedback = new Feedback();
        feedback.user_id = user.id;
        feedback.contents = r.text("contents");
        feedback.add_time = now();
        s.feedback.add(feedback);
        return obj();
    }

    /** Step 1 of a phone change: the code sent to the current phone. */
    private static Object checkPhone(ShopState s, Request r) {
        User user = user(s, r);
        String phone = r.text("phone");
        if (!phone.equals(user.phone)) {
            throw new Fail("手机号与当前绑定的不一致");
        }
        useCode(s, phone, 2, r.text("verify"));
        s.sessions.get(r.session()).phoneVerified = true;
        return obj();
    }

    /** Step 2 of a phone change: the new phone (also the login name) with the code sent to it. */
    private static Object bindPhone(ShopState s, Request r) {
        User user = user(s, r);
        Session session = s.sessions.get(r.session());
        if (!session.phoneVerified) {
            throw new Fail("请先验证原手机号");
        }
        String phone = r.text("phone");
        if (!phone.matches(PHONE)) {
            throw new Fail("请输入正确的手机号码");
        }
        if (s.userByPhone(phone) != null) {
            throw new Fail("该手机号已被绑定");
        }
        useCode(s, phone, 2, r.text("code"));
        user.phone = phone;
        session.phoneVerified = false;
        return obj();
    }

    // Addresses

    private static Object addressList(ShopState s, Request r) {
        return obj("consigneeList", addressRows(s, user(s, r)));
    }

    /** The first address becomes the default. */
    private static Object addAddress(ShopState s, Request r) {
        User user = user(s, r);
        Address address = new Address();
        fill(address, r);
        address.id = s.nextAddressId();
        address.default_addr = 1;
        for (Address other : user.addresses) {
            if (other.default_addr == 1) {
                address.default_addr = 0;
            }
        }
        user.addresses.add(address);
        return obj();
    }

    private static Object editAddress(ShopState s, Request r) {
        fill(userAddress(user(s, r), r.integer("cid")), r);
        return obj();
    }

    private static void fill(Address address, Request r) {
        if (r.text("consignee").isEmpty()) {
            throw new Fail("请输入收货人姓名");
        }
        if (!r.text("telphone").matches(PHONE)) {
            throw new Fail("请输入正确的手机号码");
        }
        if (r.text("province").isEmpty() || r.text("city").isEmpty()) {
            throw new Fail("请选择所在地区");
        }
        if (r.text("address").isEmpty()) {
            throw new Fail("请输入详细地址");
        }
        address.consignee = r.text("consignee");
        address.telphone = r.text("telphone");
        address.tel_zone = r.text("tel_zone");
        address.province = r.text("province");
        address.city = r.text("city");
        address.county = r.text("county");
        address.address = r.text("address");
    }

    private static Address userAddress(User user, Integer id) {
        Address address = id == null ? null : user.address(id);
        if (address == null) {
            throw new Fail("地址不存在");
        }
        return address;
    }

    /** Deleting the default makes the first remaining address the default. */
    private static Object deleteAddress(ShopState s, Request r) {
        User user = user(s, r);
        Address address = userAddress(user, r.integer("cid"));
        user.addresses.remove(address);
        if (address.default_addr == 1 && !user.addresses.isEmpty()) {
            user.addresses.get(0).default_addr = 1;
        }
        return obj();
    }

    private static Object defaultAddress(ShopState s, Request r) {
        User user = user(s, r);
        Address address = userAddress(user, r.integer("id"));
        for (Address other : user.addresses) {
            other.default_addr = 0;
        }
        address.default_addr = 1;
        return obj();
    }

    // Messages, collection, points

    private static Object messages(ShopState s, Request r) {
        List<Message> messages = new ArrayList<>(user(s, r).messages);
        Collections.reverse(messages);
        messages.sort(Comparator.comparingLong((Message m) -> Long.parseLong(m.add_time)).reversed());
        List<Object> rows = new ArrayList<>();
        for (Message m : page(messages, r.page())) {
            rows.add(obj("message_type", m.message_type, "title", m.title, "content", m.content,
                    "add_time", m.add_time));
        }
        return obj("systemData", rows);
    }

    /**
     * Newest first, of the type asked for (1 goods, the only kind kept here). id is the goods id,
     * supplier_id the goods' shop.
     */
    private static Object collectList(ShopState s, Request r) {
        List<Integer> ids = new ArrayList<>(user(s, r).collect);
        if (r.integer("type", 0) != 1) {
            ids.clear();
        }
        Collections.reverse(ids);
        List<Object> rows = new ArrayList<>();
        for (int id : page(ids, r.page())) {
            Goods g = s.goods(id);
            rows.add(obj("id", g.id, "supplier_id", g.agent_id, "goods_image", g.goods_image,
                    "goods_name", g.goods_name, "goods_price", g.goods_price));
        }
        return obj("goodsList", rows);
    }

    private static Object deleteCollect(ShopState s, Request r) {
        User user = user(s, r);
        user.collect.removeAll(r.ids("gid"));
        return obj();
    }

    private static Object pointLog(ShopState s, Request r) {
        List<PointLog> log = new ArrayList<>(user(s, r).pointLog);
        Collections.reverse(log);
        log.sort(Comparator.comparingLong((PointLog l) -> Long.parseLong(l.add_time)).reversed());
        List<Object> rows = new ArrayList<>();
        for (PointLog l : page(log, r.page())) {
            rows.add(obj("event", l.event, "num", String.valueOf(l.num), "add_time", l.add_time));
        }
        return obj("list", rows);
    }

    /** Needs no user. cost_price is in points. */
    private static Object pointGoodsList(ShopState s, Request r) {
        List<Object> rows = new ArrayList<>();
        for (PointGoods g : page(s.pointGoods, r.page())) {
            rows.add(obj("id", g.id, "goods_name", g.goods_name, "goods_image", g.goods_image,
                    "cost_price", String.valueOf(g.cost_price)));
        }
        return obj("goodsList", rows);
    }

    private static PointGoods pointGoods(ShopState s, Integer id) {
        PointGoods g = id == null ? null : s.pointGoods(id);
        if (g == null) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    /** Needs no user. goods_price is the market price in yuan. */
    private static Object pointGoodsDetail(ShopState s, Request r) {
        PointGoods g = pointGoods(s, r.integer("pid"));
        return obj("goodsBase", obj("id", g.id, "goods_name", g.goods_name, "goods_image", g.goods_image,
                "goods_price", String.format(Locale.ROOT, "%.2f", g.goods_price),
                "cost_price", String.valueOf(g.cost_price), "introduction", g.introduction, "stock", g.stock));
    }

    private static Object pointOrderInfo(ShopState s, Request r) {
        User user = user(s, r);
        PointGoods g = pointGoods(s, r.integer("pid"));
        return obj("goodsBase", obj("id", g.id, "goods_name", g.goods_name, "goods_image", g.goods_image,
                "cost_price", String.valueOf(g.cost_price), "add_time", g.add_time),
                "consigneeList", addressRows(s, user));
    }

    /** Redeems points goods: takes cost x num points and makes a points order to that address. */
    private static Object commitPointOrder(ShopState s, Request r) {
        User user = user(s, r);
        PointGoods g = pointGoods(s, r.integer("pid"));
        int num = r.integer("num", 1);
        if (num < 1) {
            throw new Fail("请选择兑换数量");
        }
        Address address = address(user, r.integer("cid"));
        if (g.stock < num) {
            throw new Fail("库存不足");
        }
        int cost = g.cost_price * num;
        if (user.point < cost) {
            throw new Fail("积分不足");
        }
        addPoints(user, "积分兑换", -cost);
        g.stock -= num;
        PointOrder order = new PointOrder();
        order.order_sn = MallEndpoints.newOrderSn(s, "PT", s.pointOrders.size() + 1);
        order.user_id = user.id;
        order.goods_id = g.id;
        order.goods_name = g.goods_name;
        order.goods_image = g.goods_image;
        order.num = num;
        order.total = cost;
        order.add_time = now();
        order.consignee = address.consignee;
        order.telephone = address.telphone;
        order.province = s.regionName(address.province);
        order.city = s.regionName(address.city);
        order.county = s.regionName(address.county);
        order.address = address.address;
        s.pointOrders.add(order);
        return obj("order_sn", order.order_sn);
    }

    private static List<PointOrder> pointOrdersOf(ShopState s, User user) {
        List<PointOrder> list = new ArrayList<>();
        for (PointOrder order : s.pointOrders) {
            if (order.user_id == user.id) {
                list.add(0, order);
            }
        }
        list.sort(Comparator.comparingLong((PointOrder o) -> Long.parseLong(o.add_time)).reversed());
        return list;
    }

    private static Object pointOrderList(ShopState s, Request r) {
        List<Object> rows = new ArrayList<>();
        for (PointOrder o : page(pointOrdersOf(s, user(s, r)), r.page())) {
            rows.add(obj("order_sn", o.order_sn, "goods_name", o.goods_name, "goods_image", o.goods_image,
                    "total", String.valueOf(o.total), "add_time", o.add_time));
        }
        return obj("orderList", rows);
    }

    /** express is "" until shipped, which nothing here does. */
    private static Object pointOrderDetail(ShopState s, Request r) {
        String sn = r.text("order_sn");
        for (PointOrder o : pointOrdersOf(s, user(s, r))) {
            if (o.order_sn.equals(sn)) {
                return obj("orderDetail", obj("order_sn", o.order_sn, "goods_name", o.goods_name,
                        "goods_image", o.goods_image, "num", o.num, "total", o.total, "add_time", o.add_time,
                        "express", o.express, "express_sn", o.express_sn, "consignee", o.consignee,
                        "telephone", o.telephone, "province", o.province, "city", o.city, "county", o.county,
                        "address", o.address));
            }
        }
        throw new Fail("订单不存在");
    }

    // Orders

    /** The user's order with that number; another user's order is not found. */
    static Order order(ShopState s, User user, String orderSn) {
        Order order = s.order(orderSn);
        if (order == null || order.user_id != user.id) {
            throw new Fail("订单不存在");
        }
        return order;
    }

    private static Order order(ShopState s, Request r, int status) {
        Order order = order(s, user(s, r), r.text("order_sn"));
        if (order.status != status) {
            throw new Fail("当前订单状态不支持该操作");
        }
        return order;
    }

    private static List<Object> lineRows(Order order) {
        List<Object> rows = new ArrayList<>();
        for (OrderLine line : order.lines) {
            rows.add(obj("id", line.id, "goods_id", line.goods_id, "goods_name", line.goods_name,
                    "goods_image", line.goods_image, "price", line.price, "goods_number", line.goods_number,
                    "attr_list", line.attr_list, "is_comment", line.is_comment));
        }
        return rows;
    }

    /**
     * order_type "" (all), not_pay, not_express, not_received or not_comment; newest first. A card's
     * total is what the order costs (goods, carriage, less points): the card hands it to the pay screen.
     */
    private static Object orderList(ShopState s, Request r) {
        User user = user(s, r);
        String type = r.text("order_type");
        int status = type.isEmpty() ? 0 : type.equals("not_pay") ? 1 : type.equals("not_express") ? 2
                : type.equals("not_received") ? 3 : type.equals("not_comment") ? 4 : -1;
        if (status < 0) {
            throw new Fail("参数错误: order_type");
        }
        List<Order> orders = new ArrayList<>();
        for (Order order : s.ordersOf(user)) {
            if (status == 0 || order.status == status) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparingLong((Order o) -> Long.parseLong(o.add_time))
                .thenComparingInt(o -> o.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Order o : page(orders, r.page())) {
            rows.add(obj("id", o.id, "order_sn", o.order_sn, "status", o.status,
                    "total", money(o.total + o.carriage - o.integral_money), "carriage", o.carriage,
                    "integral_money", o.integral_money, "agent_id", o.agent_id,
                    "add_time", o.add_time, "orderDetail", lineRows(o)));
        }
        return obj("orderList", rows);
    }

    /** pay_type 1 Alipay, 2 WeChat; an unpaid order shows its add_time as pay_time. */
    private static Object orderDetail(ShopState s, Request r) {
        Order o = order(s, user(s, r), r.text("order_sn"));
        return obj("orderList", obj("id", o.id, "order_sn", o.order_sn, "status", o.status, "total", o.total,
                "carriage", o.carriage, "integral_money", o.integral_money, "express", o.express,
                "express_sn", o.express_sn, "pay_type", o.pay_type, "pay_sn", o.pay_sn,
                "pay_time", o.pay_time.isEmpty() ? o.add_time : o.pay_time, "add_time", o.add_time,
                "pay_remark", o.pay_remark, "invoice_info", o.invoice_info, "consignee", o.consignee,
                "telephone", o.telephone, "province", o.province, "city", o.city, "county", o.county,
                "address", o.address, "agent_id", o.agent_id),
                "detailList", lineRows(o));
    }

    /** Awaiting payment to cancelled; the stock and any points used come back. */
    private static Object cancelOrder(ShopState s, Request r) {
        Order order = order(s, r, 1);
        order.status = 6;
        for (OrderLine line : order.lines) {
            Goods g = s.goods(line.goods_id);
            if (g != null) {
                g.stock += line.goods_number;
            }
        }
        if (order.points_used > 0) {
            addPoints(s.user(order.user_id), "取消订单退还", order.points_used);
        }
        return obj();
    }

    /** Only records the reminder: nothing here ships. */
    private static Object remindDelivery(ShopState s, Request r) {
        order(s, r, 2).remind_time = now();
        return obj();
    }

    /** Awaiting receipt to awaiting review. */
    private static Object received(ShopState s, Request r) {
        Order order = order(s, r, 3);
        order.status = 4;
        addMessage(s.user(order.user_id), 1, "订单消息", "您的订单" + order.order_sn + "已确认收货");
        return obj();
    }

    /**
     * Reviews a line of an order awaiting review, for the shop agent_id names; the last line reviewed
     * makes the order done.
     */
    private static Object addComment(ShopState s, Request r) {
        User user = user(s, r);
        Order order = order(s, r, 4);
        int goodsId = r.integer("goods_id", 0);
        OrderLine line = null;
        for (OrderLine candidate : order.lines) {
            if (line == null && candidate.goods_id == goodsId && candidate.is_comment == 0) {
                line = candidate;
            }
        }
        if (line == null) {
            throw new Fail("该商品已评价或不在订单中");
        }
        int star = r.integer("star", 0);
        if (star < 1 || star > 5) {
            throw new Fail("请给出商品的星级评价");
        }
        if (r.text("contain").isEmpty()) {
            throw new Fail("请输入您的评价内容");
        }
        Comment comment = new Comment();
        comment.id = s.nextCommentId();
        comment.line_id = line.id;
        comment.goods_id = line.goods_id;
        comment.agent_id = r.integer("agent_id", 0);
        comment.user_id = user.id;
        comment.star = star;
        comment.contain = r.text("contain");
        comment.attr_list = line.attr_list;
        comment.add_time = now();
        s.comments.add(comment);
        line.is_comment = 1;
        boolean all = true;
        for (OrderLine other : order.lines) {
            all &= other.is_comment == 1;
        }
        if (all) {
            order.status = 5;
        }
        return obj();
    }

    /** order_id is an order line's id. */
    private static Object checkComment(ShopState s, Request r) {
        User user = user(s, r);
        int lineId = r.integer("order_id", 0);
        OrderLine line = null;
        for (Order order : s.ordersOf(user)) {
            if (order.line(lineId) != null) {
                line = order.line(lineId);
            }
        }
        if (line == null) {
            throw new Fail("订单不存在");
        }
        for (Comment c : s.comments) {
            if (c.line_id == lineId && c.user_id == user.id) {
                return obj("goodsCommList", obj("goods_name", line.goods_name, "goods_image", line.goods_image,
                        "goods_number", line.goods_number, "attr_list", line.attr_list, "price", line.price,
                        "goodsCommInfo", obj("star", c.star, "headimgurl", user.headimgurl,
                                "nickname", user.nickname, "contain", c.contain, "add_time", c.add_time)));
            }
        }
        throw new Fail("暂无评价");
    }

    private static Object myComments(ShopState s, Request r) {
        User user = user(s, r);
        List<Comment> mine = new ArrayList<>();
        for (Comment c : MallEndpoints.commentsOf(s, null, null)) {
            if (c.user_id == user.id) {
                mine.add(c);
            }
        }
        return obj("commentOrder", commentRows(s, page(mine, r.page())));
    }
}
