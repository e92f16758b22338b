/*
 * Groups one search's results into five sections. Each section is a page bean holding a total and
 * a list whose element type comes from another response class. A section getter returns null for
 * any section that was not filled, so callers check the section before reading its records.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class HomeSearchResult {
    private RepPageBean repPage;
    private AppointPageBean appointPage;
    private AritPageBean aritPage;
    private ComPageBean comPage;
    private TestPageBean testPage;

    public RepPageBean getRepPage() {
        return repPage;
    }

    public AppointPageBean getAppointPage() {
        return appointPage;
    }

    public AritPageBean getAritPage() {
        return aritPage;
    }

    public ComPageBean getComPage() {
        return comPage;
    }

    public TestPageBean getTestPage() {
        return testPage;
    }

    public static class AppointPageBean {
        /**
         * total is stored apart from records, so it need not equal records.size().
         */
        private int total;
        private List<ConsultantsList.RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<ConsultantsList.RecordsBean> getRecords() {
            return records;
        }
    }

    public static class AritPageBean {
        private int total;
        private List<ArticleDetailResponse> records;

        public int getTotal() {
            return total;
        }

        public List<ArticleDetailResponse> getRecords() {
            return records;
        }
    }

    /**
     * ComPageBean reuses LingTingHotBean.RecordsBean, so its rows carry the same like fields and
     * setters as those lists.
     */
    public static class ComPageBean {
        private int total;
        private List<LingTingHotBean.RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<LingTingHotBean.RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RepPageBean {
        private int total;
        private List<SearchReplyBean> records;

        public int getTotal() {
            return total;
        }

        public List<SearchReplyBean> getRecords() {
            return records;
        }

        /**
         * Builds a debug string from total and records. With total 3 and no list it gives
         * RepPageBean{total=3, records=null}, and a non-null list is rendered by its own toString.
         */
        @Override
        public String toString() {
            return "RepPageBean{" +
                    "total=" + total +
                    ", records=" + records +
                    '}';
        }
    }

    /**
     * TestPageBean rows are IntroductionListResponse.RecordsBean, whose getItemType returns type,
     * which is 0 unless setType is called or the field is filled.
     */
    public static class TestPageBean {
        private int total;
        private List<IntroductionListResponse.RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<IntroductionListResponse.RecordsBean> getRecords() {
            return records;
        }
    }
}
