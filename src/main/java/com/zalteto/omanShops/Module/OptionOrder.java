/*
 * Describes one option group parsed from JSON: its name and id, a required flag, a multiple-choice
 * flag, and the OptionType entries to choose from. totalPrice has no JSON annotation and is kept
 * alongside the parsed data.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionOrder {

    @SerializedName("option_type_name")
    private String option_type_name;
    @SerializedName("option_type_id")
    private String option_type_id;
    /**
     * Both flags are strings, not booleans, so callers must compare their text values rather than
     * test them directly.
     */
    @SerializedName("isRequired")
    private String isRequired;
    @SerializedName("isMultChoice")
    private String isMultChoice;

    @SerializedName("option_type_list")
    private List<OptionType> optionTypeList;

    /**
     * Plain int with no annotation; an object made by the no-arg constructor holds 0 here until
     * setTotalPrice is called.
     */
    private int totalPrice;

    public OptionOrder(String option_type_name, String option_type_id, String isRequired, String isMultChoice, List<OptionType> optionTypeList, int totalPrice) {
        this.option_type_name = option_type_name;
        this.option_type_id = option_type_id;
        this.isRequired = isRequired;
        this.isMultChoice = isMultChoice;
        this.optionTypeList = optionTypeList;
        this.totalPrice = totalPrice;
    }

    /**
     * Leaves every reference field null and totalPrice at 0; the setters fill them in.
     */
    public OptionOrder() {
    }

    public String getOption_type_name() {
        return option_type_name;
    }

    public void setOption_type_name(String option_type_name) {
        this.option_type_name = option_type_name;
    }

    public String getOption_type_id() {
        return option_type_id;
    }

    public void setOption_type_id(String option_type_id) {
        this.option_type_id = option_type_id;
    }

    public List<OptionType> getOptionTypeList() {
        return optionTypeList;
    }

    public void setOptionTypeList(List<OptionType> optionTypeList) {
        this.optionTypeList = optionTypeList;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getIsMultChoice() {
        return isMultChoice;
    }

    public void setIsMultChoice(String isMultChoice) {
        this.isMultChoice = isMultChoice;
    }
}
