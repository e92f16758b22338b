/*
 * Holds a question's text, the id of the test it belongs to, and its answer options. Each option
 * pairs its text and label with an integer score.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

/**
 * One question of a psychological test with its answer options.
 */
public class TopicResponse {
    private String introductionId;
    private String subjectContent;
    private List<ListBean> list;

    public String getIntroductionId() {
        return introductionId;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String answer;
        private String answerNumber;
        /**
         * The only numeric field of an option, so it is the value a caller can add up across the
         * answered questions.
         */
        private int answerScore;

        public String getAnswer() {
            return answer;
        }

        public String getAnswerNumber() {
            return answerNumber;
        }

        public int getAnswerScore() {
            return answerScore;
        }
    }
}
