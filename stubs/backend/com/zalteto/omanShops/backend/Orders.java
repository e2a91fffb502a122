// Stands in for the shop's REST backend: a customer's orders.
package com.zalteto.omanShops.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalteto.omanShops.backend.StubBackend.Handler;
import com.zalteto.omanShops.backend.StubBackend.Reply;
import com.zalteto.omanShops.backend.StubBackend.Request;

import java.util.Map;

import static com.zalteto.omanShops.backend.Store.matches;
import static com.zalteto.omanShops.backend.Store.number;
import static com.zalteto.omanShops.backend.Store.s;
import static com.zalteto.omanShops.backend.StubBackend.ok;
import static com.zalteto.omanShops.backend.StubBackend.refuse;

class Orders {

    static void register(Map<String, Handler> handlers) {
        handlers.put("viewOrdersUser", Orders::viewOrdersUser);
        handlers.put("getOrderDetails", Orders::getOrderDetails);
        handlers.put("cancelOrder", Orders::cancelOrder);
        handlers.put("rateOrder", Orders::rateOrder);
    }

    static Reply viewOrdersUser(Request r) {
        return ok("Your orders", orders(r, ""));
    }

    /** The customer's orders whose number or store name matches text, newest first. */
    static JsonArray orders(Request r, String text) {
        String customerId = s(r.customer(), "id");
        JsonArray list = new JsonArray();
        for (int i = r.store.orders.size() - 1; i >= 0; i--) {
            JsonObject order = r.store.orders.get(i);
            if (s(order, "customer_id").equals(customerId)
                    && (matches(s(order, "order_num"), text) || matches(s(order, "vendor"), text))) {
                list.add(Store.orderView(order));
            }
        }
        return list;
    }

    /** The caller's order numbered order_num; another customer's or an unknown number is refused. */
    private static JsonObject order(Request r) {
        JsonObject order = r.store.order(r.get("order_num"));
        if (order == null || !s(order, "customer_id").equals(s(r.customer(), "id"))) {
            throw refuse("Unknown order");
        }
        return order;
    }

    /** order_num: the order as OrderDetails. */
    static Reply getOrderDetails(Request r) {
        return ok("Order details", Store.orderView(order(r)));
    }

    /** order_num: an order the seller has not accepted yet (status -1 or 0) becomes cancelled (10). */
    static Reply cancelOrder(Request r) {
        JsonObject order = order(r);
        if (!s(order, "status").equals("-1") && !s(order, "status").equals("0")) {
            throw refuse("This order can no longer be cancelled");
        }
        order.addProperty("status", "10");
        order.addProperty("statusName", "Cancelled");
        return ok("Your order has been cancelled", Store.orderView(order));
    }

    /** order_num, rate (1 to 5), comment: rates a delivered order (status 3) once. */
    static Reply rateOrder(Request r) {
        JsonObject order = order(r);
        if (!s(order, "status").equals("3")) {
            throw refuse("Only a delivered order can be rated");
        }
        if (s(order, "is_rated").equals("1")) {
            throw refuse("This order has already been rated");
        }
        double rate = number(r.get("rate"));
        if (rate < 1 || rate > 5) {
            throw refuse("Choose a rating from 1 to 5");
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("rate", r.get("rate"));
        rating.addProperty("comment", r.get("comment"));
        rating.addProperty("date", Store.now());
        order.getAsJsonArray("rate_data").add(rating);
        order.addProperty("is_rated", "1");
        return ok("Thank you for rating your order", null);
    }
}
