// Stands in for the shop's REST backend: look-up data, home page, categories, stores, products,
// searches and favourites.
package com.zalteto.omanShops.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalteto.omanShops.backend.StubBackend.Handler;
import com.zalteto.omanShops.backend.StubBackend.Reply;
import com.zalteto.omanShops.backend.StubBackend.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zalteto.omanShops.backend.Store.matches;
import static com.zalteto.omanShops.backend.Store.s;
import static com.zalteto.omanShops.backend.StubBackend.ok;
import static com.zalteto.omanShops.backend.StubBackend.refuse;

class Catalogue {

    static void register(Map<String, Handler> handlers) {
        handlers.put("lookUpData", Catalogue::lookUpData);
        handlers.put("homePage", Catalogue::homePage);
        handlers.put("viewProducts", Catalogue::viewProducts);
        handlers.put("stores", Catalogue::stores);
        handlers.put("getVendor", Catalogue::getVendor);
        handlers.put("filterProducts", Catalogue::filterProducts);
        handlers.put("filterProductsVendor", Catalogue::filterProductsVendor);
        handlers.put("addToFavorites", Catalogue::addToFavorites);
        handlers.put("removeFromFavorites", Catalogue::removeFromFavorites);
        handlers.put("viewAllFavorite", Catalogue::viewAllFavorite);
        handlers.put("viewProductDetails", Catalogue::viewProductDetails);
        handlers.put("viewRatings", Catalogue::viewRatings);
        handlers.put("addRating", Catalogue::addRating);
        handlers.put("editRating", Catalogue::editRating);
        handlers.put("deleteRating", Catalogue::deleteRating);
        for (String name : new String[]{"searchStoresApi", "searchHomeApi", "searchMainCategorysApi", "searchSubCategorysApi",
                "searchProductsApi", "searchFavoriteApi", "searchChatsApi", "searchNotificationsApi", "searchOrdersApi"}) {
            handlers.put(name, Catalogue::search);
        }
    }

    /** The seeded look-up sections, with "0" (the categories) and "6" (the home page) filled in. */
    static Reply lookUpData(Request r) {
        JsonObject data = r.store.lookup.deepCopy();
        JsonObject categories = new JsonObject();
        categories.add("value", r.store.categories.deepCopy());
        data.add("0", categories);
        JsonObject homePage = new JsonObject();
        homePage.add("value", homeModel(r.store, r.guestOrCustomer()));
        data.add("6", homePage);
        return ok("Look-up data", data);
    }

    static Reply homePage(Request r) {
        return ok("Home page", homeModel(r.store, r.guestOrCustomer()));
    }

    /**
     * HomeModel: the seeded slider and banners, the categories, and product sections: simelar_products
     * lists the seeded ids, offers_section the products with an offer price, main_section1 every
     * product by rating and main_section2 every product by quantity sold.
     */
    static JsonObject homeModel(Store store, JsonObject customer) {
        JsonObject model = new JsonObject();
        for (String key : new String[]{"slider", "offers_banners", "banner1", "banner2", "main_banner", "middlePage_banner", "endPage_banner"}) {
            model.add(key, store.home.get(key).deepCopy());
        }
        model.add("category", categoryList(store, ""));
        JsonObject sections = store.home.getAsJsonObject("sections");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement id : sections.getAsJsonObject("simelar_products").getAsJsonArray("products")) {
            chosen.add(store.product(id.getAsString()));
        }
        List<JsonObject> offers = new ArrayList<>();
        for (JsonObject product : store.allProducts()) {
            if (!s(product, "price_offer").isEmpty()) {
                offers.add(product);
            }
        }
        model.add("simelar_products", section(store, sections, "simelar_products", chosen, customer));
        model.add("offers_section", section(store, sections, "offers_section", offers, customer));
        model.add("main_section1", section(store, sections, "main_section1", store.sortBy(store.allProducts(), "rated"), customer));
        model.add("main_section2", section(store, sections, "main_section2", store.sortBy(store.allProducts(), "sold"), customer));
        return model;
    }

    private static JsonArray section(Store store, JsonObject sections, String key, List<JsonObject> products, JsonObject customer) {
        JsonObject section = new JsonObject();
        section.addProperty("title", s(sections.getAsJsonObject(key), "title"));
        section.add("list", store.productViews(products, customer));
        JsonArray list = new JsonArray();
        list.add(section);
        return list;
    }

    /** Main categories whose name matches text, each as Category ({"main_category": ...}). */
    private static JsonArray categoryList(Store store, String text) {
        JsonArray list = new JsonArray();
        for (JsonElement category : store.categories) {
            if (matches(s(category.getAsJsonObject(), "category_name"), text)) {
                JsonObject item = new JsonObject();
                item.add("main_category", category.deepCopy());
                list.add(item);
            }
        }
        return list;
    }

    /** subCategoryId: SubCategoryProducts of that sub-category (products whose name matches text). */
    private static JsonObject subCategoryProducts(Request r, List<JsonObject> products, String text) {
        String id = r.get("subCategoryId");
        for (JsonElement category : r.store.categories) {
            JsonObject sub = Store.find(category.getAsJsonObject().getAsJsonArray("sub_categories"), "id", id);
            if (sub != null) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject product : products) {
                    if (s(product, "sub_category_id").equals(id) && matches(s(product, "name"), text)) {
                        found.add(product);
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("main_category", s(category.getAsJsonObject(), "category_name"));
                data.addProperty("sub_category", s(sub, "name"));
                data.add("products", r.store.productViews(found, r.guestOrCustomer()));
                return data;
            }
        }
        throw refuse("Unknown sub-category");
    }

    static Reply viewProducts(Request r) {
        return ok("Products", subCategoryProducts(r, r.store.allProducts(), ""));
    }

    /** filter "0" most rated, "1" most sold. */
    static Reply filterProducts(Request r) {
        String rule = r.get("filter").equals("0") ? "rated" : r.get("filter").equals("1") ? "sold" : null;
        if (rule == null) {
            throw refuse("Unknown filter");
        }
        return ok("Products", subCategoryProducts(r, r.store.sortBy(r.store.allProducts(), rule), ""));
    }

    static Reply stores(Request r) {
        return ok("Stores", storeItems(r.store, ""));
    }

    private static JsonArray storeItems(Store store, String text) {
        JsonArray list = new JsonArray();
        for (JsonElement vendor : store.vendors) {
            if (matches(s(vendor.getAsJsonObject(), "full_name"), text)) {
                list.add(Store.storeItem(vendor.getAsJsonObject()));
            }
        }
        return list;
    }

    private static JsonObject vendor(Request r) {
        JsonObject vendor = r.store.vendor(r.get("vendor_id"));
        if (vendor == null) {
            throw refuse("Unknown store");
        }
        return vendor;
    }

    /** vendor_id: Vendor ({"vendor": [StoreItem], "products": [...]}). */
    static Reply getVendor(Request r) {
        JsonObject vendor = vendor(r);
        JsonObject data = new JsonObject();
        JsonArray items = new JsonArray();
        items.add(Store.storeItem(vendor));
        data.add("vendor", items);
        data.add("products", r.store.productViews(r.store.productsWhere("vendor_id", s(vendor, "id")), r.guestOrCustomer()));
        return ok("Store", data);
    }

    /** vendor_id, filter "1" most rated, "2" most sold. */
    static Reply filterProductsVendor(Request r) {
        String rule = r.get("filter").equals("1") ? "rated" : r.get("filter").equals("2") ? "sold" : null;
        if (rule == null) {
            throw refuse("Unknown filter");
        }
        List<JsonObject> products = r.store.productsWhere("vendor_id", s(vendor(r), "id"));
        return ok("Products", r.store.productViews(r.store.sortBy(products, rule), r.guestOrCustomer()));
    }

    /**
     * Every search...Api: text matched case-insensitively on the name, in the list the filter code
     * names: 1 stores, 2 products across the shop, 3 main categories, 4 sub-categories of category_id,
     * 5 products of subCategoryId, 6 favourites, 7 chats, 8 notifications, 9 orders.
     */
    static Reply search(Request r) {
        String text = r.get("text");
        switch (r.get("filter")) {
            case "1":
                return ok("Search results", storeItems(r.store, text));
            case "2": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject product : r.store.allProducts()) {
                    if (matches(s(product, "name"), text)) {
                        found.add(product);
                    }
                }
                return ok("Search results", r.store.productViews(found, r.guestOrCustomer()));
            }
            case "3":
                return ok("Search results", categoryList(r.store, text));
            case "4": {
                JsonObject category = Store.find(r.store.categories, "category_id", r.get("category_id"));
                if (category == null) {
                    throw refuse("Unknown category");
                }
                JsonArray found = new JsonArray();
                for (JsonElement sub : category.getAsJsonArray("sub_categories")) {
                    if (matches(s(sub.getAsJsonObject(), "name"), text)) {
                        found.add(sub.deepCopy());
                    }
                }
                return ok("Search results", found);
            }
            case "5":
                return ok("Search results", subCategoryProducts(r, r.store.allProducts(), text));
            case "6":
                return ok("Search results", favorites(r, text));
            case "7":
                return ok("Search results", Messages.chats(r, text));
            case "8":
                return ok("Search results", Messages.notifications(r, text));
            case "9":
                return ok("Search results", Orders.orders(r, text));
            default:
                throw refuse("Unknown filter");
        }
    }

    private static JsonObject product(Request r) {
        JsonObject product = r.store.product(r.get("product_id"));
        if (product == null) {
            throw refuse("Unknown product");
        }
        return product;
    }

    static Reply addToFavorites(Request r) {
        JsonObject customer = r.customer();
        r.store.favoritesOf(customer).add(s(product(r), "id"));
        return ok("Added to your favourites", null);
    }

    static Reply removeFromFavorites(Request r) {
        JsonObject customer = r.customer();
        r.store.favoritesOf(customer).remove(s(product(r), "id"));
        return ok("Removed from your favourites", null);
    }

    static Reply viewAllFavorite(Request r) {
        return ok("Your favourites", favorites(r, ""));
    }

    private static JsonArray favorites(Request r, String text) {
        JsonObject customer = r.customer();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : r.store.allProducts()) {
            if (r.store.favoritesOf(customer).contains(s(product, "id")) && matches(s(product, "name"), text)) {
                found.add(product);
            }
        }
        return r.store.productViews(found, customer);
    }

    // ---- product details and ratings ----

    /** The main category holding the product's sub-category. */
    private static JsonObject categoryOf(Store store, JsonObject product) {
        for (JsonElement category : store.categories) {
            if (Store.find(category.getAsJsonObject().getAsJsonArray("sub_categories"), "id", s(product, "sub_category_id")) != null) {
                return category.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /**
     * product_id: ProductDetails: the product as the lists show it, with its categories, description,
     * weight, photos (seed "photos", else its one photo), options, its seller's id, name and delivery
     * settings (vendor_data), rate_count and rate_counts (how many gave 1..5 stars), and three lists
     * without it: similar_products (same main category), liked_products (the four best rated in the
     * shop) and vendor_products (the same seller's).
     */
    static Reply viewProductDetails(Request r) {
        JsonObject product = product(r);
        JsonObject customer = r.guestOrCustomer();
        JsonObject vendor = r.store.vendor(s(product, "vendor_id"));
        JsonObject category = categoryOf(r.store, product);
        JsonObject data = r.store.productView(product, customer);
        data.addProperty("vendor_id", s(vendor, "id"));
        data.addProperty("vendor_name", s(vendor, "full_name"));
        data.addProperty("main_category", s(category, "category_name"));
        JsonObject sub = Store.find(category.has("sub_categories") ? category.getAsJsonArray("sub_categories") : new JsonArray(),
                "id", s(product, "sub_category_id"));
        data.addProperty("sub_category", sub == null ? "" : s(sub, "name"));
        data.addProperty("description", s(product, "description"));
        data.addProperty("weight", s(product, "weight"));
        JsonArray pictures = new JsonArray();
        if (product.has("photos")) {
            pictures = product.getAsJsonArray("photos");
        } else {
            pictures.add(s(product, "photo"));
        }
        JsonArray photos = new JsonArray();
        for (JsonElement picture : pictures) {
            JsonObject slide = new JsonObject();
            slide.add("photo", picture);
            photos.add(slide);
        }
        data.add("photos", photos);
        data.add("options", product.getAsJsonArray("options").deepCopy());
        JsonObject vendorData = new JsonObject();
        for (String key : new String[]{"delivery_status", "tax", "delivery_note"}) {
            vendorData.addProperty(key, s(vendor, key));
        }
        data.add("vendor_data", vendorData);
        JsonArray ratings = product.getAsJsonArray("ratings");
        int[] counts = new int[5];
        for (JsonElement rating : ratings) {
            counts[(int) Store.number(s(rating.getAsJsonObject(), "rate")) - 1]++;
        }
        JsonArray rateCounts = new JsonArray();
        for (int count : counts) {
            rateCounts.add(count);
        }
        data.addProperty("rate_count", ratings.size());
        data.add("rate_counts", rateCounts);

        List<JsonObject> similar = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject other : r.store.allProducts()) {
            if (!s(other, "id").equals(s(product, "id"))) {
                others.add(other);
                if (s(categoryOf(r.store, other), "category_id").equals(s(category, "category_id"))) {
                    similar.add(other);
                }
            }
        }
        List<JsonObject> sameVendor = new ArrayList<>();
        for (JsonObject other : others) {
            if (s(other, "vendor_id").equals(s(vendor, "id"))) {
                sameVendor.add(other);
            }
        }
        List<JsonObject> rated = r.store.sortBy(others, "rated");
        data.add("similar_products", r.store.productViews(similar, customer));
        data.add("liked_products", r.store.productViews(rated.subList(0, Math.min(4, rated.size())), customer));
        data.add("vendor_products", r.store.productViews(sameVendor, customer));
        return ok("Product", data);
    }

    /** product_id: the product's ratings as Rating, isMyRate for the caller's own. */
    static Reply viewRatings(Request r) {
        JsonObject customer = r.guestOrCustomer();
        JsonArray list = new JsonArray();
        for (JsonElement element : product(r).getAsJsonArray("ratings")) {
            JsonObject rating = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"rate", "full_name", "date", "comment"}) {
                item.addProperty(key, s(rating, key));
            }
            item.addProperty("isMyRate", customer != null && s(rating, "customer_id").equals(s(customer, "id")));
            list.add(item);
        }
        return ok("Ratings", list);
    }

    /** The caller's own rating of the product, or null. */
    private static JsonObject ownRating(Request r, JsonObject customer) {
        return Store.find(product(r).getAsJsonArray("ratings"), "customer_id", s(customer, "id"));
    }

    /** rate must be a whole number of stars from 1 to 5. */
    private static void setRating(Request r, JsonObject rating) {
        if (!r.get("rate").matches("[1-5]")) {
            throw refuse("Choose from 1 to 5 stars");
        }
        rating.addProperty("rate", r.get("rate"));
        rating.addProperty("comment", r.get("comment"));
        rating.addProperty("date", Store.now());
    }

    /** product_id, rate, comment: the caller's rating; one per customer and product. */
    static Reply addRating(Request r) {
        JsonObject customer = r.customer();
        JsonObject rating = new JsonObject();
        rating.addProperty("customer_id", s(customer, "id"));
        rating.addProperty("full_name", s(customer, "full_name"));
        setRating(r, rating);
        if (ownRating(r, customer) != null) {
            throw refuse("You have already rated this product");
        }
        product(r).getAsJsonArray("ratings").add(rating);
        return ok("Thank you for your rating", null);
    }

    /** product_id, rate, comment: changes the caller's own rating. */
    static Reply editRating(Request r) {
        JsonObject rating = ownRating(r, r.customer());
        if (rating == null) {
            throw refuse("You have not rated this product");
        }
        setRating(r, rating);
        return ok("Your rating has been changed", null);
    }

    /** product_id: removes the caller's own rating. */
    static Reply deleteRating(Request r) {
        JsonObject rating = ownRating(r, r.customer());
        if (rating == null) {
            throw refuse("You have not rated this product");
        }
        product(r).getAsJsonArray("ratings").remove(rating);
        return ok("Your rating has been deleted", null);
    }
}
