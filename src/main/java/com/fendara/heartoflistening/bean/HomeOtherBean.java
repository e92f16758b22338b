/*
 * Groups four independent lists of other bean types for one response, each stored and returned by
 * reference through a plain getter and setter. A list is null until its setter runs. The getters
 * hand back the very list the setter received, so changes made through either reference are
 * visible to both.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class HomeOtherBean {

    private List<ConsultantsList.RecordsBean> appointList;
    private List<LingTingHotBean.RecordsBean> comAritList;
    private List<ArticleDetailResponse> articleList;

    private List<HomeTodayBean> todayLists;

    public List<ArticleDetailResponse> getArticleList() {
        return articleList;
    }

    public List<HomeTodayBean> getTodayLists() {
        return todayLists;
    }

    public void setTodayLists(List<HomeTodayBean> todayLists) {
        this.todayLists = todayLists;
    }

    public void setArticleList(List<ArticleDetailResponse> articleList) {
        this.articleList = articleList;
    }

    public List<ConsultantsList.RecordsBean> getAppointList() {
        return appointList;
    }

    public void setAppointList(List<ConsultantsList.RecordsBean> appointList) {
        this.appointList = appointList;
    }

    public List<LingTingHotBean.RecordsBean> getComAritList() {
        return comAritList;
    }

    public void setComAritList(List<LingTingHotBean.RecordsBean> comAritList) {
        this.comAritList = comAritList;
    }
}
