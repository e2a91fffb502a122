/*
 * Gson fills each entry of the CommonQuestions list from a JSON object's "question" and "answer"
 * keys, leaving a field null when its key is absent.
 */
package com.zalteto.omanShops.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One question with its answer.
 */
public class CommonQuestionsData {
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
