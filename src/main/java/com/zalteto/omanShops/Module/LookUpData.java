/*
 * Gson target for a lookup response whose top-level keys are numeric strings; each key selects one
 * section, parsed into the field annotated with it. Six sections share the Tax shape and differ
 * only by key. Categories, home page, order status, payment type and common questions each have
 * their own type. A key missing from the JSON leaves its field null, so callers check before use.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

public class LookUpData {

    @SerializedName("0")
    private CategoryLookUp categories;

    /**
     * Keys "3", "1", "8", "15", "4" and "5" all hold Tax objects; moving an annotation between
     * these fields still compiles, but one section's content then appears under another section's
     * getter.
     */
    @SerializedName("3")
    private Tax tax;
    @SerializedName("1")
    private Tax privacy;
    @SerializedName("8")
    private Tax about;
    @SerializedName("15")
    private Tax currency;

    @SerializedName("6")
    private HomePageLookUp homePageLookUp;
    @SerializedName("10")
    private OrderStatus orderStatus;
    @SerializedName("11")
    private PaymentType paymentType;
    @SerializedName("4")
    private Tax delivery;
    @SerializedName("5")
    private Tax terms;

    @SerializedName("100")
    private CommonQuestions commonQuestions;

    /**
     * Parameter order differs from field order (privacy comes before tax, and currency is last).
     * Six parameters share the Tax type, so a swapped argument compiles without warning. Gson does
     * not call this constructor when parsing.
     */
    public LookUpData(CategoryLookUp categories, Tax privacy, Tax tax, Tax delivery, Tax terms, CommonQuestions commonQuestions, Tax about,HomePageLookUp homePageLookUp, OrderStatus orderStatus, PaymentType paymentType, Tax currency) {
        this.categories = categories;
        this.privacy = privacy;
        this.tax = tax;
        this.delivery = delivery;
        this.terms = terms;
        this.commonQuestions = commonQuestions;
        this.about = about;
        this.homePageLookUp = homePageLookUp;
        this.orderStatus = orderStatus;
        this.paymentType = paymentType;
        this.currency = currency;
    }

    public CategoryLookUp getCategories() {
        return categories;
    }

    public void setCategories(CategoryLookUp categories) {
        this.categories = categories;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    public HomePageLookUp getHomePageLookUp() {
        return homePageLookUp;
    }

    public void setHomePageLookUp(HomePageLookUp homePageLookUp) {
        this.homePageLookUp = homePageLookUp;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public Tax getDelivery() {
        return delivery;
    }

    public void setDelivery(Tax delivery) {
        this.delivery = delivery;
    }

    public Tax getCurrency() {
        return currency;
    }

    public void setCurrency(Tax currency) {
        this.currency = currency;
    }

    public Tax getPrivacy() {
        return privacy;
    }

    public void setPrivacy(Tax privacy) {
        this.privacy = privacy;
    }

    public Tax getAbout() {
        return about;
    }

    public void setAbout(Tax about) {
        this.about = about;
    }

    public Tax getTerms() {
        return terms;
    }

    public void setTerms(Tax terms) {
        this.terms = terms;
    }

    public CommonQuestions getCommonQuestions() {
        return commonQuestions;
    }

    public void setCommonQuestions(CommonQuestions commonQuestions) {
        this.commonQuestions = commonQuestions;
    }
}
