package com.fendara.heartoflistening.mvpactivity;

class ReadDetailNewActivity$10 implements Runnable {
    final ReadDetailNewActivity this$0;

    ReadDetailNewActivity$10(ReadDetailNewActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        //将ScrollView滚动到评论区
        this.this$0.scrollView.scrollTo(0, this.this$0.ll_comment.getTop());
    }
}
