// Stands in for the shop's REST backend: the data of the stub backend, seeded from one data file and
// then kept in memory.
package com.zalteto.omanShops.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Everything the backend knows. Seeded parts keep the shape of seed.json (picture paths "/img/..."
 * become addresses on this server); customers, addresses, orders, notifications and chat messages are
 * lists of JSON objects that carry the id of their customer. Handlers run one at a time (they hold
 * this object's lock).
 */
public class Store {

    final String base;
    final JsonObject lookup;
    final JsonObject home;
    final JsonArray categories;
    final JsonArray vendors;
    final JsonArray products;
    final JsonArray deliveryMethods;
    final JsonArray coupons;
    final List<JsonObject> customers = new ArrayList<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    /** Chat messages: customer_id, vendor_id, product_id, sender ("customer" or "vendor"), msg, date. */
    final List<JsonObject> messages = new ArrayList<>();
    /** Favourite product ids by customer id. */
    final Map<String, Set<String>> favorites = new HashMap<>();
    /** Active password reset codes by email. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> photos = new HashMap<>();
    final Map<String, String> photoTypes = new HashMap<>();
    private int lastId = 1000;

    private Store(String base, JsonObject seed) {
        this.base = base;
        lookup = seed.getAsJsonObject("lookup");
        home = seed.getAsJsonObject("home");
        categories = seed.getAsJsonArray("categories");
        vendors = seed.getAsJsonArray("vendors");
        products = seed.getAsJsonArray("products");
        deliveryMethods = seed.getAsJsonArray("delivery_methods");
        coupons = seed.getAsJsonArray("coupons");
        for (JsonElement customer : seed.getAsJsonArray("customers")) {
            customers.add(customer.getAsJsonObject());
        }
        for (JsonElement order : seed.getAsJsonArray("orders")) {
            orders.add(order.getAsJsonObject());
        }
        for (JsonElement message : seed.getAsJsonArray("messages")) {
            messages.add(message.getAsJsonObject());
        }
    }

    /** Fresh data from the seed file (property omanShops.seed, default stubs/backend/seed.json). */
    static Store load(String base) {
        String path = System.getProperty("omanShops.seed", "stubs/backend/seed.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return new Store(base, pictures(JsonParser.parseReader(reader), base).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed file " + path, e);
        }
    }

    /** Turns every string "/img/..." or "/pay/..." of the tree into an address on this server. */
    private static JsonElement pictures(JsonElement element, String base) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(pictures(entry.getValue(), base));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, pictures(array.get(i), base));
            }
        } else if (element.isJsonPrimitive() && (element.getAsString().startsWith("/img/") || element.getAsString().startsWith("/pay/"))) {
            return new JsonPrimitive(base + element.getAsString());
        }
        return element;
    }

    // ---- for tests ----

    /** The active password reset code made for this email by rememberPassword, or null. */
    public synchronized String activeCode(String email) {
        return codes.get(email);
    }

    // ---- look-ups ----

    String newId() {
        return String.valueOf(++lastId);
    }

    static String s(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonObject find(Iterable<? extends JsonElement> list, String key, String value) {
        for (JsonElement element : list) {
            if (s(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject product(String id) {
        return find(products, "id", id);
    }

    JsonObject vendor(String id) {
        return find(vendors, "id", id);
    }

    /** A stored order by its number, or null (tests read it; nothing here sets its "paid" flag). */
    public JsonObject order(String orderNum) {
        return find(orders, "order_num", orderNum);
    }

    JsonObject customerByToken(String token) {
        return token.isEmpty() ? null : find(customers, "token", token);
    }

    JsonObject customerByEmail(String email) {
        for (JsonObject customer : customers) {
            if (s(customer, "email").equalsIgnoreCase(email.trim())) {
                return customer;
            }
        }
        return null;
    }

    Set<String> favoritesOf(JsonObject customer) {
        return favorites.computeIfAbsent(customer == null ? "" : s(customer, "id"), id -> new HashSet<>());
    }

    String currency() {
        return s(lookup.getAsJsonObject("15"), "value");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("EEEE", Locale.US).format(new Date());
    }

    /** An amount as text with at most 3 decimals and no trailing zeros, e.g. 2.5 -> "2.5". */
    static String money(double amount) {
        return BigDecimal.valueOf(amount).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static double number(String text) {
        try {
            return text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw StubBackend.refuse("Not a number: " + text);
        }
    }

    static boolean matches(String name, String text) {
        return name.toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT));
    }

    // ---- derived values ----

    /** The average of a product's ratings: "0" without ratings, "4" when whole, else one decimal ("3.5"). */
    static String average(JsonObject product) {
        JsonArray ratings = product.getAsJsonArray("ratings");
        if (ratings.size() == 0) {
            return "0";
        }
        double sum = 0;
        for (JsonElement rating : ratings) {
            sum += number(s(rating.getAsJsonObject(), "rate"));
        }
        return BigDecimal.valueOf(sum / ratings.size()).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The quantity of a product in all stored orders. */
    int sold(String productId) {
        int quantity = 0;
        for (JsonObject order : orders) {
            for (JsonElement line : order.getAsJsonArray("cart")) {
                if (s(line.getAsJsonObject(), "product_id").equals(productId)) {
                    quantity += (int) number(s(line.getAsJsonObject(), "quantity"));
                }
            }
        }
        return quantity;
    }

    /**
     * A product as the lists show it: the keys of SeenProducts, which cover ProductHome and
     * VendorProducts; isFavorite for this customer (null = guest).
     */
    JsonObject productView(JsonObject product, JsonObject customer) {
        boolean offer = !s(product, "price_offer").isEmpty();
        JsonObject view = new JsonObject();
        view.addProperty("id", s(product, "id"));
        view.addProperty("type", offer ? "Offer" : "Product");
        view.addProperty("typeProduct", offer ? "Offer" : "Product");
        view.addProperty("isFavorite", customer != null && favoritesOf(customer).contains(s(product, "id")) ? 1 : 0);
        view.addProperty("name", s(product, "name"));
        view.addProperty("vendorName", s(vendor(s(product, "vendor_id")), "full_name"));
        view.addProperty("currency", currency());
        view.addProperty("price", s(product, "price"));
        view.addProperty("priceOffer", s(product, "price_offer"));
        view.addProperty("avg", average(product));
        view.addProperty("photo", s(product, "photo"));
        return view;
    }

    JsonArray productViews(List<JsonObject> list, JsonObject customer) {
        JsonArray views = new JsonArray();
        for (JsonObject product : list) {
            views.add(productView(product, customer));
        }
        return views;
    }

    List<JsonObject> allProducts() {
        return productsWhere(null, null);
    }

    /** The products whose key has this value (all of them when key is null), in seed order. */
    List<JsonObject> productsWhere(String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement product : products) {
            if (key == null || s(product.getAsJsonObject(), key).equals(value)) {
                list.add(product.getAsJsonObject());
            }
        }
        return list;
    }

    /** Sorted in place, best first: by ratings average ("rated") or by quantity sold ("sold"). */
    List<JsonObject> sortBy(List<JsonObject> list, String rule) {
        if (rule.equals("rated")) {
            list.sort((a, b) -> Double.compare(number(average(b)), number(average(a))));
        } else {
            list.sort((a, b) -> Integer.compare(sold(s(b, "id")), sold(s(a, "id"))));
        }
        return list;
    }

    /** A vendor as StoreItem. */
    static JsonObject storeItem(JsonObject vendor) {
        JsonObject item = new JsonObject();
        item.addProperty("id", s(vendor, "id"));
        item.addProperty("full_name", s(vendor, "full_name"));
        item.addProperty("photo", s(vendor, "photo"));
        return item;
    }

    /** A customer as the app reads it (Customer's keys), without the password. */
    static JsonObject customerView(JsonObject customer) {
        JsonObject view = customer.deepCopy();
        view.remove("password");
        return view;
    }

    /** An order as the app reads it (the keys of Order and OrderDetails); is_paid from the paid flag. */
    static JsonObject orderView(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("customer_id");
        view.remove("paid");
        view.addProperty("is_paid", order.get("paid").getAsBoolean() ? "1" : "0");
        return view;
    }
}
