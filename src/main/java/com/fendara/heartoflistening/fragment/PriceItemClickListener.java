/*
 * Decides what a tap on a live room does, using the fragment's dataList. A price whose integer
 * part is 0 calls isCanPay directly. Any other non-empty price shows a per-minute cost dialog
 * handled by PriceDialogClickListener, and an empty price does nothing.
 */
package com.fendara.heartoflistening.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.utils.MyUtils;

class PriceItemClickListener implements BaseQuickAdapter.OnItemClickListener {

     final LiveChild2Fragment fragment;

     PriceItemClickListener(LiveChild2Fragment fragment) {

          this.fragment = fragment;

     }

     @Override
     public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

          // position must be a valid index into fragment.dataList.
          if (fragment.dataList.get(position) != null) {

               String price = fragment.dataList.get(position).getPrice();

               if (!TextUtils.isEmpty(price)) {

                    if ((int) Double.parseDouble(price) == 0) {

                         fragment.isCanPay(position);

                    } else {

                         MyUtils.showCardDiolog(fragment.getContext(), "观看直播需要花费" + fragment.dataList.get(position).getPrice() + "聆听币/分钟", "取消", "确认",
                              new PriceDialogClickListener(this, position)
                              );

                    }

               }

          }

     }

     

}
