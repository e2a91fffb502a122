// Stands in for the shop's REST backend: a customer's notifications and chats with the stores.
package com.zalteto.omanShops.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalteto.omanShops.backend.StubBackend.Handler;
import com.zalteto.omanShops.backend.StubBackend.Reply;
import com.zalteto.omanShops.backend.StubBackend.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zalteto.omanShops.backend.Store.matches;
import static com.zalteto.omanShops.backend.Store.s;
import static com.zalteto.omanShops.backend.StubBackend.ok;
import static com.zalteto.omanShops.backend.StubBackend.refuse;

class Messages {

    static void register(Map<String, Handler> handlers) {
        handlers.put("notification", Messages::notification);
        handlers.put("clearNotifications", Messages::clearNotifications);
        handlers.put("chatList", Messages::chatList);
        handlers.put("deleteChat", Messages::deleteChat);
        handlers.put("viewChat", Messages::viewChat);
        handlers.put("sendMessage", Messages::sendMessage);
    }

    static Reply notification(Request r) {
        return ok("Your notifications", notifications(r, ""));
    }

    /** The customer's notifications whose body matches text, newest first. */
    static JsonArray notifications(Request r, String text) {
        String customerId = s(r.customer(), "id");
        JsonArray list = new JsonArray();
        for (int i = r.store.notifications.size() - 1; i >= 0; i--) {
            JsonObject notification = r.store.notifications.get(i);
            if (s(notification, "customer_id").equals(customerId) && matches(s(notification, "body"), text)) {
                JsonObject view = notification.deepCopy();
                view.remove("customer_id");
                list.add(view);
            }
        }
        return list;
    }

    static Reply clearNotifications(Request r) {
        String customerId = s(r.customer(), "id");
        r.store.notifications.removeIf(notification -> s(notification, "customer_id").equals(customerId));
        return ok("Your notifications have been cleared", null);
    }

    static Reply chatList(Request r) {
        return ok("Your chats", chats(r, ""));
    }

    /**
     * ChatList: one entry per conversation of the customer (store and product), with the store's name
     * and photo and the last message; store names matching text; latest conversation first.
     */
    static JsonArray chats(Request r, String text) {
        String customerId = s(r.customer(), "id");
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject message : r.store.messages) {
            if (s(message, "customer_id").equals(customerId)) {
                String key = s(message, "vendor_id") + "/" + s(message, "product_id");
                last.remove(key);
                last.put(key, message);
            }
        }
        List<JsonObject> conversations = new ArrayList<>(last.values());
        Collections.reverse(conversations);
        JsonArray list = new JsonArray();
        for (JsonObject message : conversations) {
            JsonObject vendor = r.store.vendor(s(message, "vendor_id"));
            if (matches(s(vendor, "full_name"), text)) {
                JsonObject chat = new JsonObject();
                chat.addProperty("to_id", s(vendor, "id"));
                chat.addProperty("product_id", s(message, "product_id"));
                chat.addProperty("full_name", s(vendor, "full_name"));
                chat.addProperty("photo", s(vendor, "photo"));
                chat.addProperty("msg", s(message, "msg"));
                chat.addProperty("date", s(message, "date"));
                list.add(chat);
            }
        }
        return list;
    }

    /** to_id: deletes the customer's conversations with that store. */
    static Reply deleteChat(Request r) {
        String customerId = s(r.customer(), "id");
        boolean removed = r.store.messages.removeIf(message ->
                s(message, "customer_id").equals(customerId) && s(message, "vendor_id").equals(r.get("to_id")));
        if (!removed) {
            throw refuse("There is no chat with this store");
        }
        return ok("The chat has been deleted", null);
    }

    /** vendor_id, product_id: the Chat messages of that conversation of the customer, oldest first. */
    static Reply viewChat(Request r) {
        String customerId = s(r.customer(), "id");
        JsonArray list = new JsonArray();
        for (JsonObject message : r.store.messages) {
            if (s(message, "customer_id").equals(customerId) && s(message, "vendor_id").equals(r.get("vendor_id"))
                    && s(message, "product_id").equals(r.get("product_id"))) {
                list.add(chat(r, message));
            }
        }
        return ok("Your chat", list);
    }

    /** vendor_id, product_id, msg: keeps the customer's message to the store about its product; answers it as a Chat. */
    static Reply sendMessage(Request r) {
        JsonObject customer = r.customer();
        JsonObject product = r.store.product(r.get("product_id"));
        if (r.store.vendor(r.get("vendor_id")) == null || product == null) {
            throw refuse("Unknown store or product");
        }
        if (!s(product, "vendor_id").equals(r.get("vendor_id"))) {
            throw refuse("This product is not sold by this store");
        }
        if (r.get("msg").trim().isEmpty()) {
            throw refuse("The message is empty");
        }
        JsonObject message = new JsonObject();
        message.addProperty("customer_id", s(customer, "id"));
        message.addProperty("vendor_id", r.get("vendor_id"));
        message.addProperty("product_id", r.get("product_id"));
        message.addProperty("sender", "customer");
        message.addProperty("msg", r.get("msg"));
        message.addProperty("date", Store.now());
        r.store.messages.add(message);
        return ok("Your message has been sent", chat(r, message));
    }

    /** Chat: type "sent" with the customer's photo for the customer's own messages, else "received" with the store's. */
    private static JsonObject chat(Request r, JsonObject message) {
        boolean sent = s(message, "sender").equals("customer");
        JsonObject chat = new JsonObject();
        chat.addProperty("type", sent ? "sent" : "received");
        chat.addProperty("msg", s(message, "msg"));
        chat.addProperty("date", s(message, "date"));
        chat.add("photo", sent ? r.customer().get("photo") : r.store.vendor(s(message, "vendor_id")).get("photo"));
        return chat;
    }
}
