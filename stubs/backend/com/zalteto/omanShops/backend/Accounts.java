// Stands in for the shop's REST backend: customer accounts (sign-up, log-in, profile, passwords).
package com.zalteto.omanShops.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalteto.omanShops.backend.StubBackend.Handler;
import com.zalteto.omanShops.backend.StubBackend.Reply;
import com.zalteto.omanShops.backend.StubBackend.Request;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static com.zalteto.omanShops.backend.Store.s;
import static com.zalteto.omanShops.backend.StubBackend.ok;
import static com.zalteto.omanShops.backend.StubBackend.refuse;

class Accounts {

    private static final Random RANDOM = new Random();

    static void register(Map<String, Handler> handlers) {
        handlers.put("register", Accounts::signUp);
        handlers.put("login", Accounts::login);
        handlers.put("viewUserData", Accounts::viewUserData);
        handlers.put("updateProfile", Accounts::updateProfile);
        handlers.put("editPassword", Accounts::editPassword);
        handlers.put("rememberPassword", Accounts::rememberPassword);
        handlers.put("setNewPassword", Accounts::setNewPassword);
    }

    /** name, email, password, phone: a new customer; a taken email is refused. */
    static Reply signUp(Request r) {
        String name = r.get("name").trim();
        String email = r.get("email").trim();
        if (email.isEmpty() || r.get("password").isEmpty()) {
            throw refuse("Email and password are needed");
        }
        if (r.store.customerByEmail(email) != null) {
            throw refuse("This email is already registered");
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", r.store.newId());
        customer.addProperty("fname", name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name);
        customer.addProperty("lname", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "");
        customer.addProperty("username", email);
        customer.addProperty("email", email);
        customer.addProperty("password", r.get("password"));
        customer.addProperty("photo", r.store.base + "/img/users/default.png");
        customer.addProperty("status", "1");
        customer.addProperty("date", Store.now());
        customer.addProperty("phone", r.get("phone"));
        customer.addProperty("token", "");
        customer.addProperty("userType", "customer");
        customer.addProperty("full_name", name);
        r.store.customers.add(customer);
        return ok("Your account has been created, you can log in now", null);
    }

    /** email, password: the customer with a fresh token. */
    static Reply login(Request r) {
        JsonObject customer = r.store.customerByEmail(r.get("email"));
        if (customer == null || !s(customer, "password").equals(r.get("password"))) {
            throw refuse("Wrong email or password");
        }
        customer.addProperty("token", UUID.randomUUID().toString());
        return ok("Welcome " + s(customer, "full_name"), Store.customerView(customer));
    }

    static Reply viewUserData(Request r) {
        JsonArray list = new JsonArray();
        list.add(Store.customerView(r.customer()));
        return ok("Your data", list);
    }

    /** Multipart: email, full_name, phone (each kept when not empty) and an optional photo part. */
    static Reply updateProfile(Request r) {
        JsonObject customer = r.customer();
        String email = r.get("email").trim();
        JsonObject owner = email.isEmpty() ? null : r.store.customerByEmail(email);
        if (owner != null && owner != customer) {
            throw refuse("This email is already registered");
        }
        for (String key : new String[]{"email", "full_name", "phone"}) {
            if (!r.get(key).trim().isEmpty()) {
                customer.addProperty(key, r.get(key).trim());
            }
        }
        if (r.photo != null && r.photo.length > 0) {
            String name = s(customer, "id") + "-" + r.store.newId();
            r.store.photos.put(name, r.photo);
            r.store.photoTypes.put(name, r.photoType);
            customer.addProperty("photo", r.store.base + "/photos/" + name);
        }
        return ok("Your profile has been updated", Store.customerView(customer));
    }

    /** old_password, new_password: the old one must match. */
    static Reply editPassword(Request r) {
        JsonObject customer = r.customer();
        if (!s(customer, "password").equals(r.get("old_password"))) {
            throw refuse("The old password is wrong");
        }
        if (r.get("new_password").isEmpty()) {
            throw refuse("The new password is empty");
        }
        customer.addProperty("password", r.get("new_password"));
        return ok("Your password has been changed", null);
    }

    /**
     * email: makes an active code for it and prints it on the console in place of the mail that
     * carries it (tests read it through Store.activeCode).
     */
    static Reply rememberPassword(Request r) {
        JsonObject customer = r.store.customerByEmail(r.get("email"));
        if (customer == null) {
            throw refuse("No account uses this email");
        }
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        r.store.codes.put(s(customer, "email"), code);
        System.out.println("reset code for " + s(customer, "email") + ": " + code);
        return ok("A code has been sent to your email", null);
    }

    /** active_code, new_password: the code must be an active one; it is used up. */
    static Reply setNewPassword(Request r) {
        String code = r.get("active_code").trim();
        for (Map.Entry<String, String> entry : r.store.codes.entrySet()) {
            if (!code.isEmpty() && entry.getValue().equals(code)) {
                if (r.get("new_password").isEmpty()) {
                    throw refuse("The new password is empty");
                }
                r.store.customerByEmail(entry.getKey()).addProperty("password", r.get("new_password"));
                r.store.codes.remove(entry.getKey());
                return ok("Your password has been changed", null);
            }
        }
        throw refuse("The code is wrong");
    }
}
