package com.fendara.heartoflistening.mvpactivity.adapter;

/**
 * Rows of MyNewsActivity (messageType "1"): the system-message rows of SysMsgAdapter.
 */
public class MyNewsAdapter extends SysMsgAdapter {
}
