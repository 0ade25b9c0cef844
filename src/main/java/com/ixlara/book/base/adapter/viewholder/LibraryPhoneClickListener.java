/*
 * Dials the library's phone number, which is stored in the entity's author field, through
 * ContentNavigator.openCallPhone when the phone line is tapped. The number is read from the holder
 * at tap time, and a null or empty number does nothing.
 */
package com.ixlara.book.base.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class LibraryPhoneClickListener extends EffectiveClickListener {
      final BaseLibraryViewHolder viewHolder;

      LibraryPhoneClickListener(BaseLibraryViewHolder holder) {
        viewHolder = holder;
      }

      @Override public final void onClickEffective(View v) {
          if(!TextUtils.isEmpty(viewHolder.getContentEntity().getAuthor())){
              ContentNavigator.openCallPhone(viewHolder.getContext(), viewHolder.getContentEntity().getAuthor());
          }
      }
}
