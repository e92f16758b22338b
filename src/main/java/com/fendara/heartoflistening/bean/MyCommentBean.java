/*
 * Holds one comment record: an id, content, an icon and nickname, two int codes, a time string and
 * a list of tips, with a toString for logging.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class MyCommentBean {
    private int id;
    private String content;
    private String icon;
    private String nickname;
    /**
     * otype and state are bare int codes, and this class defines no named values for them.
     */
    private int otype;
    private int state;
    private String timestr;
    private List<TipsBean> tips;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOtype() {
        return otype;
    }

    public int getState() {
        return state;
    }

    public String getTimestr() {
        return timestr;
    }

    public List<TipsBean> getTips() {
        return tips;
    }

    @Override
    public String toString() {
        // tips prints through List.toString, and TipsBean has no toString of its own, so each tip
        // shows as a class name and hash code rather than its text; null strings print as 'null'.
        return "MyCommentBean{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", icon='" + icon + '\'' +
                ", nickname='" + nickname + '\'' +
                ", otype=" + otype +
                ", state=" + state +
                ", timestr='" + timestr + '\'' +
                ", tips=" + tips +
                '}';
    }

    public static class TipsBean {
        private String tip;

        public String getTip() {
            return tip;
        }
    }
}
