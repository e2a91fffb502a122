// Stands in for the shop's REST backend: checkout (cities, addresses, delivery prices, coupons,
// placing an order).
package com.zalteto.omanShops.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zalteto.omanShops.backend.StubBackend.Handler;
import com.zalteto.omanShops.backend.StubBackend.Reply;
import com.zalteto.omanShops.backend.StubBackend.Request;

import java.util.Map;

import static com.zalteto.omanShops.backend.Store.money;
import static com.zalteto.omanShops.backend.Store.number;
import static com.zalteto.omanShops.backend.Store.s;
import static com.zalteto.omanShops.backend.StubBackend.ok;
import static com.zalteto.omanShops.backend.StubBackend.refuse;

class Checkout {

    static void register(Map<String, Handler> handlers) {
        handlers.put("getCitiesList", Checkout::getCitiesList);
        handlers.put("viewUserAddresses", Checkout::viewUserAddresses);
        handlers.put("addUserAddress", Checkout::addUserAddress);
        handlers.put("deleteAddressUser", Checkout::deleteAddressUser);
        handlers.put("getPriceListViaCityID", Checkout::getPriceListViaCityID);
        handlers.put("checkCoupon", Checkout::checkCoupon);
        handlers.put("addOrder", Checkout::addOrder);
    }

    private static JsonObject vendor(Request r) {
        JsonObject vendor = r.store.vendor(r.get("vendor_id"));
        if (vendor == null) {
            throw refuse("Unknown store");
        }
        return vendor;
    }

    /** The vendor's city with this id, or whose id starts with it and a comma ("11" finds "11,1"). */
    static JsonObject city(JsonObject vendor, String cityId) {
        for (JsonElement city : vendor.getAsJsonArray("cities")) {
            String id = s(city.getAsJsonObject(), "city_id");
            if (!cityId.isEmpty() && (id.equals(cityId) || id.startsWith(cityId + ","))) {
                return city.getAsJsonObject();
            }
        }
        return null;
    }

    static Reply getCitiesList(Request r) {
        return ok("Cities", vendor(r).getAsJsonArray("cities").deepCopy());
    }

    static Reply viewUserAddresses(Request r) {
        String customerId = s(r.customer(), "id");
        JsonArray list = new JsonArray();
        for (JsonObject address : r.store.addresses) {
            if (s(address, "customer_id").equals(customerId)) {
                JsonObject view = address.deepCopy();
                view.remove("customer_id");
                list.add(view);
            }
        }
        return ok("Your addresses", list);
    }

    /** lat, lon, details, name, google_description, city_id: a new address; answers its address_id. */
    static Reply addUserAddress(Request r) {
        JsonObject customer = r.customer();
        number(r.get("lat"));
        number(r.get("lon"));
        JsonObject address = new JsonObject();
        address.addProperty("id", r.store.newId());
        address.addProperty("customer_id", s(customer, "id"));
        for (String key : new String[]{"name", "google_description", "details", "lat", "lon", "city_id"}) {
            address.addProperty(key, r.get(key));
        }
        r.store.addresses.add(address);
        JsonObject data = new JsonObject();
        data.addProperty("address_id", Integer.parseInt(s(address, "id")));
        return ok("Your address has been saved", data);
    }

    static Reply deleteAddressUser(Request r) {
        String customerId = s(r.customer(), "id");
        JsonObject address = Store.find(r.store.addresses, "id", r.get("address_id"));
        if (address == null || !s(address, "customer_id").equals(customerId)) {
            throw refuse("Unknown address");
        }
        r.store.addresses.remove(address);
        return ok("Your address has been deleted", null);
    }

    /**
     * vendor_id, city_id, weight (grams, may be empty): PriceViaCity. Each delivery method costs the
     * city's cost plus the method's cost for the first weight band the weight fits in.
     */
    static Reply getPriceListViaCityID(Request r) {
        JsonObject city = city(vendor(r), r.get("city_id"));
        if (city == null) {
            throw refuse("This store does not deliver to this city");
        }
        double weight = number(r.get("weight"));
        JsonArray methods = new JsonArray();
        for (JsonElement element : r.store.deliveryMethods) {
            JsonObject method = element.getAsJsonObject();
            double cost = 0;
            for (JsonElement band : method.getAsJsonArray("costs")) {
                JsonObject costBand = band.getAsJsonObject();
                if (!costBand.has("max_weight") || weight <= costBand.get("max_weight").getAsDouble()) {
                    cost = costBand.get("cost").getAsDouble();
                    break;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("method", s(method, "method"));
            item.addProperty("method_name", s(method, "method_name"));
            item.addProperty("cost", money(number(s(city, "cost")) + cost));
            item.addProperty("logourl", s(method, "logourl"));
            methods.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("delevery_methods", methods);
        return ok("Delivery methods", data);
    }

    /** The cart field: a JSON array of AddOrder objects. */
    private static JsonArray cart(Request r) {
        try {
            JsonElement cart = JsonParser.parseString(r.get("cart"));
            if (cart.isJsonArray() && cart.getAsJsonArray().size() > 0) {
                return cart.getAsJsonArray();
            }
        } catch (JsonParseException e) {
            // refused below
        }
        throw refuse("The cart is empty");
    }

    private static JsonObject coupon(Store store, String code) {
        for (JsonElement coupon : store.coupons) {
            if (s(coupon.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) {
                return coupon.getAsJsonObject();
            }
        }
        throw refuse("This coupon is not valid");
    }

    /**
     * coupon, cart: Coupon with the discount as an amount. The cart's total is the sum of its lines'
     * totals; a "percent" coupon takes its value in percent of it, a "fixed" one its value, at most
     * the cart's total.
     */
    static Reply checkCoupon(Request r) {
        JsonObject coupon = coupon(r.store, r.get("coupon"));
        double total = 0;
        for (JsonElement line : cart(r)) {
            total += number(s(line.getAsJsonObject(), "total"));
        }
        double value = coupon.get("value").getAsDouble();
        double discount = s(coupon, "type").equals("percent") ? total * value / 100 : Math.min(value, total);
        JsonObject data = new JsonObject();
        data.addProperty("coupon", s(coupon, "code"));
        data.addProperty("discount", money(discount));
        return ok("The coupon has been applied", data);
    }

    /**
     * Stores the order as the app sent it (cart lines with the products' names, its totals, address,
     * payment type) with a new order number, status "0" and the paid flag off, adds a notification,
     * and answers AddOrderServer; for "Thawani" its thawani_url is this server's payment page.
     */
    static Reply addOrder(Request r) {
        JsonObject customer = r.customer();
        JsonArray lines = new JsonArray();
        JsonObject vendor = null;
        for (JsonElement element : cart(r)) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = r.store.product(s(line, "product_id"));
            if (product == null) {
                throw refuse("Unknown product in the cart");
            }
            vendor = r.store.vendor(s(product, "vendor_id"));
            JsonObject item = new JsonObject();
            item.addProperty("product_id", s(product, "id"));
            item.addProperty("product_name", s(product, "name"));
            item.addProperty("price", money(number(s(line, "price"))));
            item.addProperty("quantity", s(line, "quantity"));
            item.addProperty("total", money(number(s(line, "total"))));
            item.add("option", line.has("option") ? line.get("option") : new JsonArray());
            lines.add(item);
        }
        String paymentType = r.get("payment_type");
        JsonArray paymentTypes = r.store.lookup.getAsJsonObject("11").getAsJsonArray("value");
        if (Store.find(paymentTypes, "name", paymentType) == null) {
            throw refuse("Unknown payment type");
        }
        if (!r.get("capone").isEmpty()) {
            coupon(r.store, r.get("capone"));
        }
        JsonObject address = Store.find(r.store.addresses, "id", r.get("address_id"));
        if (address != null && !s(address, "customer_id").equals(s(customer, "id"))) {
            address = null;
        }
        JsonObject city = city(vendor, address != null ? s(address, "city_id") : r.get("city_id"));
        JsonObject addressObj = new JsonObject();
        addressObj.add("name", city == null ? JsonNull.INSTANCE : city.get("city"));
        addressObj.add("address_tex", address == null ? JsonNull.INSTANCE : address.get("google_description"));

        String orderNum = String.valueOf(100001 + r.store.orders.size());
        String date = Store.now();
        String payUrl = paymentType.equals("Thawani") ? r.store.base + "/pay/" + orderNum : "";
        JsonObject order = new JsonObject();
        order.addProperty("id", r.store.newId());
        order.addProperty("order_num", orderNum);
        order.addProperty("customer_id", s(customer, "id"));
        order.addProperty("user_id", s(customer, "id"));
        order.addProperty("address_id", r.get("address_id"));
        order.addProperty("lat", r.get("lat"));
        order.addProperty("lon", r.get("lon"));
        order.addProperty("city_id", r.get("city_id"));
        order.addProperty("deliveryMethod", r.get("deliveryMethod"));
        order.addProperty("tax_value", money(number(r.get("tax_value"))));
        order.addProperty("delivery", r.get("delivery"));
        order.addProperty("capone", r.get("capone"));
        order.addProperty("discount", r.get("discount"));
        order.addProperty("final_total", money(number(r.get("final_total"))));
        order.addProperty("total", money(number(r.get("final_total"))));
        order.addProperty("payment_type", paymentType);
        order.addProperty("status", "0");
        order.addProperty("statusName", s(Store.find(r.store.lookup.getAsJsonObject("10").getAsJsonArray("value"), "id", "0"), "name_ar"));
        order.addProperty("date", date);
        order.addProperty("day", Store.today());
        order.addProperty("vendor", s(vendor, "full_name"));
        order.addProperty("photo", s(vendor, "photo"));
        order.addProperty("vendorName", s(vendor, "full_name"));
        order.addProperty("vendorPhoto", s(vendor, "photo"));
        order.addProperty("vendor_id", s(vendor, "id"));
        order.addProperty("vendor_phone", s(vendor, "phone"));
        order.addProperty("is_rated", "0");
        order.addProperty("paid", false);
        order.addProperty("thawani_url", payUrl);
        order.add("address_obj", addressObj);
        order.add("rate_data", new JsonArray());
        order.add("cart", lines);
        r.store.orders.add(order);

        JsonObject notification = new JsonObject();
        notification.addProperty("id", orderNum);
        notification.addProperty("customer_id", s(customer, "id"));
        notification.addProperty("body", "Your order " + orderNum + " has been placed with " + s(vendor, "full_name"));
        notification.addProperty("date", date);
        r.store.notifications.add(notification);

        JsonObject placed = new JsonObject();
        placed.addProperty("order_num", orderNum);
        placed.addProperty("payment_type", paymentType);
        placed.addProperty("thawani_url", payUrl);
        placed.addProperty("date", date);
        JsonArray data = new JsonArray();
        data.add(placed);
        return ok("Your order has been placed", data);
    }
}
