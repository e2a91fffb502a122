/*
 * Gson mapping for the home screen payload: sliders, categories, three product sections, offer
 * sections, offer banners and five banner lists. Each is a List read from the key in its
 * SerializedName. The constructor and setters only assign, and the getters return the stored
 * lists.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * With no no-argument constructor, Gson creates this object without running the constructor, so a
 * key missing from the JSON leaves its list null rather than empty; check before iterating.
 */
public class HomeModel {

    @SerializedName("slider")
    private List<Slider> sliderList;
    @SerializedName("category")
    private List<Category> mainCategoryList;

    /**
     * Keys must match the server's spelling exactly, "simelar_products" included; the Java name
     * productHomeList does not affect parsing.
     */
    @SerializedName("simelar_products")
    private List<SeenProductsObject> productHomeList;
    @SerializedName("offers_section")
    private List<OfferSectionObject> offers_section;
    /**
     * main_section1 and main_section2 share SeenProductsObject with productHomeList, so all three
     * sections parse their items the same way.
     */
    @SerializedName("main_section1")
    private List<SeenProductsObject> mainSection1Object;
    @SerializedName("main_section2")
    private List<SeenProductsObject> mainSection2Object;
    /**
     * Filled from "offers_banners", separate from offers_section above, which holds
     * OfferSectionObject items.
     */
    @SerializedName("offers_banners")
    private List<SummerOffer> summerOfferList;


    /**
     * Five separate Banner lists, one per key, all parsed with the same Banner type.
     */
    @SerializedName("banner1")
    private List<Banner> banner1;
    @SerializedName("banner2")
    private List<Banner> banner2;

    @SerializedName("main_banner")
    private List<Banner> main_banner;
    @SerializedName("middlePage_banner")
    private List<Banner> middlePage_banner;
    @SerializedName("endPage_banner")
    private List<Banner> endPage_banner;

    /**
     * Arguments follow the field declaration order; the three SeenProductsObject lists can be
     * swapped among themselves without a compile error, and so can the five Banner lists.
     */
    public HomeModel(List<Slider> sliderList, List<Category> mainCategoryList, List<SeenProductsObject> productHomeList, List<OfferSectionObject> offers_section, List<SeenProductsObject> mainSection1Object, List<SeenProductsObject> mainSection2Object, List<SummerOffer> summerOfferList, List<Banner> banner1, List<Banner> banner2, List<Banner> main_banner, List<Banner> middlePage_banner, List<Banner> endPage_banner) {
        this.sliderList = sliderList;
        this.mainCategoryList = mainCategoryList;
        this.productHomeList = productHomeList;
        this.offers_section = offers_section;
        this.mainSection1Object = mainSection1Object;
        this.mainSection2Object = mainSection2Object;
        this.summerOfferList = summerOfferList;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.main_banner = main_banner;
        this.middlePage_banner = middlePage_banner;
        this.endPage_banner = endPage_banner;
    }

    /**
     * Getters return the stored list itself, so changes made through it show up in this model.
     */
    public List<Slider> getSliderList() {
        return sliderList;
    }

    public void setSliderList(List<Slider> sliderList) {
        this.sliderList = sliderList;
    }

    public List<Category> getMainCategoryList() {
        return mainCategoryList;
    }

    public void setMainCategoryList(List<Category> mainCategoryList) {
        this.mainCategoryList = mainCategoryList;
    }

    public List<SeenProductsObject> getProductHomeList() {
        return productHomeList;
    }

    public void setProductHomeList(List<SeenProductsObject> productHomeList) {
        this.productHomeList = productHomeList;
    }

    public List<OfferSectionObject> getOffers_section() {
        return offers_section;
    }

    public void setOffers_section(List<OfferSectionObject> offers_section) {
        this.offers_section = offers_section;
    }

    public List<SeenProductsObject> getMainSection1Object() {
        return mainSection1Object;
    }

    public void setMainSection1Object(List<SeenProductsObject> mainSection1Object) {
        this.mainSection1Object = mainSection1Object;
    }

    public List<SeenProductsObject> getMainSection2Object() {
        return mainSection2Object;
    }

    public void setMainSection2Object(List<SeenProductsObject> mainSection2Object) {
        this.mainSection2Object = mainSection2Object;
    }

    public List<SummerOffer> getSummerOfferList() {
        return summerOfferList;
    }

    public void setSummerOfferList(List<SummerOffer> summerOfferList) {
        this.summerOfferList = summerOfferList;
    }

    public List<Banner> getBanner1() {
        return banner1;
    }

    public void setBanner1(List<Banner> banner1) {
        this.banner1 = banner1;
    }

    public List<Banner> getBanner2() {
        return banner2;
    }

    public void setBanner2(List<Banner> banner2) {
        this.banner2 = banner2;
    }

    public List<Banner> getMain_banner() {
        return main_banner;
    }

    public void setMain_banner(List<Banner> main_banner) {
        this.main_banner = main_banner;
    }

    public List<Banner> getMiddlePage_banner() {
        return middlePage_banner;
    }

    public void setMiddlePage_banner(List<Banner> middlePage_banner) {
        this.middlePage_banner = middlePage_banner;
    }

    public List<Banner> getEndPage_banner() {
        return endPage_banner;
    }

    public void setEndPage_banner(List<Banner> endPage_banner) {
        this.endPage_banner = endPage_banner;
    }
}
