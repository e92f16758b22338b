/*
 * Runnable that scrolls the activity's scroll view until ll_comment's top edge is at the top. It
 * is posted from the rl_liuyan click so that it runs on a later pass of the main loop.
 */
package com.fendara.heartoflistening.mvpactivity;

class ReadDetailNewActivity$10 implements Runnable {
    final ReadDetailNewActivity activity;

    ReadDetailNewActivity$10(ReadDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //将ScrollView滚动到评论区
        this.activity.scrollView.scrollTo(0, this.activity.ll_comment.getTop());
    }
}
