package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The common questions lookup parsed under key "100" in LookUpData. Its questions come from the
 * JSON key "value".
 */
public class CommonQuestions {
    @SerializedName("value")
    private List<CommonQuestionsData> commonQuestionsDataList;

    public List<CommonQuestionsData> getCommonQuestionsDataList() {
        return commonQuestionsDataList;
    }
}
